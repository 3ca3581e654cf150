/*
 * Loads an interaction ad and shows it over an activity. connect sends an SdkNetRequest; on a view
 * ad, it installs a forwarding action listener and forwards the load to the caller's request.
 * render records the activity and shows the ad when the ad has loaded and the activity is valid
 * and, for a FragmentActivity, resumed. Either call may come first, because a load renders again
 * into the last activity recorded. Host destruction reaches the ad through a lifecycle observer.
 */
package com.ad.session.interact;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.ad.SDKAdLoader;
import com.ad.common.RequestType;
import com.ad.config.AdSdkDataInterface;
import com.ad.config.AdSdkViewInterface;
import com.ad.config.InteractionAdSdkViewInterface;
import com.ad.model.bean.ad.BoringRequestExtras;
import com.ad.network.SdkNetRequest;
import com.ad.session.ConnectSession;
import com.ad.session.SessionBuilder;
import com.ad.utils.StringUtils;
import com.ad.vendor.gdt.GdtInteractViewWrapper;
import com.ad.vendor.tt.TTInteractionExpressADImpl;
import com.base.common.tools.system.ActivityUtil;

import java.lang.ref.WeakReference;

public class InteractionSession implements ConnectSession, LifecycleObserver {
    private final Context context;
    private final InteractionAdRequest adRequest;
    private final InteractionAdSdkViewInterface.ActionListener listener;
    private final RequestType requestType;
    private final BoringRequestExtras extras;

    private AdSdkViewInterface viewAd;
    /**
     * Set only once a supported ad type is rendered, so an ad is rendered at most once per
     * session.
     */
    private boolean rendered;
    /**
     * Weak, so a pending ad does not keep a finished activity alive. Written by every render call,
     * even one that does not render.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Passed to the loaded ad so its actions reach the caller's listener. Null checks make the
     * caller's listener optional.
     */
    private final InteractionAdSdkViewInterface.ActionListener forwardingListener = new SimpleInteractiveActionListener() {
        @Override
        public void onActionCloseClick() {
            if (listener != null) {
                listener.onActionCloseClick();
            }
        }

        @Override
        public void onTranslationViewClick() {
            if (listener != null) {
                listener.onTranslationViewClick();
            }
        }

        @Override
        public void onAdClose() {
            if (listener != null) {
                listener.onAdClose();
            }
        }

        @Override
        public void onAdClick() {
            if (listener != null) {
                listener.onAdClick();
            }
        }

        @Override
        public void onAdDislikeClick() {
            if (listener != null) {
                listener.onAdDislikeClick();
            }
        }

        @Override
        public Activity getActivity() {
            // Returns the activity given to the most recent render call, if it is still alive.
            return activityRef.get();
        }
    };

    public InteractionSession(Builder builder) {
        this.context = builder.activity;
        this.listener = builder.listener;
        this.adRequest = builder.adRequest;
        this.requestType = builder.requestType;
        this.extras = builder.extras;
    }

    @Override
    public void connect() {
        new SdkNetRequest.Builder()
                .ctx(context)
                .extras(extras)
                .requestType(requestType)
                .requestId(StringUtils.requireIdNotNull(extras, requestType))
                .requestToken(StringUtils.requireTokenNotNull(extras, requestType))
                .request(new InteractionAdRequest() {
                    @Override
                    public void onAdLoaded(AdSdkViewInterface ad, SDKAdLoader.SdkAdRequestWrapper wrapper) {
                        viewAd = ad;
                        if (viewAd != null) {
                            viewAd.setAdInteractiveListener(forwardingListener);
                        }

                        if (adRequest != null) {
                            adRequest.onAdLoaded(ad, wrapper);
                        }

                        // Covers render being called before the ad arrived; without this, the ad
                        // would wait for another render call.
                        if (activityRef != null
                                && activityRef.get() != null) {
                            render(activityRef.get());
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (adRequest != null) {
                            adRequest.onAdClose();
                        }
                    }


                    @Override
                    public void onAdLoaded(AdSdkDataInterface data) {

                    }

                    @Override
                    public void onAdClicked(AdSdkViewInterface ad, SDKAdLoader.SdkAdRequestWrapper wrapper) {
                        if (adRequest != null) {
                            adRequest.onAdClicked(ad, wrapper);
                        }
                    }

                    @Override
                    public void onNoAd(SDKAdLoader.SdkAdRequestWrapper wrapper, String msg) {
                        if (adRequest != null) {
                            adRequest.onNoAd(wrapper, msg);
                        }

                    }
                })
                .build()
                .request();
    }

    public void render(Activity activity) {
        activityRef = new WeakReference<>(activity);
        // The reference is stored before this check, so a call made before loading, or before
        // resume, still lets the later load render into this activity.
        if (ActivityUtil.validActivity(activity)
                && !rendered) {

            if (activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                if (!fragmentActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    return;
                }
            }

            // Ads of other types, including a null viewAd before loading, leave rendered false, so
            // a later call can try again.
            if (viewAd instanceof TTInteractionExpressADImpl) {
                rendered = true;
                TTInteractionExpressADImpl ad = (TTInteractionExpressADImpl) viewAd;
                ad.render(activity);

            } else if (viewAd instanceof GdtInteractViewWrapper) {
                rendered = true;
                GdtInteractViewWrapper gdtInteractViewWrapper = (GdtInteractViewWrapper) viewAd;
                gdtInteractViewWrapper.render(activity);
            }

            // Registered only after the validity and resume checks pass, so ON_DESTROY reaches
            // onHostDestroy only for activities that got this far.
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver(this);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onHostDestroy() {

        // Only the two renderable ad types are destroyed; anything else is left as is.
        if (viewAd instanceof TTInteractionExpressADImpl) {
            TTInteractionExpressADImpl ad = (TTInteractionExpressADImpl) viewAd;
            ad.destroy();
        } else if (viewAd instanceof GdtInteractViewWrapper) {
            GdtInteractViewWrapper gdtInteractViewWrapper = (GdtInteractViewWrapper) viewAd;
            gdtInteractViewWrapper.destroy();
        }
    }

    public static class Builder extends SessionBuilder<Builder, InteractionSession> {
        private InteractionAdRequest adRequest;
        private InteractionAdSdkViewInterface.ActionListener listener;

        /**
         * Defaults to COIN_DIALOG with empty extras, so build works without either one being set.
         */
        public Builder() {
            this.requestType = RequestType.COIN_DIALOG;
            this.extras = new BoringRequestExtras();
        }

        public Builder request(InteractionAdRequest adRequest) {
            this.adRequest = adRequest;
            return this;
        }

        public Builder actionListener(InteractionAdSdkViewInterface.ActionListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public InteractionSession build() {
            return new InteractionSession(this);
        }
    }
}
