/*
 * Stand-in for the maker's privacy-parameter library (com.privacy, not served): the PerSensitive values
 * that PrivacyParamUtil passes to PrivacyParamBuilder.
 */
package com.privacy.param;

public enum PerSensitive {
    STORAGE, DEVICEINFO, CLIPBOARD, APPLICATION_LIST
}
