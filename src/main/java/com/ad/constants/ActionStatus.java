package com.ad.constants;

/**
 * play & skip & click
 */
public class ActionStatus {
    /**
     * play 完成
     */
    public static final String COMPLETED = "1";
    /**
     * play error
     */
    public static final String ERROR = "3";

    /**
     * play中被点击, 视频没有播放完
     */
    public  static final String PLAY_ING_CLICK = "4";
    /**
     * play被点击
     */
    public static final String PLAY_COMPLETE_CLICK = "5";

    /**
     * 跳过
     */
    public static final String SKIP = "6";

    /**
     * 时间到期
     */
    public static final String TIME_OVER = "7";
    /**
     * 点击了"不喜欢"之类的状态
     */
    public static final String DISMISSED = "8";
    /**
     * 无数据（查询不到匹配的卡片数据）
     */
    public static final String NO_DATA = "9";
}
