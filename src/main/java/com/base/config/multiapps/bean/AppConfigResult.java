package com.base.config.multiapps.bean;

/**
 * The channel config of the app (MultiAppsConfig.getAppConfigResult). Nothing reads a member of it.
 */
public class AppConfigResult {
}
