// Stand-in for GDT's com.qq.e.ads.nativ.NativeExpressADView: a template ad, a plain view showing its
// position id. render() answers onRenderSuccess; the first attach to a window after rendering
// answers onADExposure, a click onADClicked, a long click (its close) onADClosed.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {
    private final String posId;
    private NativeExpressAD.NativeExpressADListener listener;
    private boolean rendered;
    private boolean exposed;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
        View content = StandIn.idView(context, posId);
        content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NativeExpressADView.this.listener != null) {
                    NativeExpressADView.this.listener.onADClicked(NativeExpressADView.this);
                }
            }
        });
        content.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (NativeExpressADView.this.listener != null) {
                    NativeExpressADView.this.listener.onADClosed(NativeExpressADView.this);
                }
                return true;
            }
        });
        addView(content, new LayoutParams(-1, -2));
    }

    /**
     * Rendering always succeeds here, so onRenderFail is never answered, while GDT's render can
     * report onRenderFail.
     */
    public void render() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                rendered = true;
                if (listener != null) {
                    listener.onRenderSuccess(NativeExpressADView.this);
                }
                exposeIfShown();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        exposeIfShown();
    }

    private void exposeIfShown() {
        if (rendered && !exposed && isAttachedToWindow() && listener != null) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public void destroy() {
        listener = null;
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public String getTitle() {
                return posId;
            }

            @Override
            public String getDesc() {
                return "";
            }
        };
    }
}
