package com.ad;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.ad.config.AdSdkDataInterface;
import com.ad.config.AdSdkViewInterface;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.model.bean.ad.boring.AdDataResult;
import com.ad.session.video.VideoAdRequest;
import com.ad.vendor.bo.BoringAdSdkImpl;
import com.ad.vendor.gdt.GDTAdSdkImpl;
import com.ad.vendor.tm.TMTaskAdSdkImpl;
import com.ad.vendor.tt.ToutiaoAdAdkImpl;
import com.ad.view.dialog.RewardVideoLoadErrorDialog;
import com.ad.view.dialog.RewardVideoLoadingDialog;
import com.base.config.multiapps.params.StatsParams;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SDKAdLoader {
    public static final String TAG = "SDKAdLoader";
    private static SDKAdLoader instance;
    private Context context;

    private GDTAdSdkImpl gdtSdk;
    private ToutiaoAdAdkImpl toutiaoSdk;
    private BoringAdSdkImpl boringSdk;
    private TMTaskAdSdkImpl tmTaskSdk;
    /**
     * pendingRequests holds queued requests in FIFO order; loadingRequests holds those handed to a
     * vendor. In the shown code both are changed only under this loader's lock.
     */
    List<SdkAdRequestWrapper> pendingRequests = new ArrayList<>();
    List<SdkAdRequestWrapper> loadingRequests = new ArrayList<>();
    private long requestCount;

    /**
     * The constructor sets all four vendors, so after construction these checks only matter while
     * the constructor is still running.
     */
    public void setStatsParams(StatsParams statsParams){
        if(toutiaoSdk != null){
            toutiaoSdk.setStatsParams(statsParams);
        }
        if(boringSdk != null){
            boringSdk.setStatsParams(statsParams);
        }
        if(gdtSdk != null){
            gdtSdk.setStatsParams(statsParams);
        }
        if(tmTaskSdk != null){
            tmTaskSdk.setStatsParams(statsParams);
        }
    }


    /**
     * Every final callback removes this request from the loading list, forwards to the caller
     * only if it was still there, and schedules the next load. A click is not final, so it only
     * forwards.
     */
    public static class SdkAdRequestWrapper implements SdkAdRequest {

        @Override
        public void onAdLoaded(AdSdkViewInterface sdkAdController, SdkAdRequestWrapper request) {
            if (loader.removeLoadingWrapper(this)) {
                this.sdkAdRequest.onAdLoaded(sdkAdController,request);
            }
            loader.requestNextLoad();
        }

        @Override
        public void onAdClicked(AdSdkViewInterface sdkAdController, SdkAdRequestWrapper request) {
            this.sdkAdRequest.onAdClicked(sdkAdController,request);
        }

        @Override
        public void onAdLoaded(AdSdkDataInterface sdkAdData) {
            // The entry removed is this wrapper itself.
            if (loader.removeLoadingWrapper(this)) {
                this.sdkAdRequest.onAdLoaded(sdkAdData);
            }
            loader.requestNextLoad();
        }

        @Override
        public void onNoAd(SdkAdRequestWrapper request, String reason) {
            if (loader.removeLoadingWrapper(this)) {
                this.sdkAdRequest.onNoAd(request,reason);
            }
            loader.requestNextLoad();
        }

        public SdkAdRequest sdkAdRequest;
        public AdSdkVendor sdkVendor;
        public RequestType requestType;
        public String adId;
        private SDKAdLoader loader;
        public  SdkAdRequetExtras sdkAdRequetExtras;

        public SdkAdRequestWrapper(SdkAdRequest sdkAdRequest, AdSdkVendor sdkVendor, RequestType requestType, String adId, SDKAdLoader loader,SdkAdRequetExtras sdkAdRequetExtras) {
            this.sdkAdRequest = sdkAdRequest;
            this.sdkVendor = sdkVendor;
            this.requestType = requestType;
            this.adId = adId;
            this.sdkAdRequetExtras = sdkAdRequetExtras;
            this.loader = loader;

        }

        /**
         * loadSdkAd always supplies extras, so wrappers built there never take the empty-string
         * branch.
         */
        public String getAdPostionId(){
            if(sdkAdRequetExtras != null){
                return sdkAdRequetExtras.adPositionId;
            }else{
                return "";
            }
        }

    }

    public interface SdkAdRequest {
        void onAdLoaded(AdSdkDataInterface sdkAd);
        void onNoAd(SdkAdRequestWrapper request, String reason);
        void onAdLoaded(AdSdkViewInterface sdkAd, SdkAdRequestWrapper request);
        void onAdClicked(AdSdkViewInterface sdkAd, SdkAdRequestWrapper request);
    }


    /**
     * Each vendor receives this loader during construction, while the vendor fields assigned after
     * it are still null.
     */
    public SDKAdLoader(Context appContext) {
        this.context = appContext;

        gdtSdk = new GDTAdSdkImpl(appContext,this);
        toutiaoSdk = new ToutiaoAdAdkImpl(appContext,this);
        boringSdk = new BoringAdSdkImpl(appContext,this);
        tmTaskSdk = new TMTaskAdSdkImpl(appContext, this);
    }

    /**
     * The adId comes from extras when it is non-empty, otherwise from a random UUID. When extras
     * is null, a new extras carries that adId. When extras is given with an empty adId, only the
     * wrapper gets the UUID and extras.adId stays empty.
     */
    public synchronized void loadSdkAd(SdkAdRequest sdkAdRequest, AdSdkVendor sdkVendor, RequestType type, SdkAdRequetExtras extras){
        String adId ;
        if(extras!= null && !TextUtils.isEmpty(extras.adId)){
            adId = extras.adId;
        }else{
            adId = UUID.randomUUID().toString();
        }
        if(extras == null){
            extras = new SdkAdRequetExtras();
            extras.adId = adId;
        }
        SdkAdRequestWrapper sdkAdRequestWrapper = new SdkAdRequestWrapper(sdkAdRequest,sdkVendor,type,adId,this,extras);
        this.requestCount++;
        pendingRequests.add(sdkAdRequestWrapper);
        loadNextRequest();

    }

    /**
     * It returns 0 for a vendor that none of the four implementations handle.
     */
    public int getParentViewHeight(int screenWidth,AdSdkVendor sdkVendor, RequestType type){
        if(sdkVendor == AdSdkVendor.GDT){
            return gdtSdk.getParentViewHeight(screenWidth,type);
        }else if(sdkVendor == AdSdkVendor.TOUTIAO){
            return toutiaoSdk.getParentViewHeight(screenWidth,type);
        }else if(sdkVendor == AdSdkVendor.BORING_API){
            return boringSdk.getParentViewHeight(screenWidth,type);
        }else if(sdkVendor== AdSdkVendor.TM_SDK_TASK){
            return tmTaskSdk.getParentViewHeight(screenWidth,type);
        }
        return 0;
    }


    //同时请求的广告数量，如果达到上限，就不加载，等待
    private static final int MAX_REQUEST_COUNT = 50;

    /**
     * Each call starts at most one request, taken in FIFO order from pendingRequests, and does
     * nothing once 50 are loading.
     */
    private synchronized void loadNextRequest(){
        // Requests left waiting here start only when a completion or timeout posts
        // MESSAGE_LOAD_NEXT.
        if (loadingRequests.size() >= MAX_REQUEST_COUNT) {
            return;
        }
        if(pendingRequests.size() == 0 ){
            return;
        }
        SdkAdRequestWrapper sdkAdRequest = pendingRequests.remove(0);
        // The request goes into the loading list before the vendor call, so a vendor that reports
        // back at once, on this thread and under this same lock, can still find and remove it.
        this.loadingRequests.add(sdkAdRequest);
        // A vendor not among these four, such as KUAISHOU, gets no load call. Its entry stays in
        // the loading list until the timeout reports "load timeout".
        if(sdkAdRequest.sdkVendor == AdSdkVendor.GDT){
            gdtSdk.loadSdkAd(sdkAdRequest);
        }else if(sdkAdRequest.sdkVendor == AdSdkVendor.TOUTIAO){
            toutiaoSdk.loadSdkAd(sdkAdRequest);
        }else if(sdkAdRequest.sdkVendor == AdSdkVendor.BORING_API){
            boringSdk.loadSdkAd(sdkAdRequest);
        }else if(sdkAdRequest.sdkVendor== AdSdkVendor.TM_SDK_TASK){
            tmTaskSdk.loadSdkAd(sdkAdRequest);
        }

        // 加载超过10秒，不再响应，以免阻塞队列
        final SdkAdRequestWrapper request = sdkAdRequest;
        // The timeout runs on the main looper 10000 ms after the vendor call. It finds its own
        // entry by identity, so other loading entries that share its adId are left alone.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 如果依旧存在在加载队列中，就移除
                synchronized (SDKAdLoader.this) {
                    if (removeLoadingWrapper(request)) {
                        // The caller is told directly, since the entry is already removed;
                        // the call below then asks for the next load.
                        request.sdkAdRequest.onNoAd(request,"load timeout");
                        requestNextLoad();
                    }
                }
            }
        }, 10 * 1000);
    }

    /**
     * The next load is posted to the main handler, not called directly, so it runs on the main
     * thread after the current callback has returned.
     */
    void requestNextLoad(){
        mainHandler.obtainMessage(MESSAGE_LOAD_NEXT).sendToTarget();
    }

    public static final int MESSAGE_LOAD_NEXT = 1;

    /**
     * The instance is created lazily from BoAdManager's application, under the class lock, so
     * concurrent first calls share one instance.
     */
    public static synchronized SDKAdLoader getApplictionInstance() {
        if(instance == null){
            instance = new SDKAdLoader(BoAdManager.getApplication());
        }
        return instance;
    }

    public static class SdkAdRequetExtras {
        public String ext;
        public String token;
        public float expressViewWidth;
        public float expressViewHeight;
        public int bannerInterval;
        public LinearLayout splashAdWrapper;
        public LinearLayout splashAdSkipWrapper;
        public AdData boringData;
        public String adPositionId;
        public String adId;
        public String venderAdType;
        public String externalRequestId;

        /**
         * The adId is overwritten only when the data has a non-empty one; otherwise the existing
         * value is kept. boringData must not be null.
         */
        public static void getParamsByBoringData(SdkAdRequetExtras sdkAdRequetExtras,AdData boringData){
            sdkAdRequetExtras.adPositionId = boringData.getAdPositionId();
            if(!TextUtils.isEmpty(boringData.getAdId())){
                sdkAdRequetExtras.adId = boringData.getAdId();
            }
            sdkAdRequetExtras.venderAdType = boringData.getSdkStyle();
            sdkAdRequetExtras.boringData = boringData;
        }

    }
    public static final String VENDER_AD_TYPE_BANNER = "BANNER";
    public static final String VENDER_AD_TYPE_TEMPLATE = "TEMPLATE";
    public static final String VENDER_AD_TYPE_INSERT_SCREEN = "INTERSTITIAL";
    /**
     * SELF_RENDER and NATIVE share the value "NATIVE", so a string comparison cannot tell them
     * apart.
     */
    public static final String VENDER_AD_TYPE_SELF_RENDER = "NATIVE";
    public static final String VENDER_AD_TYPE_NATIVE = "NATIVE";

    public static final String REWARD_VIDEO_PLAY_COMPLETE = "com.advertisement.core.receiver.action.REWARD_VIDEO_PLAY_COMPLETE";



    public interface Holder{
        public BroadcastReceiver getRewardVideoBroadcastReceiver();
        public void setRewardVideoBroadcastReceiver(BroadcastReceiver receiver);
        public SDKAdLoader getSDKAdLoader();
    }
    private static String currentRewardAdId;
    public static final String EXTERNAL_CLICK_STATE = "EXTERNAL_CLICK_STATE";

    public static final String  EXTERNAL_REQRUST_ID = "EXTERNAL_REQRUST_ID";

    /**
     * This delegates with no external request id.
     */
    public void loadRewardVideoAndPlay(final FragmentActivity activity, final String adPositionId,final String token){
        loadRewardVideoAndPlay(activity,adPositionId,token,null);
    }

    /**
     * This overload shows both the loading and the error dialog and passes no callback and no ext.
     */
    public void loadRewardVideoAndPlay(final FragmentActivity activity, final String adPositionId, final String token, final String externalRequestId){
        loadRewardVideoAndPlay(activity,adPositionId,token,externalRequestId,true,true,null,null);
    }

    /**
     * This runs in two stages. A BORING_API reward request fetches data whose type picks the next
     * step: empty or unknown shows an error, "api" plays directly, "task" loads through
     * TM_SDK_TASK, and "sdk" loads through GDT, KUAISHOU or TOUTIAO.
     */
    @SuppressLint("CommitTransaction")
    public void loadRewardVideoAndPlay(final FragmentActivity activity, final String adPositionId, final String token,final String externalRequestId,boolean showDialog, final boolean showErrorDialog, final VideoAdRequest callback,final String ext){
        // State from any earlier reward video is cleared on all four vendors before the new
        // request begins.
        this.clearRewardVideo();
        final  SdkAdRequetExtras extras = new SdkAdRequetExtras();
        extras.adPositionId = adPositionId;
        extras.token = token;
        // An empty ext leaves extras.ext null.
        if(!TextUtils.isEmpty(ext)){
            extras.ext = ext;
        }
        extras.externalRequestId = externalRequestId;
        extras.adId = UUID.randomUUID().toString();
        // There is only one reward request active at a time across all loaders. Later results are
        // played only when their adId equals this value, and closing the loading dialog blanks it,
        // so results that arrive after that are not played.
        currentRewardAdId = extras.adId;

        WeakReference<RewardVideoLoadingDialog> loadingDialogRef = null;
        if(showDialog){
            final RewardVideoLoadingDialog rewardVideoLoadingDialog = new RewardVideoLoadingDialog();
            rewardVideoLoadingDialog.init(new RewardVideoLoadingDialog.Callback() {
                @Override
                public void onDissmiss() {
                    currentRewardAdId = "";
                }
            });

            rewardVideoLoadingDialog.show(activity.getSupportFragmentManager(), "rewardVideoLoadingDialog");
            // The dialog is held weakly so that a pending load callback does not keep it alive;
            // each use checks get() for null.
            loadingDialogRef  = new WeakReference<RewardVideoLoadingDialog>(rewardVideoLoadingDialog);
        }

        final WeakReference<RewardVideoLoadingDialog> finalLoadingDialogRef = loadingDialogRef;
        loadSdkAd(new VideoAdRequest() {
            @Override
            public void onVideoPageClose() {
                if(callback!= null){
                    callback.onVideoPageClose();
                }
            }

            @Override
            public void onAdLoaded(AdSdkDataInterface sdkAd) {

                // activity is a final parameter, so it is null here only if the caller passed
                // null.
                if(activity == null){
                    return;
                }

                // The branch is chosen from boringSdk's stored reward data, not from sdkAd; a null
                // result is treated as no ad.
                if(boringSdk.getRewardVideoData() != null){
                    String boringType = boringSdk.getRewardVideoData().getType();
                    if(TextUtils.isEmpty(boringType)){
                        try {
                            if(finalLoadingDialogRef != null && finalLoadingDialogRef.get() != null){
                                finalLoadingDialogRef.get().dismissAllowingStateLoss();
                            }
                            if(showErrorDialog){
                                RewardVideoLoadErrorDialog rewardVideoLoadErrorDialog = new RewardVideoLoadErrorDialog();
                                rewardVideoLoadErrorDialog.setSdkAdLoader(SDKAdLoader.this);
                                rewardVideoLoadErrorDialog.show(activity.getSupportFragmentManager(), "rewardVideoLoadErrorDialog");
                            }
                        }catch (Exception e){

                        }

                        if(callback!= null) {
                            callback.onNoAd(null,"not support empty type ");
                        }
                    }else{
                        // False once the loading dialog was closed or a newer reward request began.
                        final boolean isCurrentReward = TextUtils.equals(extras.adId,currentRewardAdId);
                        if("api".equalsIgnoreCase(boringType)){
                            String rewardAdId = boringSdk.getRewardVideoData().getAdId();
                            if(!TextUtils.isEmpty(rewardAdId)){
                                extras.adId = rewardAdId;
                                if(isCurrentReward){
                                    currentRewardAdId = extras.adId;
                                }
                            }
                            extras.boringData = boringSdk.getRewardVideoData();
                            try {
                                if(finalLoadingDialogRef != null && finalLoadingDialogRef.get() != null){
                                    finalLoadingDialogRef.get().dismissAllowingStateLoss();
                                }

                                if(isCurrentReward){
                                    playRewardVideo(activity, sdkAd.getSdkAdRequestWrapper());
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }else if("task".equalsIgnoreCase(boringType)){
                            AdSdkVendor sdkVendor = AdSdkVendor.TM_SDK_TASK;
                            extras.adPositionId = boringSdk.getRewardVideoData().getAdPositionId();
                            if(!TextUtils.isEmpty(boringSdk.getRewardVideoData().getAdPositionId())){
                                extras.adPositionId = boringSdk.getRewardVideoData().getAdPositionId();
                            }
                            if(!TextUtils.isEmpty(boringSdk.getRewardVideoData().getAdId())){
                                extras.adId = boringSdk.getRewardVideoData().getAdId();
                                if(isCurrentReward){
                                    currentRewardAdId = extras.adId;
                                }
                            }
                            extras.boringData = boringSdk.getRewardVideoData();
                            loadSdkAd(new VideoAdRequest() {
                                @Override
                                public void onVideoPageClose() {
                                    if(callback!= null){
                                        callback.onVideoPageClose();
                                    }
                                }

                                @Override
                                public void onAdLoaded(AdSdkDataInterface sdkAd) {
                                    if(activity == null){
                                        return;
                                    }
                                    try {
                                        if(finalLoadingDialogRef != null && finalLoadingDialogRef.get() != null){
                                            finalLoadingDialogRef.get().dismissAllowingStateLoss();
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    try{
                                        if(TextUtils.equals(sdkAd.getSdkAdRequestWrapper().adId,currentRewardAdId)){
                                            playRewardVideo(activity,sdkAd.getSdkAdRequestWrapper());
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onNoAd(SdkAdRequestWrapper request, String reason) {
                                    try {
                                        if(finalLoadingDialogRef != null && finalLoadingDialogRef.get() != null){
                                            finalLoadingDialogRef.get().dismissAllowingStateLoss();
                                        }
                                        if(showErrorDialog){
                                            RewardVideoLoadErrorDialog rewardVideoLoadErrorDialog = new RewardVideoLoadErrorDialog();
                                            rewardVideoLoadErrorDialog.setSdkAdLoader(SDKAdLoader.this);
                                            rewardVideoLoadErrorDialog.show(activity.getSupportFragmentManager(), "rewardVideoLoadErrorDialog");
                                        }
                                    }catch (Exception e){

                                    }
                                    if(callback!= null){
                                        callback.onNoAd(request,reason);
                                    }
                                }

                                @Override
                                public void onAdLoaded(AdSdkViewInterface sdkAd, SdkAdRequestWrapper request) {

                                }

                                @Override
                                public void onAdClicked(AdSdkViewInterface sdkAd, SdkAdRequestWrapper request) {

                                }
                            },sdkVendor,RequestType.REWARD_VIDEO,extras);

                        }else if("sdk".equalsIgnoreCase(boringType)){
                            extras.adPositionId = boringSdk.getRewardVideoData().getAdPositionId();
                            AdSdkVendor sdkVendor;
                            // The source is matched against vendor names ignoring case. Any other
                            // value, null included, falls through to TOUTIAO.
                            if(AdSdkVendor.GDT.name.equalsIgnoreCase(boringSdk.getRewardVideoData().getSource())){
                                sdkVendor = AdSdkVendor.GDT;
                            }else if(AdSdkVendor.KUAISHOU.name.equalsIgnoreCase(boringSdk.getRewardVideoData().getSource())){
                                sdkVendor = AdSdkVendor.KUAISHOU;
                            }else{
                                sdkVendor = AdSdkVendor.TOUTIAO;
                            }
                            final String rewardAdId = boringSdk.getRewardVideoData().getAdId();
                            if(!TextUtils.isEmpty(rewardAdId)){
                                extras.adId = rewardAdId;
                                if(isCurrentReward){
                                    currentRewardAdId = extras.adId;
                                }
                            }
                            RequestType videoType;
                            // The match ignores case, so "FULL_VIDEO" in any casing selects
                            // full-screen video; every other style selects reward video.
                            if("FUll_VIDEO".equalsIgnoreCase( boringSdk.getRewardVideoData().getSdkStyle())){
                                videoType = RequestType.FULL_SCREEN_VIDEO;
                            }else{
                                videoType = RequestType.REWARD_VIDEO;
                            }

                            extras.boringData = boringSdk.getRewardVideoData();
                            loadSdkAd(new VideoAdRequest() {
                                @Override
                                public void onVideoPageClose() {
                                    if(callback!= null){
                                        callback.onVideoPageClose();
                                    }
                                }

                                @Override
                                public void onAdLoaded(AdSdkDataInterface sdkAd) {
                                    if(activity != null){
                                        try {
                                            if(finalLoadingDialogRef != null && finalLoadingDialogRef.get() != null){
                                                finalLoadingDialogRef.get().dismissAllowingStateLoss();
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }


                                        try {
                                            if(TextUtils.equals(sdkAd.getSdkAdRequestWrapper().adId,currentRewardAdId)){
                                                playRewardVideo(activity,sdkAd.getSdkAdRequestWrapper());
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                    if(callback!= null){
                                        callback.onAdLoaded(sdkAd);
                                    }
                                }

                                @Override
                                public void onNoAd(SdkAdRequestWrapper request, String reason) {

                                    // 首次加载失败，再请求一次
                                    loadSdkAd(new VideoAdRequest() {
                                        @Override
                                        public void onVideoPageClose() {
                                            if(callback!= null){
                                                callback.onVideoPageClose();
                                            }
                                        }

                                        @Override
                                        public void onAdLoaded(AdSdkDataInterface sdkAd) {
                                            if(activity != null){
                                                try {
                                                    if(finalLoadingDialogRef != null && finalLoadingDialogRef.get() != null){
                                                        finalLoadingDialogRef.get().dismissAllowingStateLoss();
                                                    }
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                                try {
                                                    if(TextUtils.equals(sdkAd.getSdkAdRequestWrapper().adId,currentRewardAdId)){
                                                        playRewardVideo(activity,sdkAd.getSdkAdRequestWrapper());
                                                    }
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                            }
                                            if(callback!= null){
                                                callback.onAdLoaded(sdkAd);
                                            }
                                        }

                                        @Override
                                        public void onNoAd(SdkAdRequestWrapper request, String reason) {
                                            try {
                                                if(finalLoadingDialogRef != null && finalLoadingDialogRef.get() != null){
                                                    finalLoadingDialogRef.get().dismissAllowingStateLoss();
                                                }
                                                if(showErrorDialog){
                                                    RewardVideoLoadErrorDialog rewardVideoLoadErrorDialog = new RewardVideoLoadErrorDialog();
                                                    rewardVideoLoadErrorDialog.setSdkAdLoader(SDKAdLoader.this);
                                                    rewardVideoLoadErrorDialog.show(activity.getSupportFragmentManager(), "rewardVideoLoadErrorDialog");
                                                }
                                            }catch (Exception e){

                                            }
                                            if(callback!= null){
                                                callback.onNoAd(request,reason);
                                            }
                                        }

                                        @Override
                                        public void onAdLoaded(AdSdkViewInterface sdkAd, SdkAdRequestWrapper request) {

                                        }

                                        @Override
                                        public void onAdClicked(AdSdkViewInterface sdkAd, SdkAdRequestWrapper request) {

                                        }
                                    },sdkVendor,videoType,extras);
                                }

                                @Override
                                public void onAdLoaded(AdSdkViewInterface sdkAd, SdkAdRequestWrapper request) {
                                }

                                @Override
                                public void onAdClicked(AdSdkViewInterface sdkAd, SdkAdRequestWrapper request) {

                                }
                            },sdkVendor,videoType,extras);

                        }else{
                            try {
                                if(finalLoadingDialogRef != null && finalLoadingDialogRef.get() != null){
                                    finalLoadingDialogRef.get().dismissAllowingStateLoss();
                                }
                                if(showErrorDialog){
                                    RewardVideoLoadErrorDialog rewardVideoLoadErrorDialog = new RewardVideoLoadErrorDialog();
                                    rewardVideoLoadErrorDialog.setSdkAdLoader(SDKAdLoader.this);
                                    rewardVideoLoadErrorDialog.show(activity.getSupportFragmentManager(), "rewardVideoLoadErrorDialog");
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            if(callback!= null){
                                // Both the request and the reason reach the callback as null.
                                callback.onNoAd(null,null);
                            }
                        }
                    }
                }else{
                    try {
                        if(finalLoadingDialogRef != null && finalLoadingDialogRef.get() != null){
                            finalLoadingDialogRef.get().dismissAllowingStateLoss();
                        }
                        if(showErrorDialog){
                            RewardVideoLoadErrorDialog rewardVideoLoadErrorDialog = new RewardVideoLoadErrorDialog();
                            rewardVideoLoadErrorDialog.setSdkAdLoader(SDKAdLoader.this);
                            rewardVideoLoadErrorDialog.show(activity.getSupportFragmentManager(), "rewardVideoLoadErrorDialog");
                        }
                    }catch (Exception e){

                    }
                    if(callback!= null) {
                        callback.onNoAd(null,"activity is null ");
                    }
                }
            }

            @Override
            public void onNoAd(SdkAdRequestWrapper request, String reason) {
                try {
                    if(finalLoadingDialogRef != null && finalLoadingDialogRef.get() != null){
                        finalLoadingDialogRef.get().dismissAllowingStateLoss();
                    }
                    if(showErrorDialog){
                        RewardVideoLoadErrorDialog rewardVideoLoadErrorDialog = new RewardVideoLoadErrorDialog();
                        rewardVideoLoadErrorDialog.setSdkAdLoader(SDKAdLoader.this);
                        rewardVideoLoadErrorDialog.show(activity.getSupportFragmentManager(), "rewardVideoLoadErrorDialog");
                    }
                }catch (Exception e){

                }
                if(callback!= null){
                    // The callback gets null in place of the failed request.
                    callback.onNoAd(null,reason);
                }
            }

            @Override
            public void onAdLoaded(AdSdkViewInterface sdkAd, SdkAdRequestWrapper request) {
            }

            @Override
            public void onAdClicked(AdSdkViewInterface sdkAd, SdkAdRequestWrapper request) {
            }
        },AdSdkVendor.BORING_API,RequestType.REWARD_VIDEO,extras);


    }

    /**
     * A requestCode of -1 is passed when the caller gives none.
     */
    public void  playRewardVideo(FragmentActivity activity,SdkAdRequestWrapper sdkAdRequestWrapper){
        this.playRewardVideo(activity,-1,sdkAdRequestWrapper);
    }
    @SuppressLint("CommitTransaction")
    public void  playRewardVideo(FragmentActivity activity, int requestCode, SdkAdRequestWrapper sdkAdRequestWrapper){
        toutiaoSdk.playRewardVideo(activity,sdkAdRequestWrapper);
        boringSdk.playRewardVideo(activity,requestCode,sdkAdRequestWrapper);
        gdtSdk.playRewardVideo(activity,sdkAdRequestWrapper);
        tmTaskSdk.playRewardVideo(activity,sdkAdRequestWrapper);
    }


    /**
     * This is true when the boring, toutiao or gdt vendor reports completion.
     */
    public boolean isRewardVideoComplete(){
        return boringSdk.isRewardVideoComplete() || toutiaoSdk.isRewardVideoComplete() || gdtSdk.isRewardVideoComplete();
    }

    public void clearRewardVideo(){
        boringSdk.clearRewardVideo();
        toutiaoSdk.clearRewardVideo();
        gdtSdk.clearRewardVideo();
        tmTaskSdk.clearRewardVideo();
    }

    public AdDataResult<List<AdData>> getRewardVideoBoringResult(){
        return  boringSdk.getRewardVideoBoringResult();
    }

    public void onTouch(MotionEvent motionEvent){
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState){
    }


   /**
    * Load-next messages are handled here, so queued loads always start on the main thread.
    */
   private Handler mainHandler = new Handler(Looper.getMainLooper()){
       @Override
       public void handleMessage(Message msg) {
           if (msg.what == MESSAGE_LOAD_NEXT) {
               loadNextRequest();
           }
       }
   };

   private synchronized boolean removeLoadingWrapper(SdkAdRequestWrapper wrapper){
       return loadingRequests.remove(wrapper);
   }

    public Context getContext() {
        return context;
    }
}
