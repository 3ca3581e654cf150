/*
 * Plain mutable bean for one list row that implements ListItemTypeEntity. It holds text fields,
 * int styling fields, two boolean flags and a separate int type. Each field has a getter and a
 * setter that store and return the value with no checks.
 */
package com.ralrobex.cleanmodule.list.entity;

import com.ralrobex.cleanmodule.list.base.entity.ListItemTypeEntity;

public class CleanFunction implements ListItemTypeEntity {
    /**
     * This is the value exposed through ListItemTypeEntity; it has no link to the type field
     * below.
     */
    private int itemType;

    private String title;
    private String subTitle;
    /* 是否高亮 */
    private boolean high;
    private int titleColor;
    private int subTitleColor;

    /**
     * A separate field from itemType; setting one never changes the other.
     */
    private int type;
    /**
     * Starts as an empty string rather than null, so getNum returns "" until it is set, though
     * setNum can still store null.
     */
    private String num = "";
    private int numColor;
    private int icon;
    private int background;
    private int circleBackground;


    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public int getCircleBackground() {
        return circleBackground;
    }

    public void setCircleBackground(int circleBackground) {
        this.circleBackground = circleBackground;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * Declared among the accessors but an ordinary field like the others, false until setSms is
     * called.
     */
    private boolean sms;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getNumColor() {
        return numColor;
    }

    public void setNumColor(int numColor) {
        this.numColor = numColor;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getSubTitleColor() {
        return subTitleColor;
    }

    public void setSubTitleColor(int subTitleColor) {
        this.subTitleColor = subTitleColor;
    }

    public boolean isHigh() {
        return high;
    }

    public void setHigh(boolean high) {
        this.high = high;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSms() {
        return sms;
    }

    public void setSms(boolean sms) {
        this.sms = sms;
    }

    /**
     * Any int is stored as given, including zero or a negative value.
     */
    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
