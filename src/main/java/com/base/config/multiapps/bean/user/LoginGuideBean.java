/*
 * Carries the background value for the login guide page and moves it across Android Parcels, for
 * example inside an Intent or Bundle. The Parcel constructor reads back the one string that
 * writeToParcel writes, so any new field must be added to both in the same order.
 */
package com.base.config.multiapps.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录引导页数据
 */
public class LoginGuideBean implements Parcelable {
    private String background;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.background);
    }

    @Override
    public int describeContents() {
        // This returns 0 because no file descriptors are written.
        return 0;
    }

    public LoginGuideBean() {
    }

    /**
     * Reads the single string written by writeToParcel; a null background round-trips as null.
     */
    protected LoginGuideBean(Parcel in) {
        this.background = in.readString();
    }

    public static final Parcelable.Creator<LoginGuideBean> CREATOR = new Parcelable.Creator<LoginGuideBean>() {
        @Override
        public LoginGuideBean createFromParcel(Parcel source) {
            return new LoginGuideBean(source);
        }

        @Override
        public LoginGuideBean[] newArray(int size) {
            return new LoginGuideBean[size];
        }
    };
}
