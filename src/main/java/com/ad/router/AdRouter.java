package com.ad.router;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.ad.SDKAdLoader;
import com.ad.model.bean.ad.boring.AdData;
import com.base.config.multiapps.Config;
import com.base.config.multiapps.params.StatsParams;
import com.obrotix.reward.RewardVideoActivity;

/**
 * The pages the ad library opens.
 */
public class AdRouter {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private AdRouter() {
    }

    /**
     * Opens the own reward video page for the ad; a requestCode of 0 or more asks for its result.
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

    /**
     * Opens WeChat for the ad's mini program (the app has no WeChat SDK to open the program
     * itself). Without WeChat installed nothing happens.
     */
    public static void jumpWeChatMini(Context context, int from, AdData adData) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
