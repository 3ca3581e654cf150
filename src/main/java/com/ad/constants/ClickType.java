/*
 * String tags naming click events: a reward video click and its tips dialog.
 */
package com.ad.constants;

public class ClickType {

    public static final String CLICK_TYPE_REWARD_VIDEO_CLICK = "reward_video_click";

    /**
     * 激励视频 播放激励对话框提示
     */
    public static final String CLICK_TYPE_DIALOG_REWARD_VIDEO_PLAY_TIPS = "ad_dialog_reward_video_play_tips";

}
