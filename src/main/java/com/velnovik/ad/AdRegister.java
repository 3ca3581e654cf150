/*
 * Instance wrapper over BoAdManager and AdLoader that catches exceptions thrown by each call. It
 * turns AdCallBack.onFinish into an empty message with what 0 on the caller's Handler, so callers
 * learn of completion through their message loop. Only exceptions thrown synchronously during the
 * call are caught; those raised later inside callbacks are outside the try blocks.
 */
package com.velnovik.ad;

import android.app.Application;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.LinearLayout;

import com.ad.AdInitCallback;
import com.ad.AdVendorConfig;
import com.ad.BoAdManager;
import com.ad.common.AdSdkVendor;

import java.util.List;

public class AdRegister {

    public void initAdVendorList(Application application, List<AdVendorConfig> vendorList) {
        try{
            // The vendor result passed to onFinish is ignored.
            BoAdManager.initAdVendorList(application, vendorList, new AdInitCallback() {
                @Override
                public void onFinish(AdSdkVendor result){
                }
            });
        }catch (Exception e){
            // Failure is only logged at info level and callers are not told.
            Log.i("initAdVendorList","initAdVendorList filed");
        }

    }

    public void loadSplashAd(int adContainerId, FragmentActivity fragmentActivity, final Handler handler){
       try {
           AdLoader.loadSplashAd(adContainerId,fragmentActivity, new AdCallBack() {
               @Override
               public void onFinish() {
                   // With a null handler, completion is dropped without notice.
                   if(handler!=null)
                       handler.sendEmptyMessage(0);
               }
           });
       }catch (Exception e){

       }
    }


    public void loadRewardAd(FragmentActivity activity,final Handler handler){
       try{
           // Always requests with the ITEM_HIGH_LATER action.
           AdLoader.loadRewardAd(activity, RewardActionKey.ITEM_HIGH_LATER, new AdCallBack() {
               @Override
               public void onFinish() {
                   if(handler!=null)
                       handler.sendEmptyMessage(0);
               }
           });
       }catch (Exception e){

       }
    }
    public void loadInnerAd(LinearLayout adContainer){
       try{
           AdLoader.loadInnerAd(adContainer);
       }catch (Exception e){

       }

    }
    public void loadInteractAd(FragmentActivity fragmentActivity,final Handler handler){
       try{
           AdLoader.loadInteractAd(fragmentActivity, new AdCallBack() {
               @Override
               public void onFinish() {
                   if(handler!=null)
                       handler.sendEmptyMessage(0);
               }
           });
       }catch (Exception e){

       }

    }

}
