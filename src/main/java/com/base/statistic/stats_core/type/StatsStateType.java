package com.base.statistic.stats_core.type;

/**
 * --------------------------------------------------------------
 * 状态统计类型
 * --------------------------------------------------------------
 */
public interface StatsStateType {

    /**
     * 权限开启成功状态值
     */
    public static final String STATE_PERM_SUCCESS = "state_perm_success";

    /**
     * 权限开启失败状态值
     */
    public static final String STATE_PERM_FAILURE = "state_perm_failure";

    /**
     * 默认拨号设置成功状态值
     */
    public static final String STATE_PERM_DEFAULT_PHONE_SUCCESS = "state_perm_default_phone_success";

    /**
     * 默认拨号设置失败状态值
     */
    public static final String STATE_PERM_DEFAULT_PHONE_FAILURE = "state_perm_default_phone_failure";

}
