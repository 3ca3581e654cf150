/*
 * Shows one native feed ad in a FrameLayout, taking server ad data through an SDK loader to either
 * an SDK-supplied template view or a layout filled from native ad fields. initData must run first;
 * it stores the activity, loader and clickable container and inflates the layout. registerRequest
 * sets the session, whether to render at once, and the size and stats extras. inflateAdDataResult
 * starts the SDK load, and its callbacks either render straight away or hold the result until
 * render() is called. Visible time is summed from window visibility changes and reported once by
 * destroy, which detaching from the window triggers.
 */
package com.ad.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ad.BoAdManager;
import com.ad.SDKAdLoader;
import com.ad.boring.BoringAdDataUtil;
import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.ad.config.AdSdkDataInterface;
import com.ad.config.AdSdkViewInterface;
import com.ad.model.bean.ad.BoringRequestExtras;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.model.bean.ad.boring.AdDataResult;
import com.ad.model.bean.ad.extras.DurationBoExtras;
import com.ad.session.express.NativeAdRequest;
import com.ad.session.express.NativeRenderView;
import com.ad.stats.AdInfoFormatter;
import com.ad.vendor.gdt.GDTAdSdkData;
import com.advertisement.core.R;
import com.base.common.arch.loader.ImageLoader;
import com.base.common.tools.system.ActivityUtil;
import com.base.common.tools.system.AndroidUtil;
import com.base.common.tools.system.ToastManager;
import com.base.common.tools.system.ViewUtil;
import com.base.common.tools.view.ViewUtils;
import com.base.config.multiapps.Config;
import com.base.statistic.stats_own.DurationStatistic;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public class NativeFeedAdView extends FrameLayout implements NativeRenderView {
    protected ImageView mImageAdThumbnail;
    protected ImageView mImageAdLogo;
    protected TextView mTextAdTitle;
    protected TextView mTextAdDesc;
    protected TextView mTextAdDetail;
    protected NativeViewCallback mCallback;
    protected View adWrapper;
    /**
     * This is the container passed to GDT data on exposure; initData rejects a null one.
     */
    protected NativeAdContainer mFrameAdContentRoot;
    protected NativeAdRequest mSessionRequest;

    private RequestType requestType;
    Activity activity;
    SDKAdLoader sdkAdLoader;
    private View adLayoutView;
    private int layoutResId = 0;
    ImageView textLogo;
    ImageView toutiaoLogo;
    AdData adData;
    /**
     * pendingView and pendingData hold the template view or native data that arrived before
     * rendering was allowed. pendingView is also set when the view is shown at once, so destroy
     * can still reach it.
     */
    private AdSdkViewInterface pendingView;
    private AdSdkDataInterface pendingData;
    AdSdkDataInterface renderedData;
    boolean fakeCloseDisabled = false;
    /**
     * Set only by the template-view path in showViewAd, never by renderAd.
     */
    boolean rendered = false;
    boolean destroyed = false;
    private boolean contentAddedFlag = false;
    ViewGroup detailContainer;
    private boolean readyToRender;
    private BoringRequestExtras requestExtras;
    private boolean dislikeClicked;
    private int measuredWidth;
    /**
     * Timing only starts once an ad is shown. visibleSince is the start of the open visible span
     * in milliseconds, or -1 after a hide. accumulatedDuration sums the closed spans.
     */
    boolean exposed;
    private long visibleSince;
    private long accumulatedDuration;
    View clickTarget = null;
    private ImageView playCenterIcon;

    public NativeFeedAdView(@NonNull Context context) {
        super(context);
    }

    public NativeFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NativeFeedAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initData(RequestType requestType, Activity activity, SDKAdLoader requester, NativeAdContainer frameAdContentRoot, int layoutResId) {
        this.requestType = requestType;
        this.activity = activity;
        this.sdkAdLoader = requester;
        // With no loader the method returns before initViews, so the layout and view fields stay
        // null and renderAd would fail.
        if (sdkAdLoader == null) return;
        mFrameAdContentRoot = frameAdContentRoot;
        if (mFrameAdContentRoot == null) throw new NullPointerException("ad need a clickable container");
        // A layout id of 0 selects the default coin-dialog layout; any other id must contain every
        // view id that initViews looks up.
        this.layoutResId = layoutResId == 0 ? R.layout.ad_layout_coin_new_dialog_bottom_ad_net_earn_new : layoutResId;
        // Adds a placeholder child as wide as this view (-1 is MATCH_PARENT) and 1 px tall;
        // showViewAd's removeAllViews later discards it.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, 1);
        addView(new View(activity), layoutParams);
        initViews();
    }

    @Override
    public void registerRequest(NativeAdRequest request, boolean renderImmediately, @Nullable BoringRequestExtras requestExtras) {
        mSessionRequest = request;
        this.readyToRender = renderImmediately;
        this.requestExtras = requestExtras;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Spans are counted only after an ad has been shown. Example: visible at t=1000 and hidden
        // at t=4000 adds 3000 ms. Setting -1 on hide keeps a second hide from counting the span
        // again.
        if (exposed) {
            if (visibility == View.VISIBLE) {
                visibleSince = System.currentTimeMillis();
            } else {
                if (visibleSince > 0)
                    accumulatedDuration += System.currentTimeMillis() - visibleSince;
                visibleSince = -1;
            }
        }
    }

    private void initViews() {
        // Inflated without attaching; renderAd adds it to this view once, and only on the
        // native-data path.
        adLayoutView = LayoutInflater.from(activity).inflate(layoutResId, this, false);
        // The whole view is the animated and clicked wrapper.
        adWrapper = this;
        mImageAdThumbnail = (ImageView) ViewUtils.requireViewNotNull(adLayoutView, R.id.iv_coin_new_dialog_ad_thumbnail);
        mImageAdLogo = (ImageView) ViewUtils.requireViewNotNull(adLayoutView, R.id.iv_coin_new_dialog_ad_logo);
        mTextAdTitle = (TextView) ViewUtils.requireViewNotNull(adLayoutView, R.id.tv_coin_new_dialog_ad_title);
        mTextAdDesc = (TextView) ViewUtils.requireViewNotNull(adLayoutView, R.id.tv_coin_new_dialog_ad_desc);
        mTextAdDetail = (TextView) ViewUtils.requireViewNotNull(adLayoutView, R.id.tv_coin_new_dialog_ad_detail);
        textLogo = (ImageView) ViewUtils.requireViewNotNull(adLayoutView, R.id.ad_text_logo_lite);
        toutiaoLogo = (ImageView) ViewUtils.requireViewNotNull(adLayoutView, R.id.ad_toutiao_logo_lite);
        detailContainer = (ViewGroup) ViewUtils.requireViewNotNull(adLayoutView, R.id.ll_coin_new_dialog_ad_detail_container);
        playCenterIcon = (ImageView) ViewUtils.requireViewNotNull(adLayoutView, R.id.iv_lock_screen_play_center);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only positive widths are kept, so a later zero-width pass cannot erase the last real
        // width.
        if (getMeasuredWidth() > 0) {
            measuredWidth = getMeasuredWidth();
        }
    }

    @Override
    public void inflateAdDataResult(AdDataResult<List<AdData>> data) {
        // Only the first AdData is used. Nothing happens for an empty result or a type other than
        // "sdk", so no session callback fires.
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            adData = data.getData().get(0);
            if ("sdk".equalsIgnoreCase(adData.getType())) {
                SDKAdLoader.SdkAdRequetExtras extras = new SDKAdLoader.SdkAdRequetExtras();
                SDKAdLoader.SdkAdRequetExtras.getParamsByBoringData(extras, adData);
                extras.boringData = adData;
                // The vendor is TOUTIAO unless the source name matches GDT or KUAISHOU, ignoring
                // case.
                AdSdkVendor sourceType = AdSdkVendor.TOUTIAO;
                if (AdSdkVendor.GDT.name.equalsIgnoreCase(adData.getSource())) {
                    sourceType = AdSdkVendor.GDT;
                }
                if (AdSdkVendor.KUAISHOU.name.equalsIgnoreCase(adData.getSource())) {
                    sourceType = AdSdkVendor.KUAISHOU;
                }

                // The measured pixel width is turned into dp as the template width. For example,
                // 1080 px on a density-3 screen gives about 360 dp. Positive sizes in
                // requestExtras then override it.
                if (measuredWidth > 0) {
                    extras.expressViewWidth = ViewUtil.px2dp(BoAdManager.getApplication(), measuredWidth);
                }

                if (this.requestExtras != null) {
                    if (this.requestExtras.width > 0) {
                        extras.expressViewWidth = this.requestExtras.width;
                    }
                    if (this.requestExtras.height > 0) {
                        extras.expressViewHeight = this.requestExtras.height;
                    }
                }
                sdkAdLoader.loadSdkAd(new SDKAdLoader.SdkAdRequest() {
                    @Override
                    public void onAdLoaded(AdSdkViewInterface view, SDKAdLoader.SdkAdRequestWrapper wrapper) {
                        // The loader can answer with a template view or with native data; each
                        // goes to its own handler.
                        onTempAdLoaded(view, wrapper);
                    }
                    @Override
                    public void onAdClicked(AdSdkViewInterface view, SDKAdLoader.SdkAdRequestWrapper wrapper) {
                        notifyAdClicked(view, wrapper);
                    }

                    @Override
                    public void onAdLoaded(AdSdkDataInterface data) {
                        onNativeAdLoaded(data);
                    }

                    @Override
                    public void onNoAd(SDKAdLoader.SdkAdRequestWrapper wrapper, String reason) {
                        if (mSessionRequest != null) mSessionRequest.onNoAd(wrapper, reason);
                    }
                }, sourceType, requestType, extras);
            }
        }
    }

    public void onTempAdLoaded(AdSdkViewInterface data, SDKAdLoader.SdkAdRequestWrapper wrapper) {
        if (readyToRender) {
            // The view is kept in both branches so that render() and destroy() can find it later.
            pendingView = data;
            showViewAd(data, wrapper);
        } else {
            pendingView = data;
        }
        // The session is told about the load whether or not the view was shown.
        if (mSessionRequest != null) mSessionRequest.onAdLoaded(data, wrapper);
    }

    public void onNativeAdLoaded(AdSdkDataInterface data) {
        // An ad handed in from outside (a preloaded one) brings its server data in its wrapper.
        if (adData == null) adData = data.getSdkAdRequestWrapper().sdkAdRequetExtras.boringData;
        // When rendered at once, the data is not stored as pending; renderAd records it as
        // renderedData instead.
        if (readyToRender) {
            renderAd(data, adData);
        } else {
            pendingData = data;
        }
        if (mSessionRequest != null) mSessionRequest.onAdLoaded(data);
    }

    private void notifyAdClicked(AdSdkViewInterface data, SDKAdLoader.SdkAdRequestWrapper wrapper) {
        if (mSessionRequest != null) mSessionRequest.onAdClicked(data, wrapper);
    }

    @Override
    public void render() {
        // After this, later loads render straight away instead of waiting.
        if (!readyToRender) readyToRender = true;
        // A held template view takes priority over held native data. Native data is drawn only
        // when adData is known, otherwise it stays held.
        if (pendingView != null) {
            showViewAd(pendingView, null);
        } else if (pendingData != null) {
            if (adData != null) renderAd(pendingData, adData);
        }
    }

    @Override
    public boolean isDislikeClicked() {
        return dislikeClicked;
    }

    private void showViewAd(final AdSdkViewInterface data, SDKAdLoader.SdkAdRequestWrapper wrapper) {
        // Starts the visible-time span and marks the view exposed, so visibility changes are
        // counted from now on.
        visibleSince = System.currentTimeMillis();
        exposed = true;
        setVisibility(VISIBLE);
        rendered = true;
        this.setBackgroundColor(Color.WHITE);
        // Clears the placeholder and any earlier content, so only the template view is shown.
        removeAllViews();
        View view = data.getDisplayView();
        // A View can have only one parent, and addView would throw if the template were still
        // attached elsewhere, so it is detached first.
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup adRender = (ViewGroup) parent;
            adRender.removeView(view);
        }
        addView(view);
        data.setAdInteractiveListener(new AdSdkViewInterface.AdInteractiveListener() {
            @Override
            public void onAdClick() {
                if (data.isDownload()) {
                    try {
                        ToastManager.ToastWrapper wrapper = ToastManager.makeText(getContext(), null, Toast.LENGTH_SHORT);
                        wrapper.toast.setText("已开始下载");
                        wrapper.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (mCallback != null) {
                    mCallback.onAdClick();
                }
                // Removing this view from its parent detaches it, and the detach runs destroy.
                dismissInteractionView();
            }

            @Override
            public void onAdDislikeClick() {
                dislikeClicked = true;
                dismissInteractionView();
                // The session, when present, gets the dislike instead of the deprecated callback;
                // only one of them is told.
                if (mSessionRequest != null) {
                    mSessionRequest.onDisLikeClicked(false);
                } else if (mCallback != null) {
                    mCallback.onAdDislikeClick();
                }
            }

            @Override
            public Activity getActivity() {
                return NativeFeedAdView.this.activity;
            }
        });

        if (mCallback != null) {
            mCallback.onAdRender();
        }

    }

    protected void dismissInteractionView() {
        // Does nothing when the view has no ViewGroup parent.
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            group.removeView(this);
        }
    }

    public void renderAd(final AdSdkDataInterface data, final AdData adData) {
        // Exposure and timing start before the activity check, so an invalid activity still opens
        // a visible span, although nothing is drawn.
        exposed = true;
        visibleSince = System.currentTimeMillis();
        if (ActivityUtil.inValidActivity(activity)) {
            return;
        }
        this.setBackgroundColor(Color.WHITE);
        // The flag keeps the layout from being added twice when the view renders again.
        if (!contentAddedFlag) {
            this.addView(adLayoutView);
            contentAddedFlag = true;
        }
        // GDT ends up with only the text logo visible: both logos are hidden here, then the GDT
        // branch below hides the Toutiao logo and shows the text logo. KUAISHOU gets the gray
        // label in the Toutiao logo slot and no play icon. Any other source keeps the layout's
        // defaults.
        if (AdSdkVendor.GDT.name.equalsIgnoreCase(adData.getSource())) {
            textLogo.setVisibility(INVISIBLE);
            toutiaoLogo.setVisibility(INVISIBLE);
        }
        if (AdSdkVendor.KUAISHOU.name.equalsIgnoreCase(adData.getSource())) {
            textLogo.setVisibility(INVISIBLE);
            toutiaoLogo.setImageResource(R.drawable.test_ad_label_gray);
            playCenterIcon.setVisibility(View.GONE);
        } else if (AdSdkVendor.GDT.name.equalsIgnoreCase(adData.getSource())) {
            toutiaoLogo.setVisibility(GONE);
            textLogo.setVisibility(View.VISIBLE);
        }
        renderedData = data;
        ImageLoader.getInstance().loadNet(mImageAdLogo, data.getIcon(), R.color.white);
        mTextAdTitle.setText(data.getTitle());
        mTextAdDesc.setText(data.getContent());
        mTextAdDetail.setText(data.getCreativeText());
        // The wrapper slides up over 200 ms, from one full height below to its resting place, once
        // the thumbnail loads. On a failed load nothing changes.
        ImageLoader.getInstance().loadNetWithDrawable(activity, data.getImageUrl(), R.color.transparent, new ImageLoader.GetDrawableCallback() {
            @Override
            public void onDrawableResponse(Drawable drawable) {
                adWrapper.setVisibility(View.VISIBLE);
                mImageAdThumbnail.setImageDrawable(drawable);
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                        0, Animation.RELATIVE_TO_SELF, 1,
                        Animation.RELATIVE_TO_SELF, 0);
                translateAnimation.setDuration(200);
                adWrapper.startAnimation(translateAnimation);
            }

            @Override
            public void onLoadFailed(Drawable drawable) {

            }
        });
        BoringAdDataUtil.onExpose(activity, adData, data.getTitle(), data.isDownload(), data.getPkg());
        clickTarget = adWrapper;
        // GDT data is exposed with the clickable NativeAdContainer and the wrapper; other vendors
        // get only the click target.
        if (data instanceof GDTAdSdkData) {
            data.onExpose(mFrameAdContentRoot, RequestType.DETAIL_BIG, (ViewGroup) adWrapper);
        } else {
            data.onExpose(clickTarget, RequestType.DETAIL_BIG);
        }


        // The KUAISHOU video is sized to the available width minus a margin on each side, at a
        // 1.78 width-to-height ratio. For a width of 1080 and a margin of 30, this gives 1020 wide
        // and (int)(1020/1.78) = 573 high.
        if (AdSdkVendor.KUAISHOU.name.equalsIgnoreCase(adData.getSource())) {
            int width;
            int margin;
            if (Config.isNewsApp) {
                width = AndroidUtil.getScreenWidth(BoAdManager.getApplication());
                margin = BoAdManager.getApplication().getResources().getDimensionPixelSize(R.dimen.pop_window_ad_big_image_margin_net_earn);
            } else {
                width = BoAdManager.getApplication().getResources().getDimensionPixelSize(R.dimen.pop_window_ad_width);
                margin = BoAdManager.getApplication().getResources().getDimensionPixelSize(R.dimen.pop_window_ad_big_image_margin);
            }

            width -= margin * 2;
            data.bindVideo(adWrapper, width, (int) (width / 1.78));
        }

        data.setAdInteractiveListener(new AdSdkDataInterface.AdInteractiveListener() {
            @Override
            public void onAdClick() {
                // Unlike the template path, a click here keeps this view in place. It forwards the
                // click to the SDK with clickTarget, reports it, and shows a download toast when
                // needed.
                data.onClick(clickTarget);
                BoringAdDataUtil.onClick(activity, adData);
                if (data.isDownload()) {
                    ToastManager.ToastWrapper wrapper = ToastManager.makeText(NativeFeedAdView.this.activity, null, Toast.LENGTH_SHORT);
                    wrapper.toast.setText("已开始下载");
                    wrapper.show();
                }
                if (mCallback != null) {
                    mCallback.onAdClick();
                }
            }
        });

        if (mCallback != null) {
            mCallback.onAdRender();
        }
    }

    @Override
    public void destroy() {
        // The flag makes this run only once, even with repeated detaches. Only one object is
        // released, chosen in this order: rendered data, then held data, then the template view.
        if (!destroyed) {
            destroyed = true;
            if (renderedData != null) {
                renderedData.destroy();
            } else if (pendingData != null) {
                pendingData.destroy();
            } else if (pendingView != null) {
                pendingView.destroy();
            }
            // Time is reported only when the stats extras are a DurationBoExtras. The open span is
            // closed first. For example, 3000 ms already summed plus visible since t=10000 with
            // now at t=12500 reports 5500 ms.
            if (requestExtras != null && requestExtras.statsExtras instanceof DurationBoExtras) {
                DurationBoExtras extras = (DurationBoExtras) requestExtras.statsExtras;
                if (visibleSince > 0)
                    accumulatedDuration += System.currentTimeMillis() - visibleSince;
                new DurationStatistic.Builder("duration").setPageType(extras.pType).setDuration(accumulatedDuration)
                        .setTag(AdInfoFormatter.format(adData)).build().sendStatistic();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDetachedAdView();
    }

    /**
     * Subclasses can override this hook to change whether detaching releases the ad.
     */
    protected void onDetachedAdView() {
        destroy();
    }

    @Deprecated
    public void setCallback(NativeViewCallback callback) {
        // The callback gets render and click events, and dislike events only when no session
        // request is registered.
        this.mCallback = callback;
    }

    public void setBigImageBackground(Drawable background) {
        // Has no effect until initViews has run.
        if (mImageAdThumbnail != null) mImageAdThumbnail.setBackgroundDrawable(background);
    }

    public boolean showTemplateFakeClose() {
        // Only the template-view path sets rendered, so native-data ads always return false here.
        return !fakeCloseDisabled && rendered;
    }
}
