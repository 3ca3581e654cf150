/*
 * Builds the query string that Constant appends to both privacy page URLs. It declares AT_CLEAN
 * and ST_SHELF types, four sensitive permission categories and the WITH third-party flag.
 */
package com.ralrobex.cleanmodule;

import com.privacy.builder.PrivacyParamBuilder;
import com.privacy.param.AType;
import com.privacy.param.PerSensitive;
import com.privacy.param.SType;
import com.privacy.param.ThirdPrivacy;

public class PrivacyParamUtil {

    /**
     * Uses a fresh builder on every call. Constant calls this twice during class initialization.
     */
    public static String generateParam(){
        return new PrivacyParamBuilder()
                .setAType(AType.AT_CLEAN)
                .setSType(SType.ST_SHELF)
                .addPermission(PerSensitive.STORAGE)
                .addPermission(PerSensitive.DEVICEINFO)
                .addPermission(PerSensitive.CLIPBOARD)
                .addPermission(PerSensitive.APPLICATION_LIST)
                .addThirdPrivacy(ThirdPrivacy.WITH)
                .build();
    }
}
