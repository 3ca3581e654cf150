/*
 * Shows a non-cancelable privacy reconfirmation dialog whose description text carries a tappable
 * privacy policy link that opens a web page. The view setup wires two buttons: declining notifies
 * the listener and finishes the host activity, while agreeing notifies the listener and dismisses
 * only the dialog. The listener is optional and set from outside through setAgreeBtnClickListener,
 * so each click handler checks it for null before calling it.
 */
package com.ralrobex.cleanmodule;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.base.arouterconfig.ARouterUtil;
import com.ralrobex.cleanmodule.model.Params;
import com.ralrobex.cleanmodule.presenter.manager.JumpManager;
import com.ralrobex.notificationmodule.BaseDialogFragment;

public class PrivacyReconfirmDialog extends BaseDialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        normalParams();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_privacy_reconfirm_dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initContent(view);
        // The listener is called before the activity is finished, so it runs while the host is
        // still alive.
        view.findViewById(R.id.tv_not_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreeBtnClickListener != null) {
                    agreeBtnClickListener.onDisagreeBtnClick();
                }
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        view.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreeBtnClickListener != null) {
                    agreeBtnClickListener.onAgreeBtnClick();
                }
                // Dismissing with state loss allowed avoids an IllegalStateException if the button
                // is tapped after the host activity has saved its state.
                dismissAllowingStateLoss();
            }
        });
        // With cancel turned off, back and outside touches do nothing, so the two buttons are the
        // only way to close the dialog.
        setCancelable(false);
    }

    /**
     * The text is set twice: first with only the link span, then, when an activity is present,
     * again with a link colour and LinkMovementMethod. Without an activity the span stays in place
     * but the text has no movement method, so taps on it do nothing.
     */
    private void initContent(View view) {
        TextView privacyDesc;
        privacyDesc = view.findViewById(R.id.privacy_reconfirm_desc);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.privacy_continue_desc));
        // characters 3..9 of the text form the privacy policy link
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Params params = new Params();
                params.setTitle(getResources().getString(R.string.privacy_policy));
                params.setUrl(Constant.PRIVATE_POLICY);
                JumpManager.openActivity(
                        getActivity()
                        , ARouterUtil.getClassByPath("/clean/page/WebActivity")
                        , params);
            }
        }, 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyDesc.setText(builder);
        if (getActivity() != null) {
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_758aff)), 3, 9,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            privacyDesc.setMovementMethod(LinkMovementMethod.getInstance());
            privacyDesc.setText(builder);
        }
    }

    /**
     * The listener may be null; the buttons still finish the activity or dismiss the dialog
     * without it.
     */
    private OnAgreeBtnClickListener agreeBtnClickListener;

    public void setAgreeBtnClickListener(OnAgreeBtnClickListener listener){

        agreeBtnClickListener = listener;
    }

    public interface OnAgreeBtnClickListener{

        /** 点击了同意 */
        void onAgreeBtnClick();

        /** 点击了不同意 */
        void onDisagreeBtnClick();
    }
}
