package com.ad.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.ad.model.bean.ad.CoinResult;
import com.advertisement.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoinResultDialogTest {

    /** The host's content view, as a host app hands it in by class name. */
    public static class HostContent extends NetEarnResultContentNewView {
        static int walletUpdates;

        @Override
        protected void notifyUserWalletUpdate() {
            walletUpdates++;
        }
    }

    @Test
    public void aDialogWithoutItsViewClassClosesItself() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoinResultDialog dialog = new CoinResultDialog();
        dialog.show(activity.getSupportFragmentManager(), CoinResultDialog.TAG);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void coinResultShowsTheAmountAndTheBottomAdCountsDownAndCloses() throws Exception {
        StandInServer.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoinResult coin = new CoinResult();
        coin.setType(CoinResult.TYPE_COIN_DIALOG);
        coin.setCoin(50);
        coin.setCancelDesc("收下");
        coin.setBtnDesc("看视频翻倍");
        Bundle args = new Bundle();
        args.putParcelable(CoinResultDialog.KEY_COIN, coin);
        args.putString(CoinResultDialog.KEY_REF, "home");
        args.putString(CoinResultDialog.EXTRAS_VIEW, HostContent.class.getName());
        CoinResultDialog dialog = new CoinResultDialog();
        dialog.setArguments(args);
        final int[] closedWith = {0};
        dialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                closedWith[0] = which;
            }
        });
        dialog.show(activity.getSupportFragmentManager(), CoinResultDialog.TAG);
        activity.getSupportFragmentManager().executePendingTransactions();
        // its window is shown: Robolectric's window manager never marks a window visible, so after
        // the window's first layout pass the test marks it so, before the ad's answer is handled.
        // Robolectric then runs the shine's endless spin frame by frame without end: it is stopped.
        Object window = dialog.getView().getRootView().getParent();
        ReflectionHelpers.callInstanceMethod(window, "doTraversal");
        ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mWindowVisibility", View.VISIBLE);
        dialog.getView().findViewById(R.id.v_coin).clearAnimation();
        dialog.getView().findViewById(R.id.v_glow).clearAnimation();

        View view = dialog.getView();
        assertEquals("恭喜获得50金币", ((TextView) view.findViewById(R.id.coin_hint)).getText().toString());
        assertEquals(1, HostContent.walletUpdates);

        // the bottom ad of the coin dialog's position, and with it the video button
        for (int i = 0; i < 200 && view.findViewById(R.id.tv_coin_new_dialog_ad_title) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("tt_native_05", ((TextView) view.findViewById(R.id.tv_coin_new_dialog_ad_title)).getText().toString());
        TextView video = view.findViewById(R.id.tv_coin_new_dialog_btn_video);
        assertTrue(video.isShown());
        assertEquals("看视频翻倍", video.getText().toString());

        // the cancel button counts three seconds down before it closes the dialog
        TextView cancel = view.findViewById(R.id.tv_coin_new_dialog_btn_cancel);
        assertEquals("收下 3s", cancel.getText().toString());
        assertFalse(cancel.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("收下 2s", cancel.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("收下", cancel.getText().toString());
        assertTrue(cancel.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DialogInterface.BUTTON_POSITIVE, closedWith[0]);
        assertFalse(dialog.isAdded());
    }
}
