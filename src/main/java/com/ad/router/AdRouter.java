package com.ad.router;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.ad.SDKAdLoader;
import com.ad.model.bean.ad.boring.AdData;
import com.base.config.multiapps.Config;
import com.base.config.multiapps.params.StatsParams;
import com.obrotix.reward.RewardVideoActivity;

/**
 * Opens the ad SDK's own pages.
 */
public class AdRouter {

    /**
     * Opens the own reward video page for the ad; a requestCode below 0 starts it without a result.
     */
    public static void openRewardVideoActivity(FragmentActivity activity, AdData adData, StatsParams statsParams,
                                               String externalRequestId, int requestCode) {
        Intent intent = new Intent(activity, RewardVideoActivity.class);
        intent.putExtra(RewardVideoActivity.EXTRA_AD_DATA, adData);
        intent.putExtra(Config.EXTRA_STATS_PARAMS, statsParams);
        intent.putExtra(SDKAdLoader.EXTERNAL_REQRUST_ID, externalRequestId);
        if (requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }
}
