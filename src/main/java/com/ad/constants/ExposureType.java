/*
 * String exposure-event tags; the dialog tag shares its value with ClickType's dialog tag.
 */
package com.ad.constants;

/**
 * 暴露类型定义
 */
public class ExposureType {

    public static final String EXPOSURE_SPLASH_EYE = "exposure_of_splash_eye";

    /**
     * 激励视频 播放激励对话框提示曝光
     */
    public static final String EXPOSURE_TYPE_DIALOG_REWARD_VIDEO_PLAY_TIPS = "ad_dialog_reward_video_play_tips";

}
