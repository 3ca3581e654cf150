package com.ad.router;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.ad.SDKAdLoader;
import com.ad.model.bean.ad.boring.AdData;
import com.base.config.multiapps.Config;
import com.base.config.multiapps.params.StatsParams;
import com.obrotix.reward.RewardVideoActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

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

    /**
     * Opens the ad's WeChat mini program (its original id, path and version) through WeChat, as
     * the app registered with WeChat (Config.WX_APP_ID). Without WeChat nothing opens.
     */
    public static void jumpWeChatMini(Context context, int from, AdData adData) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Config.WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = adData.getMiniProgram().getMiniId();
        req.path = adData.getMiniProgram().getMiniPath();
        req.miniprogramType = adData.getMiniProgram().getMiniType();
        api.sendReq(req);
    }
}
