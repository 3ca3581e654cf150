/*
 * Holds a context and loader and offers load, play, clear, height and stats calls like
 * ToutiaoAdAdkImpl. Its load and play methods only read request data and start no ad themselves.
 */
package com.ad.vendor.tm;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.ad.SDKAdLoader;
import com.ad.common.RequestType;
import com.advertisement.core.R;
import com.base.config.multiapps.params.StatsParams;

public class TMTaskAdSdkImpl {
	private Context context;
	private SDKAdLoader adLoader;
    private StatsParams statsParams;
    public static final String TAG = "SDKAdLoader_TMTask";


	public TMTaskAdSdkImpl(Context context, SDKAdLoader adLoader) {
		this.context = context;
		this.adLoader = adLoader;
	}
    private String rewardVideoPositionId;
    public void loadSdkAd(SDKAdLoader.SdkAdRequestWrapper wrapper) {
        // Only these four reward-video request types are inspected. Any other type returns without
        // reading the extras.
        if (wrapper.requestType == RequestType.REWARD_VIDEO || wrapper.requestType == RequestType.POP_REWARD_VIDEO_UNLOCK || wrapper.requestType == RequestType.POP_REWARD_VIDEO_BACKGROUND || wrapper.requestType == RequestType.POP_REWARD_VIDEO_FORGROUND) {
            if (wrapper.sdkAdRequetExtras != null && !TextUtils.isEmpty(wrapper.sdkAdRequetExtras.adPositionId)) {
                String positionId = wrapper.sdkAdRequetExtras.adPositionId;
                try {
                    // The parsed value is discarded. A non-numeric id such as "abc" only prints a
                    // stack trace, and the method carries on.
                    Integer.parseInt(positionId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // extras can be null even when the request type matches, so both it and boringData are
            // checked before the pull limits are read.
            SDKAdLoader.SdkAdRequetExtras extra = wrapper.sdkAdRequetExtras;
            if (extra!= null && extra.boringData != null) {
                if (extra.boringData.getMaxPullTimes() > 0) {
                    extra.boringData.getMaxPullTimes();
                }
                if (extra.boringData.getMaxPullNumber() > 0) {
                    extra.boringData.getMaxPullNumber();
                }
            }
        }
    }

	public void playRewardVideo(FragmentActivity activity,  SDKAdLoader.SdkAdRequestWrapper wrapper) {
        // A null or empty rewardVideoPositionId makes the call do nothing.
        if (TextUtils.isEmpty(rewardVideoPositionId)) {
        } else {
            String type = "";
            if (wrapper != null && wrapper.sdkAdRequetExtras != null && wrapper.sdkAdRequetExtras.boringData != null) {
                type = wrapper.sdkAdRequetExtras.boringData.getType();
                wrapper.sdkAdRequetExtras.boringData.getTips();
            }

            // The comparison ignores case, so "TASK" and "task" both count as task.
            if (!"task".equalsIgnoreCase(type)) {
            }
        }
    }
    /**
     * Both arguments are ignored, and every call returns the pixel size of the
     * gdt_up_banner_height dimension.
     */
    public int getParentViewHeight(int positionType, RequestType requestType) {
        return context.getResources().getDimensionPixelSize(R.dimen.gdt_up_banner_height);
    }


	public void setStatsParams(StatsParams params) {
		this.statsParams = params;
	}

    public void clearRewardVideo() {
        // After clearing, playRewardVideo takes its empty-id branch.
        rewardVideoPositionId = null;
    }

    /**
     * Static, so it holds the impl only through its own field. onDismiss does nothing.
     */
    static class DismissListener implements DialogInterface.OnDismissListener{
        final TMTaskAdSdkImpl impl;
        DismissListener(TMTaskAdSdkImpl impl) {
            this.impl = impl;
        }
        @Override
        public void onDismiss(DialogInterface dialog) {
        }
    }



}
