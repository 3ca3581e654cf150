/*
 * Describes one tool entry for a list. Gson fills the title, two image URLs and two weights from
 * JSON keys, while local drawable ids, a type tag and the selected and checked flags are set in
 * code. The checked flag chooses which weight compareTo uses, and the two checked-icon getters
 * fall back to the unchecked ids when theirs is 0. clone builds a fresh instance through the
 * setters, and getItemType returns whatever setItemType last stored.
 */
package com.base.config.multiapps.bean.feeds;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alpha.core.base.ItemTypeEntity;
import com.base.config.multiapps.bean.TargetPage;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ToolIcon implements ItemTypeEntity, Serializable, Cloneable, Comparable<ToolIcon> {

    public static final String TYPE_sms = "sms";//短信
    public static final String TYPE_game = "game";//小游戏
    public static final String TYPE_fastWithdrawal = "fastWithdrawal";//快速提现
    public static final String TYPE_freeNovels = "freeNovels";//免费小说
    public static final String TYPE_highRewards = "highRewards";//高额报酬
    public static final String TYPE_inviteFriends = "inviteFriends";//邀请好友
    public static final String TYPE_membershipMall = "membershipMall";//会员商城
    public static final String TYPE_redPackage = "redPackage";//红包
    public static final String TYPE_mobilePhoneAccelerate = "mobilePhoneAccelerate";// 手机加速
    public static final String TYPE_search = "search";// 搜索

    /**
     * Gson reads this from the JSON key "name"; in the same way, order comes from
     * "unCheckedWeight" and checkedOrder from "checkedWeight".
     */
    @SerializedName("name")
    String title;
    boolean selected;
    private int arrowNewResId;

    @SerializedName("checkedImg")
    String checkedIconUrl;
    @SerializedName("unCheckedWeight")
    int order;
    int iconResId;
    int iconNewResId;
    int checkedIconResId;
    int checkedNewIconRedId;
    @SerializedName("checkedWeight")
    int checkedOrder;
    private int arrowResId;
    boolean useServerIcon = false;

    /**
     * 如果接口返回了icon图标，就用接口返回的图标
     */
    public boolean isUseServerIcon() {
        // Computed from the two URLs only: iconUrl null with checkedIconUrl non-empty still gives
        // true, and the useServerIcon field set by setUseServerIcon does not enter the result.
        return !TextUtils.isEmpty(iconUrl) || !TextUtils.isEmpty(checkedIconUrl);
    }

    public void setUseServerIcon(boolean useServerIcon) {
        this.useServerIcon = useServerIcon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    String type;
    /**
     * Chooses between order and checkedOrder in compareTo; it is separate from selected, which is
     * read here only by its getter and by clone.
     */
    private boolean checked;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getIconNewResId() {
        return iconNewResId;
    }

    public void setIconNewResId(int iconNewResId) {
        this.iconNewResId = iconNewResId;
    }

    public int getCheckedIconResId() {
        // 0 counts as unset: with checkedIconResId 0 and iconResId 5 this returns 5, so callers
        // get the unchecked icon rather than 0 when no checked one was given.
        return checkedIconResId != 0 ? checkedIconResId : getIconResId();
    }

    /**
     * 底部新icon
     */
    public int getArrowNewResId() {
        return arrowNewResId;
    }

    public void setArrowNewResId(int arrowNewResId) {
        this.arrowNewResId = arrowNewResId;
    }

    public boolean canSelected() {
        // Only sms, game, redPackage and mobilePhoneAccelerate qualify, compared
        // case-insensitively; a null type matches none and gives false.
        return TYPE_sms.equalsIgnoreCase(type)
                || TYPE_game.equalsIgnoreCase(type)
                || TYPE_redPackage.equalsIgnoreCase(type)
                || TYPE_mobilePhoneAccelerate.equalsIgnoreCase(type);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }


    @Override
    public int compareTo(@NonNull ToolIcon o) {
        // Each side uses checkedOrder when checked and order otherwise, and the larger weight
        // sorts first: this checked with checkedOrder 10 against an unchecked order 3 gives -1,
        // placing this ahead.
        int orderThis = isChecked() ? getCheckedOrder() : getOrder();
        int orderOther = o.isChecked() ? o.getCheckedOrder() : o.getOrder();
        if (orderThis > orderOther) {
            return -1;
        } else if (orderThis == orderOther) {
            return 0;
        } else {
            return 1;
        }
    }

    public TargetPage getTarget() {
        return target;
    }

    public void setTarget(TargetPage target) {
        this.target = target;
    }

    private TargetPage target;

    public int getArrowResId() {
        return arrowResId;
    }

    public void setArrowResId(int arrowResId) {
        this.arrowResId = arrowResId;
    }

    public String getCheckedIconUrl() {
        return checkedIconUrl;
    }

    public void setCheckedIconUrl(String checkedIconUrl) {
        this.checkedIconUrl = checkedIconUrl;
    }

    public int getCheckedOrder() {
        return checkedOrder;
    }

    public void setCheckedOrder(int checkedOrder) {
        this.checkedOrder = checkedOrder;
    }

    public void setCheckedIconResId(int checkedIconResId) {
        this.checkedIconResId = checkedIconResId;
    }

    public int getCheckedNewIconRedId() {
        // Same fallback as getCheckedIconResId: a checkedNewIconRedId of 0 returns iconNewResId
        // instead.
        return checkedNewIconRedId != 0 ? checkedNewIconRedId : getIconNewResId();
    }

    public void setCheckedNewIconRedId(int checkedNewIconRedId) {
        this.checkedNewIconRedId = checkedNewIconRedId;
    }

    /**
     * Filled from the JSON key "unCheckedImg"; together with checkedIconUrl it decides
     * isUseServerIcon.
     */
    @SerializedName("unCheckedImg")
    String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public ToolIcon clone() {
        // Copies every field through its setter rather than calling super.clone(). target is the
        // same TargetPage reference, so changes to that object show through both copies.
        ToolIcon toolIcon = new ToolIcon();
        toolIcon.setIconUrl(this.iconUrl);
        toolIcon.setCheckedIconUrl(this.checkedIconUrl);
        toolIcon.setSelected(this.selected);
        toolIcon.setTitle(this.title);
        toolIcon.setUseServerIcon(this.useServerIcon);
        toolIcon.setType(this.type);
        toolIcon.setOrder(this.order);
        toolIcon.setCheckedOrder(this.checkedOrder);
        toolIcon.setIconResId(this.iconResId);
        toolIcon.setCheckedIconResId(this.checkedIconResId);
        toolIcon.setIconNewResId(this.iconNewResId);
        toolIcon.setCheckedNewIconRedId(this.checkedNewIconRedId);
        toolIcon.setArrowNewResId(this.arrowNewResId);
        toolIcon.setItemType(this.mItemType);
        toolIcon.setArrowResId(this.arrowResId);
        toolIcon.setTarget(this.target);
        toolIcon.setChecked(this.checked);
        return toolIcon;
    }

    /**
     * Backs the ItemTypeEntity contract; it starts at 0 and is copied by clone.
     */
    private int mItemType;

    @Override
    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }
}
