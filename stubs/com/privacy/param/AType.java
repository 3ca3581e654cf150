/*
 * Stand-in for the maker's privacy-parameter library (com.privacy, not served): the AType values
 * that PrivacyParamUtil passes to PrivacyParamBuilder.
 */
package com.privacy.param;

public enum AType {
    AT_CLEAN
}
