/*
 * Stand-in for the maker's privacy-parameter library (com.privacy, not served): builds the query
 * string that the app appends to its user-agreement and privacy-policy URLs.
 */
package com.privacy.builder;

import android.net.Uri;
import android.text.TextUtils;

import com.privacy.param.AType;
import com.privacy.param.PerSensitive;
import com.privacy.param.SType;
import com.privacy.param.ThirdPrivacy;

import java.util.ArrayList;
import java.util.List;

public class PrivacyParamBuilder {
    private AType aType;
    private SType sType;
    private final List<String> permissions = new ArrayList<>();
    private final List<String> thirdPrivacies = new ArrayList<>();

    public PrivacyParamBuilder setAType(AType aType) {
        this.aType = aType;
        return this;
    }

    public PrivacyParamBuilder setSType(SType sType) {
        this.sType = sType;
        return this;
    }

    public PrivacyParamBuilder addPermission(PerSensitive permission) {
        permissions.add(permission.name().toLowerCase());
        return this;
    }

    public PrivacyParamBuilder addThirdPrivacy(ThirdPrivacy thirdPrivacy) {
        thirdPrivacies.add(thirdPrivacy.name().toLowerCase());
        return this;
    }

    /**
     * "?aType=..&sType=..&permissions=a,b&thirdPrivacy=.."; unset parts are left out
     */
    public String build() {
        Uri.Builder builder = new Uri.Builder();
        if (aType != null) {
            builder.appendQueryParameter("aType", aType.name().toLowerCase());
        }
        if (sType != null) {
            builder.appendQueryParameter("sType", sType.name().toLowerCase());
        }
        if (!permissions.isEmpty()) {
            builder.appendQueryParameter("permissions", TextUtils.join(",", permissions));
        }
        if (!thirdPrivacies.isEmpty()) {
            builder.appendQueryParameter("thirdPrivacy", TextUtils.join(",", thirdPrivacies));
        }
        return builder.build().toString();
    }
}
