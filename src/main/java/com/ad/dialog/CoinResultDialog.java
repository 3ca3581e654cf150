/*
 * A full-screen reward dialog whose layout and views come from a CoinResultContentView class,
 * named by the EXTRAS_VIEW argument and created by reflection in onCreate. If that class is
 * missing or cannot be created, the dialog dismisses itself and onCreateView returns null.
 * onViewCreated makes the dialog non-cancelable, lets the content view build its views, and loads
 * a bottom native ad unless the result type is 7. It also installs a back-key handler and sends an
 * exposure statistic. On dismissal it reports an outside click unless that was switched off, then
 * tells the click listener whether the positive path was taken.
 */
package com.ad.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ad.SDKAdLoader;
import com.ad.common.AdSdkVendor;
import com.ad.common.RequestType;
import com.ad.model.bean.ad.BoringRequestExtras;
import com.ad.model.bean.ad.CoinResult;
import com.ad.model.bean.ad.boring.AdData;
import com.ad.model.bean.ad.boring.AdDataResult;
import com.ad.network.AdNetworkResp;
import com.ad.view.NativeFeedAdView;
import com.ad.view.NativeViewCallback;
import com.alpha.core.base.BaseDialogFragment;
import com.advertisement.core.R;
import com.base.clog.Logger;
import com.base.common.arch.GsonUtil;
import com.base.common.arch.http.callback.ACallback;
import com.base.common.tools.view.ViewUtils;
import com.base.statistic.stats_own.AbstractStatistic;
import com.base.statistic.stats_own.ClickStatistic;
import com.base.statistic.stats_own.ExposureStatistic;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public class CoinResultDialog extends BaseDialogFragment {

    /**
     * Read from the KEY_COIN argument and may stay null; then the statistics fall back to
     * "dialog_reward_video" and the ad request to TIME_RED_PACK.
     */
    private @Nullable
    CoinResult coinResult;

    /**
     * Created in initBottomAd and passed to the native ad view; stays null when no bottom ad is
     * loaded.
     */
    private SDKAdLoader adLoader;

    NativeFeedAdView nativeFeedAdView;
    NativeAdContainer adContainer;

    public static final String KEY_COIN = "key_coin";
    public static final String KEY_REF = "key_ref";
    public static final String EXTRAS_VIEW = "CoinResultDialog.EXTRAS_VIEW";
    public static final String TAG = "coinResultDialog";
    /**
     * Page id for both statistics, taken from the KEY_REF argument; stays null when that argument
     * is absent.
     */
    public String mRefIconType;
    /**
     * Supplies the layout, builds the views and closes the dialog through dismissAndSetState; null
     * only when reflection failed.
     */
    private CoinResultContentView contentView;


    /**
     * The listener receives one onClick from onDismiss, with BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    private DialogInterface.OnClickListener clickListener;

    /**
     * Defaults to true, so any dismissal that does not go through the back key or
     * dismissAndSetState is reported in onDismiss as an outside click. That includes an ad click
     * or dislike.
     */
    boolean reportOutsideClick = true;

    /**
     * Only dismissAndSetState can set this to true; the back key resets it to false.
     */
    boolean clickedPositive = false;

    @Override
    public void onStart() {
        super.onStart();
        fullScreenParams();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts empty, so a missing EXTRAS_VIEW argument leads straight to the dismiss at the
        // end.
        String view = "";
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey(KEY_COIN)) {
                this.coinResult = arguments.getParcelable(KEY_COIN);
            }
            if (arguments.containsKey(KEY_REF)) {
                mRefIconType = arguments.getString(KEY_REF);
            }

            if (arguments.containsKey(EXTRAS_VIEW)) {
                view = arguments.getString(EXTRAS_VIEW);
            }
        }

        Logger.d(TAG, "onCreate: CoinResult " + coinResult);
        Logger.d(TAG, "onCreate: view " + view);

        if (!TextUtils.isEmpty(view)) {
            try {
                // The class needs an accessible no-argument constructor and must implement
                // CoinResultContentView. Any failure, including a failed cast, is caught and
                // leaves contentView null.
                contentView = (CoinResultContentView) Class.forName(view).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (contentView != null) {
                // init runs here, before onViewCreated calls initViews. The return skips the
                // dismiss below, which is reached only when no content view could be made.
                this.contentView.init(this, coinResult);
                return;
            }
        }
        this.dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The dialog ignores system cancel and outside touches; it closes only through the key
        // listener below, the ad callbacks or the content view.
        this.getDialog().setCancelable(false);
        this.getDialog().setCanceledOnTouchOutside(false);

        // 初始化view
        contentView.initViews(view);

        // Type 7 gets no bottom ad; a null coinResult still loads one, with the default request
        // type.
        if (coinResult == null || coinResult.getType() != 7) {
            initBottomAd(view);
        }

        this.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // A repeat count of 0 handles only the first press, not auto-repeats.
                // reportOutsideClick is cleared before dismissing so onDismiss does not send a
                // second, outside statistic; the back statistic is sent here instead, and
                // returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    clickedPositive = false;
                    reportOutsideClick = false;
                    String type;
                    if (coinResult != null) {
                        type = getClickStatisticType(coinResult.getType());
                    } else {
                        type = "dialog_reward_video";
                    }
                    sendOutsideClickStatistics(type, AbstractStatistic.Operator.back);
                    dismissAllowingStateLoss();
                    return true;
                }
                return false;
            }
        });

        String type;
        if (coinResult != null) {
            type = getExposureStatisticType(coinResult.getType());
        } else {
            type = "dialog_reward_video";
        }
        // Exposure is reported each time the view is created, after the content view and ad have
        // been set up.
        sendExposureStatistics(type);
    }

    protected void sendExposureStatistics(String type) {
        // The coin unit is compared to a fixed string. A match sends ext "diamond"; anything else,
        // including a null coinResult, sends "coin".
        boolean isDiamond = coinResult != null && "钻石".equals(coinResult.getCoinUnit());
        new ExposureStatistic.Builder().setEType(type).setPageId(mRefIconType).setExt(isDiamond ? "diamond" : "coin").build().sendStatistic();
    }

    /**
     * Maps the result type to a request type. For example, 1 gives TIME_RED_PACK, 3 or 4 give
     * SIGN_IN_DIALOG, 2 gives REWARD_VIDEO_DIALOG, 13 gives H5_COIN_DIALOG, and any other type
     * such as 9 gives COIN_DIALOG. It then renders the native feed ad and separately requests an
     * ad list from BORING_API for the same view.
     */
    private void initBottomAd(View view) {
        adLoader = new SDKAdLoader(getActivity());
        nativeFeedAdView = (NativeFeedAdView) ViewUtils.requireViewNotNull(view, R.id.nativeFeedAdView);
        adContainer = (NativeAdContainer) ViewUtils.requireViewNotNull(view, R.id.ll_dialog_coin_result_container);
        RequestType requestType = RequestType.TIME_RED_PACK;
        if (coinResult != null) {
            switch (coinResult.getType()) {
                case 1:
                    requestType = RequestType.TIME_RED_PACK;
                    break;
                case 3:
                case 4:
                    requestType = RequestType.SIGN_IN_DIALOG;
                    break;
                case 2:
                    requestType = RequestType.REWARD_VIDEO_DIALOG;
                    break;
                case 13:
                    requestType = RequestType.H5_COIN_DIALOG;
                    break;
                default:
                    requestType = RequestType.COIN_DIALOG;
                    break;
            }
        }

        // The content view chooses the container layout, so each dialog style can lay out the ad
        // differently.
        nativeFeedAdView.initData(requestType, getActivity(), adLoader, adContainer, contentView.getNativeAdContainerLayout());
        // Clicking or disliking the ad closes the dialog. Because reportOutsideClick is still true
        // at that point, onDismiss reports it as an outside click.
        nativeFeedAdView.setCallback(new NativeViewCallback() {
            @Override
            public void onAdClick() {
                dismissAllowingStateLoss();
            }

            @Override
            public void onAdRender() {
                contentView.onAdRender();
            }

            @Override
            public void onAdDislikeClick() {
                dismissAllowingStateLoss();
            }
        });

        nativeFeedAdView.render();

        /**
         * 请求无聊广告
         */
        AdNetworkResp.requestBoringAd(AdSdkVendor.BORING_API, requestType, new BoringRequestExtras(), new ACallback<AdDataResult<List<AdData>>>() {

            @Override
            public void onPreSuccess(AdDataResult<List<AdData>> result) {

            }

            @Override
            public void onSuccess(AdDataResult<List<AdData>> result) {

                List<AdData> data = result.getData();

                // The result is applied only when the list is non-empty and the ad view still
                // exists with a visible window; otherwise the response is dropped.
                if (data.size() > 0) {
                    Logger.i("InteractionActivity onSuccess: " + GsonUtil.gson().toJson(data.get(0)));
                    if (nativeFeedAdView != null && nativeFeedAdView.getWindowVisibility() == View.VISIBLE) {
                        nativeFeedAdView.inflateAdDataResult(result);
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {

                // A failed request is only logged; the ad already rendered stays as it is.
                Logger.i("InteractionActivity onFail: " + errorCode + "-----" + msg);
            }
        });
    }

    /**
     * Steps run in a fixed order: the content view is notified first, then the outside-click
     * statistic is sent unless turned off, then the listener is called. Example:
     * dismissAndSetState(true, false) sends no statistic and the listener gets BUTTON_POSITIVE.
     */
    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);

        if (contentView != null) {
            contentView.onDismiss();
        }

        if (reportOutsideClick) {
            String type;
            if (coinResult != null) {
                type = getClickStatisticType(coinResult.getType());
            } else {
                type = "dialog_reward_video";
            }
            sendOutsideClickStatistics(type, AbstractStatistic.Operator.outside);
        }

        if (clickListener != null) {
            clickListener.onClick(dialog, clickedPositive ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
        }
    }

    /**
     * The operator parameter carries either back or outside. The page id and the diamond-or-coin
     * ext are built the same way as in sendExposureStatistics.
     */
    protected void sendOutsideClickStatistics(String type, AbstractStatistic.Operator back) {
        boolean isDiamond = coinResult != null && "钻石".equals(coinResult.getCoinUnit());
        new ClickStatistic.Builder().setCType(type).setPageId(mRefIconType).setOp(back.toString()).setExt(isDiamond ? "diamond" : "coin").build().sendStatistic();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without a content view there is no layout to inflate and the dialog has already dismissed itself.
        if (contentView == null) {
            return null;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutResource() {
        // Uses contentView without a null check, so it relies on onCreate having created one.
        return contentView.getLayoutResource();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // nativeFeedAdView is null when initBottomAd never ran, as for type 7 results.
        if (nativeFeedAdView != null) {
            nativeFeedAdView.destroy();
        }

        if (contentView != null) {
            contentView.onDestroy();
        }
    }

    /**
     * Lets the content view close the dialog while choosing what the listener receives and whether
     * onDismiss sends the outside-click statistic.
     */
    public void dismissAndSetState(boolean clickedPositive, boolean reportOutsideClick) {
        this.clickedPositive = clickedPositive;
        this.reportOutsideClick = reportOutsideClick;
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Any exception from the base dismissal is printed and swallowed, so it never reaches the
        // callbacks and paths that call this.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Examples: 3 or 4 give "signin", 7 gives "dialog_coin_news", and types without a branch, such
     * as 2 or 5, fall through to "dialog_reward_video".
     */
    private String getExposureStatisticType(int coinResultType) {
        if (coinResultType == 1) {
            return "dialog_time_red_pack";
        } else if (coinResultType == 3 || coinResultType == 4) {
            return "signin";
        } else if (coinResultType == 9) {
            return "dialog_coin_long";
        } else if (coinResultType == 6) {
            return "dialog_coin_push";
        } else if (coinResultType == 7) {
            return "dialog_coin_news";
        } else if (coinResultType == 8) {
            return "dialog_coin_video";
        } else if (coinResultType == 10) {
            return "dialog_coin_h5";
        } else if (coinResultType == 11) {
            return "dialog_coin_adv";
        } else if (coinResultType == 12) {
            return "dialog_coin_feed";
        } else if (coinResultType == 13) {
            return "dialog_coin_h5_invoke";
        } else if (coinResultType == 6) {
            return "dialog_coin";
        } else {
            return "dialog_reward_video";
        }
    }

    /**
     * Same mapping as getExposureStatisticType; it is used for the back-key and outside-click
     * statistics.
     */
    public String getClickStatisticType(int coinResultType) {
        if (coinResultType == 1) {
            return "dialog_time_red_pack";
        } else if (coinResultType == 3 || coinResultType == 4) {
            return "signin";
        } else if (coinResultType == 9) {
            return "dialog_coin_long";
        } else if (coinResultType == 6) {
            return "dialog_coin_push";
        } else if (coinResultType == 7) {
            return "dialog_coin_news";
        } else if (coinResultType == 8) {
            return "dialog_coin_video";
        } else if (coinResultType == 10) {
            return "dialog_coin_h5";
        } else if (coinResultType == 11) {
            return "dialog_coin_adv";
        } else if (coinResultType == 12) {
            return "dialog_coin_feed";
        } else if (coinResultType == 13) {
            return "dialog_coin_h5_invoke";
        } else if (coinResultType == 6) {
            return "dialog_coin";
        } else {
            return "dialog_reward_video";
        }
    }
}
