/*
 * Shows one interstitial-style ad inside a caller-supplied click container. The ad is either a
 * view rendered by the SDK or a data ad bound into an inflated layout. initData stores the
 * activity and loader and inflates the layout without attaching it, and registerRequest stores the
 * callback and the autoRender choice. inflateAdDataResult then takes the first AdData and asks
 * SDKAdLoader for an ad from the vendor named by its source. A loaded ad is drawn at once or held
 * as pending until render(). Visible time is summed across window visibility changes and sent as a
 * duration statistic by destroy, which also runs on detach.
 */
package com.ad.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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
import com.advertisement.core.R;
import com.base.common.arch.loader.ImageLoader;
import com.base.common.tools.system.AndroidUtil;
import com.base.common.tools.system.ToastManager;
import com.base.common.tools.system.ViewUtil;
import com.base.common.tools.view.ViewUtils;
import com.base.common.widget.ExtendImageView;
import com.base.statistic.stats_own.DurationStatistic;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

/**
 * 模版插屏廣告
 */
public class NativeInteractionAdView extends FrameLayout implements NativeRenderView {

    // status
    private boolean destroyed;
    /**
     * Set only by the template ad's dislike callback and exposed through isDislikeClicked.
     */
    private boolean dislikeClicked;
    /**
     * Becomes true once either render path has run, and gates visibility timing in
     * onWindowVisibilityChanged.
     */
    boolean rendered;


    /**
     * Makes sure inflatedView is added to this layout at most once, however often bindDataAd runs.
     */
    private boolean viewAdded = false;
    /**
     * When false, a loaded ad is kept in pendingViewAd or pendingDataAd until render() is called.
     */
    private boolean autoRender;

    // requests
    SDKAdLoader adLoader;
    private RequestType requestType;
    Activity activity;

    // 广告数据
    private NativeAdRequest adRequest;
    private AdData adData;
    /**
     * Besides holding ads that wait for render(), these keep the ad last shown so destroy can
     * release it.
     */
    private AdSdkViewInterface pendingViewAd;
    private AdSdkDataInterface pendingDataAd;
    AdSdkDataInterface dataAd;
    private BoringRequestExtras requestExtras;

    // views
    TextView titleView;
    TextView contentView;
    ExtendImageView bigImageView;
    ImageView logoView;
    TextView creativeButton;
    View wrapperView;
    CardView templateWrapper;
    private NativeAdContainer clickContainer;
    /**
     * Zero means none is chosen yet; initData replaces it with the caller's layout or the default
     * interaction layout.
     */
    private int layoutId = 0;
    boolean templateShown = false;
    ImageView textLogoView;
    ImageView toutiaoLogoView;

    /**
     * Inflated with this as parent only for layout params; it becomes a child solely through
     * bindDataAd.
     */
    private View inflatedView;
    /**
     * Last positive measured width in pixels, later converted to dp as the requested template
     * width.
     */
    private int expressWidth;

    public NativeInteractionAdView(@NonNull Context context) {
        super(context);
    }

    public NativeInteractionAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeInteractionAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NativeInteractionAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initData(RequestType requestType, Activity activity, SDKAdLoader adLoader, NativeAdContainer adContainer, int layoutResId) {
        this.requestType = requestType;
        this.activity = activity;
        this.adLoader = adLoader;
        if (adLoader == null) {
            return;
        }
        this.clickContainer = adContainer;
        if (this.clickContainer == null) {
            throw new NullPointerException("ad need a clickable container");
        }
        this.layoutId = layoutResId != 0 ? layoutResId : R.layout.ad_layout_interaction_view;
        // 设置一个透明view占位
        this.addView(new View(activity), new LayoutParams(-1, 1));
        inflateLayout();
    }

