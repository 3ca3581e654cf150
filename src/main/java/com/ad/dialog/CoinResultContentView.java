package com.ad.dialog;

import android.view.View;

import com.ad.model.bean.ad.CoinResult;

/**
 * Pluggable body of CoinResultDialog, created by class name through reflection, so an
 * implementation needs a public no-argument constructor. init runs in onCreate, before
 * getLayoutResource and initViews.
 */
public interface CoinResultContentView {
    /**
     * do your initiate work here and get your work done before initViews is called.
     */
    void init(final CoinResultDialog dialog, CoinResult coinResult);

    int getLayoutResource();

    void initViews(View view);

    void hideOutClose();

    int getNativeAdContainerLayout();

    void onDestroy();

    void forceClick();

    void onAdRender();

    void onDismiss();
}
