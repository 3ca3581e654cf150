/*
 * Privacy consent dialog that cannot be cancelled. Agreeing calls the registered listener and
 * dismisses the dialog. Choosing not to use the app swaps in a PrivacyReconfirmDialog, which
 * either agrees through the same listener or finishes the host activity. The body text has three
 * tappable ranges, which open the user protocol, the privacy policy and the permission
 * description. The listener must be set before the user taps; without one, agreeing only
 * dismisses.
 */
package com.ralrobex.cleanmodule;

import android.app.Activity;
import android.content.Intent;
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

public class PrivacyAgreementDialog extends BaseDialogFragment {

    /**
     * Null until setAgreeBtnClickListener is called. Both this dialog and the reconfirm dialog
     * invoke it.
     */
    private OnAgreeBtnClickListener agreeBtnClickListener;

    @Override
    public void onStart() {
        super.onStart();
        normalParams();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_privacy_agree_dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initContent(view);
        view.findViewById(R.id.tv_not_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The activity is captured now because this dialog is dismissed right after
                    // the reconfirm dialog is shown. Once detached, getActivity would return null
                    // when the reconfirm callbacks run later.
                    final Activity hostActivity = getActivity();
                    PrivacyReconfirmDialog privacyReconfirmDialog = new PrivacyReconfirmDialog();
                    privacyReconfirmDialog.setAgreeBtnClickListener(new PrivacyReconfirmDialog.OnAgreeBtnClickListener() {
                        @Override
                        public void onAgreeBtnClick() {
                            try {
                                if (null != agreeBtnClickListener) {
                                    agreeBtnClickListener.onAgreeBtnClick();
                                }
                                privacyReconfirmDialog.dismissAllowingStateLoss();
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onDisagreeBtnClick() {
                            try {
                                privacyReconfirmDialog.dismissAllowingStateLoss();
                                if (null != hostActivity) {
                                    hostActivity.finish();
                                }
                            } catch (Exception e) {
                                // Declining still finishes the host even if dismissing the
                                // reconfirm dialog throws.
                                if (null != hostActivity) {
                                    hostActivity.finish();
                                }
                            }
                        }
                    });
                    // The reconfirm dialog is shown before this one is dismissed. The state-loss
                    // variant avoids an exception if the host has already saved its state.
                    privacyReconfirmDialog.show(getFragmentManager(), "privacyReconfirmDialog");
                    dismissAllowingStateLoss();
                } catch (Exception e) {
                }
            }
        });
        view.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != agreeBtnClickListener) {
                    agreeBtnClickListener.onAgreeBtnClick();
                }
                dismissAllowingStateLoss();
            }
        });

        // Back presses and outside touches cannot close the dialog, so the user must pick one of
        // the two buttons.
        setCancelable(false);
    }

    private void initContent(View view) {
        TextView content = (TextView) view.findViewById(R.id.tv_content);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(getString(R.string.privacy_content));
        ClickableSpan userProtocol = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Params params = new Params();
                params.setTitle(getResources().getString(R.string.user_protect));
                params.setUrl(Constant.USER_PROTOCOL);
                JumpManager.openActivity(getActivity(), ARouterUtil.getClassByPath("/clean/page/WebActivity"), params);
            }
        };
        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Params params = new Params();
                params.setTitle(getResources().getString(R.string.privacy_policy));
                params.setUrl(Constant.PRIVATE_POLICY);
                JumpManager.openActivity(getActivity(), ARouterUtil.getClassByPath("/clean/page/WebActivity"), params);
            }
        };
        ClickableSpan permissionRule = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                try {
                    // Started as a new task. Failures, such as a router path that resolves to
                    // nothing, are swallowed.
                    Intent intent = new Intent(getActivity(), ARouterUtil.getClassByPath("/clean/page/PermissionDescription"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {

                }
            }
        };
        // These are fixed character offsets into R.string.privacy_content. They must be updated
        // whenever that text changes or is translated, and a string shorter than 108 characters
        // makes setSpan throw.
        spannableStringBuilder.setSpan(userProtocol, 88, 92, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(privacyPolicy, 95, 99, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(permissionRule, 102, 108, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This first setText shows plain text that cannot be tapped. Color and LinkMovementMethod
        // are added only when an activity is attached, and ClickableSpan needs LinkMovementMethod
        // to receive taps.
        content.setText(spannableStringBuilder);
        if (null != getActivity()) {
            // The colored ranges 87–93, 94–100 and 101–109 extend one character past each end of
            // the clickable ranges 88–92, 95–99 and 102–108. The characters on either side are
            // therefore tinted but cannot be tapped.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_758aff)), 87, 93, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_758aff)), 94, 100, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_758aff)), 101, 109, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setMovementMethod(LinkMovementMethod.getInstance());
            content.setText(spannableStringBuilder);
        }


    }

    public void setAgreeBtnClickListener(OnAgreeBtnClickListener agreeBtnClickListener) {
        this.agreeBtnClickListener = agreeBtnClickListener;
    }

    public interface OnAgreeBtnClickListener {
        void onAgreeBtnClick();
    }
}
