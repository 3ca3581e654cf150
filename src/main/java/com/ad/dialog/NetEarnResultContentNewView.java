/*
 * Fills a reward result dialog from a CoinResult and wires up its buttons. init stores the dialog
 * and result. initViews builds the reward line and picks one of two layouts from the unit: the
 * diamond one has a collect button and a withdraw entry, and the coin one has a cancel button that
 * counts down before it can be clicked plus an optional reward video button. onAdRender later
 * reveals the video button once an ad has rendered. Collecting, cancelling and playing video each
 * dismiss the dialog and send a click statistic tagged diamond or coin, and subclasses supply the
 * wallet update.
 */
package com.ad.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ad.model.bean.ad.CoinResult;
import com.ad.video.RewardVideoBroadcastActions;
import com.ad.view.ShinningFrameLayout;
import com.advertisement.core.R;
import com.base.common.tools.system.ActivityUtil;
import com.base.common.tools.view.ViewUtils;
import com.base.statistic.stats_own.AbstractStatistic;
import com.base.statistic.stats_own.ClickStatistic;

//我的奖励-新版本-福利广告
public abstract class NetEarnResultContentNewView implements View.OnClickListener, CoinResultContentView {
    public static final String TAG = "NetEarnResultContentNewView";

    public static final String UNIT_COIN = "金币";
    public static final String UNIT_DIAMOND = "钻石";
    protected CoinResultDialog mCoinResultDialog;
    protected CoinResult mCoinResult;
    /**
     * Set only in initMiddle from the resolved unit, so it stays false before that and statistics
     * sent earlier are tagged coin.
     */
    private boolean isDiamond;
    @Override
    public void init(CoinResultDialog coinResultDialog, CoinResult coinResult) {
        this.mCoinResultDialog = coinResultDialog;
        mCoinResult = coinResult;
    }

    @Override
    public void initViews(View view) {
        initMiddle(view);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.ad_dialog_layout_coin_result_net_earn_new;
    }



