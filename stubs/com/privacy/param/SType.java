/*
 * Stand-in for the maker's privacy-parameter library (com.privacy, not served): the SType values
 * that PrivacyParamUtil passes to PrivacyParamBuilder.
 */
package com.privacy.param;

public enum SType {
    ST_SHELF
}
