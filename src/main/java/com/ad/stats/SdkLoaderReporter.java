/*
 * Reports an SDK load result. The Builder supplies the AdData and a success flag. sendExposure()
 * then sends each SDK load report URL through StatisticsManager, with ___LOAD___ set to 1 on
 * success and 0 otherwise.
 */
package com.ad.stats;

import android.text.TextUtils;

import com.ad.model.bean.ad.boring.AdData;
import com.base.statistic.stats_own.StatisticsManager;

/**
 * sdk加载上报
 */
public class SdkLoaderReporter extends BoringAdDataReporter {

    private boolean loadSuccess;

    private SdkLoaderReporter(Builder builder) {
        adData = builder.adData;
        loadSuccess = builder.loadSuccess;
    }

    @Override
    public void sendExposure() {
        // adData must be set on the Builder before sending. A null URL list sends nothing, and
        // empty URLs are skipped.
        if (adData.getSdkLoadReport() != null) {
            for (int i = 0; i < adData.getSdkLoadReport().size(); i++) {
                // Ids take the form "loadReport" + index + ad id, for example loadReport0ad9 for
                // the first URL of ad ad9.
                String uniqueId = "loadReport" + i + adData.getAdId();
                String url = adData.getSdkLoadReport().get(i);
                if(!TextUtils.isEmpty(url)){
                    // replaceAll treats ___LOAD___ as a regex, but it holds no special characters,
                    // so every occurrence is replaced literally.
                    url = url.replaceAll("___LOAD___",loadSuccess ? "1" : "0");
                    StatisticsManager.getInstance().sendAyncHttpGetRequestNoSuffix(url, uniqueId);
                }
            }
        }
    }

    public final static class Builder {
        private AdData adData;
        private boolean loadSuccess;

        public Builder() {
        }

        public Builder adData(AdData val) {
            adData = val;
            return this;
        }

        public Builder loadSuccess(boolean val) {
            loadSuccess = val;
            return this;
        }

        public SdkLoaderReporter build() {
            return new SdkLoaderReporter(this);
        }
    }
}