    @Override
    public int getNativeAdContainerLayout() {
        return R.layout.ad_layout_coin_new_dialog_bottom_ad_net_earn_new;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onAdRender() {
        // Shows the video button whenever a button text exists, including in the diamond layout
        // and when no cancel text was given; the text and listener match the ones set in
        // initMiddle.
        if (!TextUtils.isEmpty(mCoinResult.getBtnDesc()) && mCoinResultDialog.getView() != null) {
            TextView rewardVideoButton = ViewUtils.requireViewNotNull(mCoinResultDialog.getView(),
                    R.id.tv_coin_new_dialog_btn_video);
            rewardVideoButton.setVisibility(View.VISIBLE);
            rewardVideoButton.setText(mCoinResult.getBtnDesc());
            rewardVideoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toRewardVideoPlay();
                }
            });
        }
    }


    /**
     * Label for the countdown and the active cancel button, taken from the cancel text in the coin
     * branch of initMiddle.
     */
    private String cancelText="";

    @SuppressLint("SetTextI18n")
    protected void initMiddle(View rootView) {
        TextView tvCoinEarnTips = ViewUtils.requireViewNotNull(rootView, R.id.coin_hint);


        /**
         * 福利版 补贴描述
         */
        TextView mtvStappendTips = ViewUtils.requireViewNotNull(rootView, R.id.tv_dialog_reward_desc);

        ShinningFrameLayout shinningFrameLayout = ViewUtils.requireViewNotNull(rootView, R.id.frame_shinning);

        if (mCoinResult != null) {
            String coinUnit = mCoinResult.getCoinUnit();
            if (TextUtils.isEmpty(coinUnit)) {
                //兼容，后台接口如果没传参数走默认
                coinUnit = UNIT_COIN;
            }

            String titleTips = mCoinResult.getTips();
            mCoinResult.getIcon();
            String coinStr = mCoinResult.getCoinStr();
            int coin = mCoinResult.getCoin();

            // coinUnit is never empty here after the default above, so the flag is true unless
            // coinUnit is contained in UNIT_DIAMOND, and false for UNIT_DIAMOND itself.
            shinningFrameLayout.updateContentView(TextUtils.isEmpty(coinUnit) || !UNIT_DIAMOND.contains(coinUnit));
            // Tip text is prefix + amount + unit: with no tips, no coinStr, coin 50 and UNIT_COIN
            // it becomes the default prefix, then 50, then UNIT_COIN; a coin of zero or less with
            // no coinStr adds no number.
            StringBuilder tips = new StringBuilder();
            //提示语
            if (!TextUtils.isEmpty(titleTips)) {
                tips.append(titleTips);
            } else {
                tips.append("恭喜获得");
            }
            //数字文案
            if (!TextUtils.isEmpty(coinStr)) {
                tips.append(coinStr);
            } else if (coin > 0) {
                tips.append(coin);
            }
            //单位
            if (!tips.toString().endsWith(UNIT_COIN) && !tips.toString().endsWith(UNIT_DIAMOND)) {
                if (!TextUtils.isEmpty(coinUnit)) {
                    tips.append(coinUnit);
                } else {
                    tips.append(UNIT_COIN);
                }
            }



            //判断是否为钻石
            isDiamond = UNIT_DIAMOND.equals(coinUnit);


            if (!TextUtils.isEmpty(tips)) {
                tvCoinEarnTips.setText(tips);
            } else {
                tvCoinEarnTips.setVisibility(View.GONE);
            }
            // Longer tips get a smaller font: over 16 chars uses 20dp, 14 to 16 uses 22dp, and 13
            // or fewer keep the layout size.
            if (tips.length() > 16) {
                tvCoinEarnTips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            } else if (tips.length() > 13) {
                tvCoinEarnTips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            }

            //数值更新
            notifyUserWalletUpdate();

            String cancelBtnDesc = mCoinResult.getCancelDesc();
            String rewardButtonDesc = mCoinResult.getBtnDesc();

            // Diamond results reuse the layout: the extra container is hidden and the collect
            // button takes the cancel text, else the reward text, else a default label.
            if (!TextUtils.isEmpty(coinUnit) && UNIT_DIAMOND.equals(coinUnit)) {
                //钻石逻辑复用 单独处理
                //隐藏多余布局
                View  viewGroup = ViewUtils.requireViewNotNull(rootView, R.id.ll_forward_container);
                viewGroup.setVisibility(View.GONE);
                //取消文案改为TVGET
                TextView mTvGet = ViewUtils.requireViewNotNull(rootView, R.id.tv_coin_new_dialog_btn_desc);
                mTvGet.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(cancelBtnDesc)){
                    mTvGet.setText(cancelBtnDesc);

                }else if(!TextUtils.isEmpty(rewardButtonDesc)){
                    mTvGet.setText(rewardButtonDesc);
                }else {
                    mTvGet.setText("立即收下");
                }
                mTvGet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onGetBtnClicked();
                    }
                });
                // The withdraw entry calls toUserWithdraw, which does nothing unless a subclass
                // overrides it.
                View mTvReward = ViewUtils.requireViewNotNull(rootView, R.id.tv_coin_new_dialog_tv_reward);
                mTvReward.setVisibility(View.VISIBLE);
                mTvReward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toUserWithdraw();
                    }
                });
            } else {
                // Coin branch: the countdown starts from getAutoDismissCount. With both texts the
                // video button is wired here, and with only a cancel text it is hidden. With no
                // cancel text no countdown runs, and the dialog becomes cancelable from outside
                // instead.
                cancelText = cancelBtnDesc;
                cancelButton = ViewUtils.requireViewNotNull(rootView, R.id.tv_coin_new_dialog_btn_cancel);
                countdown = getAutoDismissCount();
                if (!TextUtils.isEmpty(cancelBtnDesc) && !TextUtils.isEmpty(rewardButtonDesc)) {
                    updateCancelButton();
                    //金币逻辑
                    TextView rewardButton = ViewUtils.requireViewNotNull(rootView, R.id.tv_coin_new_dialog_btn_video);
                    rewardButton.setText(rewardButtonDesc);
                    rewardButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            toRewardVideoPlay();
                        }
                    });
                } else if (!TextUtils.isEmpty(cancelBtnDesc)) {
                    updateCancelButton();
                    TextView rewardButton = ViewUtils.requireViewNotNull(rootView, R.id.tv_coin_new_dialog_btn_video);
                    rewardButton.setVisibility(View.GONE);
                } else {
                    //如果为空，用户点击外界后将会退出该弹窗
                    if(mCoinResultDialog!=null){
                        mCoinResultDialog.setCancelable(true);
                    }
                }
            }
        }

        if (TextUtils.isEmpty(mtvStappendTips.getText())) {
            mtvStappendTips.setVisibility(View.GONE);
        }
    }

    /**
     * Null until the coin branch of initMiddle; updateCancelButton does nothing while it is null,
     * which covers the diamond layout.
     */
    private TextView cancelButton;
    /**
     * Seconds left before the cancel button becomes active; ticking stops only when it reaches
     * exactly zero, so it relies on a non-negative start.
     */
    private int countdown = 0;

    @Override
    public void forceClick() {
    }

    /**
     * Re-enters updateCancelButton one second after each tick. It stops once the dialog's view is
     * gone or its context is no longer valid, so a dismissed dialog does not keep updating.
     */
    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (mCoinResultDialog != null) {
                View view = mCoinResultDialog.getView();
                if (view != null && ActivityUtil.validContext(view.getContext())) {
                    updateCancelButton();
                }
            }
        }
    };

    /**
     * With the default count of 3 the button shows the text with 3s, 2s and 1s a second apart,
     * then turns active on the fourth call; a count of 0 makes it active at once.
     */
    private void updateCancelButton() {
        if (cancelButton == null) {
            return;
        }
        if (countdown != 0) {
            tickCountdown();
        } else {
            showCancelActive();
        }
    }

    /**
     * The click listener is attached only in showCancelActive, so this class gives the button no
     * click handling during the countdown.
     */
    private void tickCountdown() {
        cancelButton.setTextColor(Color.parseColor("#cbcbcb"));
        cancelButton.setBackgroundResource(R.drawable.ad_semi_circle_storke_cbcbcb);
        cancelButton.setText(cancelText + " " + countdown + "s");
        --countdown;
        cancelButton.postDelayed(countdownTask, 1000);
    }

    private void showCancelActive() {
        cancelButton.setTextColor(Color.parseColor("#ffa64d"));
        cancelButton.setBackgroundResource(R.drawable.ad_semi_circle_storke_cff8469);
        cancelButton.setText(cancelText);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancelBtnClicked();
            }
        });
    }

    /**
     * Marks the dismissal as a positive click and turns off outside-click reporting before
     * dismissing; dismissAllowingStateLoss lets it run even after the activity state has been
     * saved.
     */
    private void dismissDialog() {
        if (mCoinResultDialog != null) {
            mCoinResultDialog.clickedPositive = true;
            mCoinResultDialog.reportOutsideClick = false;
            mCoinResultDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * 主要用于钻石的点击
     */
    protected void onGetBtnClicked() {
        dismissDialog();
        sendClickStatistic("dialog_receive_bonus");
    }

    /**
     * 主要用于金币的点击
     */
    protected void onCancelBtnClicked() {
        dismissDialog();
        sendClickStatistic("dialog_receive_bonus");
    }

    @Override
    public void onClick(View v) {
        // Only the close view is handled, and it acts exactly like the cancel button.
        if (v.getId() == R.id.close) {
            onCancelBtnClicked();
        }
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void hideOutClose() {
    }

    /**
     * 调起视频的信号
     */
    protected void toRewardVideoPlay() {
        if (mCoinResultDialog != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            if (mCoinResult != null) {
                // Result type picks the broadcast action and the ref extra: 1 is the timed red
                // pack, 3 and 4 share the sign-in action, and any other value uses the new sign-in
                // action. With a null result the intent goes out with no action or ref.
                switch (mCoinResult.getType()) {
                    case 1:
                        bundle.putString("ref", AbstractStatistic.Ref.timeRedPackDialog.toString());
                        intent.setAction(RewardVideoBroadcastActions.ACTION_TIME_RED_PACK);
                        break;
                    case 4:
                    case 3:
                        bundle.putString("ref", AbstractStatistic.Ref.signInDialog.toString());
                        intent.setAction(RewardVideoBroadcastActions.ACTION_SIGN_IN_PLAY);
                        break;
                    default:
                        bundle.putString("ref", AbstractStatistic.Ref.coinDialog.toString());
                        intent.setAction(RewardVideoBroadcastActions.ACTION_NEW_SIGN_IN_PLAY);
                }
            }

            intent.putExtras(bundle);
            FragmentActivity activity = mCoinResultDialog.getActivity();
            // The broadcast is skipped without an activity, yet the statistic and dismissal below
            // still run.
            if (activity != null) {
                LocalBroadcastManager.getInstance(activity.getApplicationContext()).sendBroadcast(intent);
            }
            sendClickStatistic("dialog_reward_video");
            dismissDialog();
        }
    }


    /**
     * 用户钱包更新
     */
    protected abstract void notifyUserWalletUpdate();

    //用户提现
    protected void toUserWithdraw() {
    }

    /**
     * The ext tag comes from isDiamond, so the same click name is counted separately for diamond
     * and coin results.
     */
    private void sendClickStatistic(String confirmName) {
        new ClickStatistic.Builder()
                .setCType(confirmName)
                .setExt(isDiamond ? "diamond" : "coin")
                .build()
                .sendStatistic();
    }


    /**
     * Seconds of cancel countdown that subclasses may override; 0 makes the cancel button active
     * immediately.
     */
    protected int getAutoDismissCount() {
        return 3;
    }
}
