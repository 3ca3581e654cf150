package com.base.statistic.stats_core.type;

/**
 * --------------------------------------------------------------
 * 广告状态统计类型
 * --------------------------------------------------------------
 */
public interface StatsAdStateType {

    /**
     * 激励视频播放结束页
     */
    public static final String AD_STATE_REWARD_VIDEO_END_PAGE = "ad_state_reward_video_end_page";

}
