/*
 * Parcelable holder for a coin reward result: an int type, a coin amount with its string form and
 * unit, button and cancel texts, tips, a ref and an icon. It can cross Android component
 * boundaries because writeToParcel and the protected Parcel constructor write and read the same
 * fields in the same order, and CREATOR ties the two together. The plain getters and setters do no
 * checks.
 */
package com.ad.model.bean.ad;

import android.os.Parcel;
import android.os.Parcelable;

public class CoinResult implements Parcelable {
    /**
     * Candidate values for the type field. setType accepts any int, so nothing limits type to
     * these constants.
     */
    public static final int TYPE_TIME_RED_PACK = 1;
    public static final int TYPE_REWARD_VIDEO = 2;
    public static final int TYPE_SIGN_IN = 3;
    public static final int TYPE_SIGN_IN_SEVEN = 4;
    public static final int TYPE_COIN_DOUBLE = 5;
    public static final int TYPE_PUSH = 6;
    public static final int TYPE_WEB_TASK_COMPLETE = 7;
    public static final int TYPE_NEWS_DETAIL = 7;
    public static final int TYPE_VIDEO_DETAIL = 8;
    public static final int TYPE_LONG_NEWS = 9;
    public static final int TYPE_WEB_H5 = 10;
    public static final int TYPE_ADV = 11;
    public static final int TYPE_FEED = 12;
    public static final int TYPE_H5_INVOKE = 13;
    public static final int TYPE_COIN_DIALOG = 6;

    /**
     * Stays 0 after the no-arg constructor, and 0 matches none of the TYPE_ constants.
     */
    private int type;
    private int topBackground;
    /**
     * The String fields start as "" so a new instance shows empty text rather than null. A field
     * read back from a Parcel is null if null was written for it.
     */
    private String tips = "";
    private int coin = 0;
    private String coinStr = "";
    private String coinUnit = "";
    private String btnDesc = "";
    private String cancelDesc = "";
    private String ref = "";
    private String icon = "";


    public CoinResult() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTopBackground() {
        return topBackground;
    }

    public void setTopBackground(int topBackground) {
        this.topBackground = topBackground;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getCoinStr() {
        return coinStr;
    }

    public void setCoinStr(String coinStr) {
        this.coinStr = coinStr;
    }

    public String getCoinUnit() {
        return coinUnit;
    }

    public void setCoinUnit(String coinUnit) {
        this.coinUnit = coinUnit;
    }

    public String getBtnDesc() {
        return btnDesc;
    }

    public void setBtnDesc(String btnDesc) {
        this.btnDesc = btnDesc;
    }

    public String getCancelDesc() {
        return cancelDesc;
    }

    public void setCancelDesc(String cancelDesc) {
        this.cancelDesc = cancelDesc;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public String toString() {
        return "CoinResult{" +
                "type=" + type +
                ", topBackground=" + topBackground +
                ", tips='" + tips + '\'' +
                ", coin=" + coin +
                ", coinStr='" + coinStr + '\'' +
                ", coinUnit='" + coinUnit + '\'' +
                ", btnDesc='" + btnDesc + '\'' +
                ", cancelDesc='" + cancelDesc + '\'' +
                ", ref='" + ref + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data is positional. The write order here is two ints, a String, an int, then six
        // Strings, and it must match the read order in CoinResult(Parcel) exactly. Adding or
        // moving a field means changing both methods at the same position; otherwise every later
        // field is read from the wrong slot.
        dest.writeInt(this.type);
        dest.writeInt(this.topBackground);
        dest.writeString(this.tips);
        dest.writeInt(this.coin);
        dest.writeString(this.coinStr);
        dest.writeString(this.coinUnit);
        dest.writeString(this.btnDesc);
        dest.writeString(this.cancelDesc);
        dest.writeString(this.ref);
        dest.writeString(this.icon);
    }

    /**
     * Called from CREATOR. It reads each field back in the same order that writeToParcel wrote it.
     */
    protected CoinResult(Parcel in) {
        this.type = in.readInt();
        this.topBackground = in.readInt();
        this.tips = in.readString();
        this.coin = in.readInt();
        this.coinStr = in.readString();
        this.coinUnit = in.readString();
        this.btnDesc = in.readString();
        this.cancelDesc = in.readString();
        this.ref = in.readString();
        this.icon = in.readString();
    }

    /**
     * Required by the Parcelable contract: Android calls createFromParcel to rebuild an instance
     * from a Parcel and newArray to allocate a typed array when unparcelling.
     */
    public static final Parcelable.Creator<CoinResult> CREATOR = new Parcelable.Creator<CoinResult>() {
        @Override
        public CoinResult createFromParcel(Parcel source) {
            return new CoinResult(source);
        }

        @Override
        public CoinResult[] newArray(int size) {
            return new CoinResult[size];
        }
    };
}
