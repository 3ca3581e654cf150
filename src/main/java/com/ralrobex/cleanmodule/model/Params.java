/*
 * Parcelable carrier for a title and a URL. OwnFunctionViewHolder builds one and hands it to
 * JumpManager.jump.
 */
package com.ralrobex.cleanmodule.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Params implements Parcelable {
    private String title;
    private String url;



    public Params() {

    }

    /**
     * Reads the fields in the same order that writeToParcel writes them. If the two orders drift
     * apart, title and url come back swapped.
     */
    protected Params(Parcel in) {
        this.title = in.readString();
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(url);
    }

    /**
     * Parcelable requires this so instances can be rebuilt from a Parcel, one at a time or as
     * arrays.
     */
    public  static final Creator<Params> CREATOR = new Creator<Params>() {
        @Override
        public Params createFromParcel(Parcel in) {
            return new Params(in);
        }

        @Override
        public Params[] newArray(int size) {
            return new Params[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
