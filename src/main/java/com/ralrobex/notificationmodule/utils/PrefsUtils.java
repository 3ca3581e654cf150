package com.ralrobex.notificationmodule.utils;

import com.base.common.tools.SharedPreferenceUtil;

/**
 * The notification module's name for the app's one preference store.
 */
public class PrefsUtils extends SharedPreferenceUtil {
}
