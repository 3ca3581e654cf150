/*
 * At class load, creates the named class by reflection; any failure is only printed, which leaves
 * multiAppsConfig null for callers to handle.
 */
package com.base.config.multiapps;

public class MultiConfigManager {

    /**
     * 第一步#加载处理好的multiapp
     */
    public static MultiAppsConfig multiAppsConfig;
    static {
        try {
            String multiAppClass = "com.MyMultiAppsConfig";
            Class<?> clazz = Class.forName(multiAppClass);
            multiAppsConfig = (MultiAppsConfig) clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
