package com.ad.video;

import com.ad.BoAdManager;

/**
 * 视频广播事件
 */
public class RewardVideoBroadcastActions {
    /**
     * 签到，播放激励视频之后起效的广播Action
     */
    public static final String ACTION_SIGN_IN_PLAY = BoAdManager.getApplication().getPackageName() + ".receiver.action.SIGN_IN_PLAY";
    /**新版签到播放视频成功事件*/
    public static final String ACTION_NEW_SIGN_IN_PLAY = BoAdManager.getApplication().getPackageName() + ".receiver.action.NEW_SIGN_IN_PLAY";
    /**限时红包播放视频成功事件*/
    public static final String ACTION_TIME_RED_PACK = BoAdManager.getApplication().getPackageName() + ".receiver.action.TIME_RED_PACK";

}