    /**
     * Start of the current visible span in epoch milliseconds; -1 means no span is running.
     */
    private long visibleStartTime;
    /**
     * Milliseconds of visibility summed from closed spans, excluding any span still open.
     */
    private long visibleDuration;

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (rendered) {
            if (visibility == View.VISIBLE) {
                visibleStartTime = System.currentTimeMillis();
            } else {
                if (visibleStartTime > -1) {
                    visibleDuration += (System.currentTimeMillis() - visibleStartTime);
                }
                visibleStartTime = -1;
            }
        }
    }


    @Override
    public void registerRequest(NativeAdRequest adRequest, boolean autoRender, BoringRequestExtras requestExtras) {
        this.adRequest = adRequest;
        this.autoRender = autoRender;
        this.requestExtras = requestExtras;
    }

    private void inflateLayout() {
        // Each lookup goes through requireViewNotNull, so the layout must contain every one of
        // these ids. wrapperView points at this first and is then replaced by the ad_wrapper
        // child.
        inflatedView = LayoutInflater.from(activity).inflate(layoutId, this, false);

        this.wrapperView = this;
        this.titleView = ViewUtils.requireViewNotNull(inflatedView, R.id.ad_title);
        this.contentView = ViewUtils.requireViewNotNull(inflatedView, R.id.ad_content);
        this.creativeButton = ViewUtils.requireViewNotNull(inflatedView, R.id.ad_creative_button);
        this.bigImageView = ViewUtils.requireViewNotNull(inflatedView, R.id.ad_big_image);
        this.logoView = ViewUtils.requireViewNotNull(inflatedView, R.id.ad_logo);
        this.wrapperView = ViewUtils.requireViewNotNull(inflatedView, R.id.ad_wrapper);
        this.textLogoView = ViewUtils.requireViewNotNull(inflatedView, R.id.ad_text_logo_lite);
        this.toutiaoLogoView = ViewUtils.requireViewNotNull(inflatedView, R.id.ad_toutiao_logo_lite);
        this.templateWrapper = ViewUtils.requireViewNotNull(inflatedView, R.id.templateAdWrapper);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A pass that measures zero keeps the earlier width instead of erasing it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(getMeasuredWidth() > 0){
            expressWidth = getMeasuredWidth();
        }
    }

    @Override
    public void inflateAdDataResult(AdDataResult<List<AdData>> result) {
        if (result == null || result.getData() == null || result.getData().size() <= 0) {
            if (adRequest != null) {
                adRequest.onNoAd(null, "data is empty");
            }
            return;
        }
        List<AdData> adDataList = result.getData();
        adData = adDataList.get(0);
        if ("sdk".equalsIgnoreCase(adData.getType())) {
            final SDKAdLoader.SdkAdRequetExtras extras = new SDKAdLoader.SdkAdRequetExtras();
            SDKAdLoader.SdkAdRequetExtras.getParamsByBoringData(extras, adData);
            // Width precedence: the measured width converted by px2dp, then a positive
            // requestExtras.width overrides it. Example: if px2dp gives 360 and
            // requestExtras.width is 300, 300 is requested.
            if (expressWidth > 0) {
                extras.expressViewWidth = ViewUtil.px2dp(BoAdManager.getApplication(), expressWidth);
            }
            if (requestExtras != null) {
                if (requestExtras.width > 0) {
                    extras.expressViewWidth = requestExtras.width;
                }
                if (requestExtras.height > 0) {
                    extras.expressViewHeight = requestExtras.height;
                }
            }
            // TOUTIAO is the fallback for any source that does not match the GDT or KUAISHOU name,
            // compared case-insensitively.
            AdSdkVendor vendor = AdSdkVendor.TOUTIAO;
            if (AdSdkVendor.GDT.name.equalsIgnoreCase(adData.getSource())) {
                vendor = AdSdkVendor.GDT;
            } else if (AdSdkVendor.KUAISHOU.name.equalsIgnoreCase(adData.getSource())) {
                vendor = AdSdkVendor.KUAISHOU;
            }
            adLoader.loadSdkAd(new SDKAdLoader.SdkAdRequest() {
                @Override
                public void onAdLoaded(AdSdkViewInterface viewAd, SDKAdLoader.SdkAdRequestWrapper wrapper) {
                    onViewAdLoaded(viewAd, wrapper);
                }

                @Override
                public void onAdLoaded(AdSdkDataInterface dataAd) {
                    onDataAdLoaded(dataAd);
                }

                @Override
                public void onNoAd(SDKAdLoader.SdkAdRequestWrapper wrapper, String error) {
                    if (adRequest != null) {
                        adRequest.onNoAd(wrapper, error);
                    }
                }

                @Override
                public void onAdClicked(AdSdkViewInterface viewAd, SDKAdLoader.SdkAdRequestWrapper wrapper) {

                }
            }, vendor, requestType, extras);
        }
    }

    /**
     * adRequest is notified of the load whether the ad was drawn now or stored for render().
     */
    private void onViewAdLoaded(AdSdkViewInterface viewAd, SDKAdLoader.SdkAdRequestWrapper wrapper) {
        if (autoRender) {
            renderTemplateAd(viewAd, wrapper);
        } else {
            pendingViewAd = viewAd;
        }
        if (adRequest != null) {
            adRequest.onAdLoaded(viewAd, wrapper);
        }
    }

    private void onDataAdLoaded(AdSdkDataInterface dataAd) {
        if (autoRender) {
            bindDataAd(dataAd, adData);
        } else {
            this.pendingDataAd = dataAd;
        }
        if (adRequest != null) {
            adRequest.onAdLoaded(dataAd);
        }
    }

    @Override
    public void render() {
        if (!autoRender) {
            autoRender = true;
        }
        if (pendingViewAd != null) {
            renderTemplateAd(pendingViewAd, null);
        } else if (pendingDataAd != null && adData != null) {
            bindDataAd(pendingDataAd, adData);
        }
    }

    @Override
    public boolean isDislikeClicked() {
        return dislikeClicked;
    }

    public void renderTemplateAd(AdSdkViewInterface pendingViewAd, SDKAdLoader.SdkAdRequestWrapper wrapper) {
        // Opens a visible span and clears every child, including the placeholder and any bound
        // data layout, before the SDK view is added with no padding on white.
        visibleStartTime = System.currentTimeMillis();
        rendered = true;
        this.setVisibility(VISIBLE);
        this.removeAllViews();
        setBackgroundColor(0xffffffff);
        templateShown = true;
        final AdSdkViewInterface viewAd = pendingViewAd;
        // Kept so destroy can release this view ad.
        this.pendingViewAd = viewAd;
        View templateView = viewAd.getDisplayView();
        this.setPadding(0, 0, 0, 0);
        this.addView(templateView);
        viewAd.setAdInteractiveListener(new AdSdkViewInterface.AdInteractiveListener() {

            @Override
            public void onAdClick() {
                if (viewAd.isDownload()) {
                    try {
                        ToastManager.ToastWrapper toastWrapper = ToastManager.makeText(NativeInteractionAdView.this.getContext(), null, Toast.LENGTH_SHORT);
                        toastWrapper.toast.setText("已开始下载");
                        toastWrapper.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                removeSelf();
            }

            @Override
            public void onAdDislikeClick() {
                // Sets the flag and removes the view before notifying, passing false to
                // onDisLikeClicked.
                dislikeClicked = true;
                removeSelf();
                if (adRequest != null) {
                    adRequest.onDisLikeClicked(false);
                }
            }

            @Override
            public Activity getActivity() {
                return activity;
            }
        });
    }

    /**
     * Removing this view from an attached parent fires onDetachedFromWindow, which calls destroy.
     */
    private void removeSelf() {
        final ViewParent parent = this.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(NativeInteractionAdView.this);
        }
    }

    /**
     * Adds the inflated layout once, fills icon and texts, and loads the big image asynchronously.
     * It reports the exposure to both the data utility and the SDK, applies source-specific logo
     * or video handling, and sets a click listener.
     */
    private void bindDataAd(AdSdkDataInterface dataInterface, final AdData data) {
        if (!viewAdded) {
            addView(inflatedView);
            this.viewAdded = true;
        }
        this.rendered = true;
        visibleStartTime = System.currentTimeMillis();
        this.setBackgroundColor(0xffffffff);
        this.wrapperView.setVisibility(VISIBLE);
        // Stored so destroy releases it and render() can rebind it.
        this.pendingDataAd = dataInterface;
        final AdSdkDataInterface dataAdInterface = dataInterface;
        ImageLoader.getInstance().loadNet(logoView, dataInterface.getIcon(), R.color.white);
        titleView.setText(dataInterface.getTitle());
        contentView.setText(dataInterface.getContent());
        creativeButton.setText(dataInterface.getCreativeText());
        ImageLoader.getInstance().loadNetWithDrawable(getContext(), dataInterface.getImageUrl(), R.color.transparent,
                new ImageLoader.GetDrawableCallback() {
                    @Override
                    public void onDrawableResponse(Drawable drawable) {
                        wrapperView.setVisibility(VISIBLE);
                        bigImageView.setImageDrawable(drawable);
                        // Slides the wrapper up from one of its own heights below to its resting
                        // place, only after the image arrives.
                        TranslateAnimation translateAnimation = new TranslateAnimation(
                                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                TranslateAnimation.RELATIVE_TO_SELF, 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f
                        );
                        translateAnimation.setDuration(200);
                        wrapperView.startAnimation(translateAnimation);
                    }

                    @Override
                    public void onLoadFailed(Drawable drawable) {

                    }
                });
        BoringAdDataUtil.onExpose(getContext(), data, dataInterface.getTitle(), dataInterface.isDownload(), dataInterface.getPkg());
        dataInterface.onExpose(clickContainer, requestType, this);

        if (AdSdkVendor.KUAISHOU.name.equalsIgnoreCase(data.getSource())) {
            // Video width is screen width minus the image margin on both sides, and height is
            // width / 1.78 truncated. Example: screen 1080 and margin 30 give 1020 by 573.
            int width = AndroidUtil.getScreenWidth(BoAdManager.getApplication())
                    - BoAdManager.getApplication().getResources().getDimensionPixelSize(R.dimen.pop_window_ad_big_image_margin) * 2;
            int height = (int) (width / 1.78);
            toutiaoLogoView.setVisibility(GONE);
            textLogoView.setVisibility(VISIBLE);
            textLogoView.setImageResource(R.drawable.test_ad_label_gray);
            dataAdInterface.bindVideo(wrapperView, width, height);
        } else if (AdSdkVendor.GDT.name.equalsIgnoreCase(data.getSource())) {
            toutiaoLogoView.setVisibility(GONE);
            textLogoView.setVisibility(VISIBLE);
        }

        dataInterface.setAdInteractiveListener(new AdSdkDataInterface.AdInteractiveListener() {
            @Override
            public void onAdClick() {
                // Forwards the click to the SDK with the container and records it with the AdData
                // before the toast and removal.
                dataAdInterface.onClick(clickContainer);
                BoringAdDataUtil.onClick(NativeInteractionAdView.this.getContext(), data);
                if (dataAdInterface.isDownload()) {
                    ToastManager.ToastWrapper toastWrapper = ToastManager.makeText(NativeInteractionAdView.this.getContext(), null, Toast.LENGTH_SHORT);
                    toastWrapper.toast.setText("已开始下载");
                    toastWrapper.show();
                }
                removeSelf();
            }
        });
    }

    @Override
    public void destroy() {
        if (!destroyed) {
            destroyed = true;
            if (dataAd != null) {
                this.dataAd.destroy();
            } else if (pendingDataAd != null) {
                pendingDataAd.destroy();
            } else if (pendingViewAd != null) {
                pendingViewAd.destroy();
            }
            if (this.requestExtras != null && this.requestExtras.statsExtras instanceof DurationBoExtras) {
                DurationBoExtras durationBoExtras = (DurationBoExtras) this.requestExtras.statsExtras;
                long visibleDuration = this.visibleDuration;
                // only count the current visible span if one is running
                if (visibleStartTime > 0) {
                    visibleDuration += (System.currentTimeMillis() - visibleStartTime);
                }
                // The duration is in milliseconds, and the tag is built from the current adData.
                DurationStatistic.Builder builder = new DurationStatistic.Builder("duration");
                builder.setPageType(durationBoExtras.pType)
                        .setDuration(visibleDuration)
                        .setTag(AdInfoFormatter.format(adData))
                        .build().sendStatistic();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destroy();
    }
}
