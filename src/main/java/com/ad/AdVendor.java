package com.ad;

/**
 * An ad vendor served by the own ad server (BoringAdVendor). It is the same contract as
 * AdVendorConfig, so both kinds travel in one List<AdVendorConfig>.
 */
public interface AdVendor extends AdVendorConfig {
}
