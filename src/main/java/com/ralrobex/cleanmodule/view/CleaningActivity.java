/*
 * Runs one of two clean-up flows, picked by the title in the launching intent's parameters. It
 * plays a Lottie animation over the running layer, then shows a result layer and requests an ad.
 * onCreate reads the parameters and binds the views, then posts the flow start to the handler so
 * it runs after creation returns. Each flow takes a reading before it acts. Its finish method is
 * reached either when the animation ends or by a 5000 ms fallback, and the shared finished flag
 * lets only the first of these proceed. When a request with code 99 returns, the result text is
 * written again into the completion views.
 */
package com.ralrobex.cleanmodule.view;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.cleanmodule.R;
import com.ralrobex.cleanmodule.ads.AdInvoker;
import com.ralrobex.cleanmodule.lottie.AnimUtil;
import com.ralrobex.cleanmodule.model.Params;
import com.ralrobex.cleanmodule.presenter.utils.CPUUtils;
import com.ralrobex.cleanmodule.presenter.utils.DensityUtils;
import com.ralrobex.cleanmodule.presenter.utils.FileUtils;
import com.ralrobex.cleanmodule.presenter.utils.MemoryUtils;
import com.ralrobex.notificationmodule.BaseAppCompatActivity;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;

public class CleaningActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * These are compared with equals against the Params title, so a title matching neither
     * constant starts no flow.
     */
    public static final String TITLE_CLEAR_MEMORY = "清理内存";
    public static final String TITLE_CPU_COOL_DOWN = "手机降温";


    private Params params;

    /**
     * Set by the first finish call, so the animation end and the delayed fallback cannot both
     * write a result and request a second ad.
     */
    boolean finished = false;

    //ui
    View closeButton;

    View completeLayer;
    TextView completeText;
    View titleWrapper;
    TextView titleView;
    FrameLayout runningLayer;

    //扫描完成结果信息
    TextView completeTitle;
    TextView completeDetail;

    /**
     * When needCoolDown is false no temperature is read, both readings default to 30.00, and the
     * drop of 0 is raised to 0.10.
     */
    boolean needCoolDown = false;
    Double cpuTempBefore, cpuTempAfter;
    Double tempDrop;

    //Handler
    private MyHandler handler;

    /**
     * Holds the activity through a WeakReference; handleMessage returns once it is collected and
     * has no message cases, so the handler is used only for posted and delayed Runnables.
     */
    @SuppressLint("HandlerLeak")
    static class MyHandler extends Handler {
        private final WeakReference<CleaningActivity> activityRef;

        public MyHandler(CleaningActivity activity) {
            activityRef = new WeakReference<CleaningActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CleaningActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                default:
                    break;
            }
        }
    }

    /**
     * Available memory in bytes, from ActivityManager.MemoryInfo.availMem, before and after the
     * kill; freedBytes is their difference.
     */
    private long memoryBefore, memoryAfter;


    long freedBytes;

    @Override
    public int statusBarBackgroundResource() {
        return R.drawable.background_transparent;
    }

    @Override
    public int layoutResource() {
        return R.layout.activity_clean_result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this window be shown over the lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        // loadParams must run first because initViews reads the title from params.
        loadParams();
        initViews();
        handler = new MyHandler(this);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TITLE_CLEAR_MEMORY.equals(params.getTitle())) {
                    startMemoryClean();
                } else if (TITLE_CPU_COOL_DOWN.equals(params.getTitle())) {
                    startCpuCool();
                }
            }
        });
    }

    private void loadParams() {
        Intent intent = getIntent();
        if (null != intent) {
            // params stays null when there is no intent or it lacks the extra.
            params = intent.getParcelableExtra("EXTRA_PAGE_PARAMS");
        }
    }


    private void initViews() {
        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(this);

        completeLayer = findViewById(R.id.clean_complete_layer);
        completeText = findViewById(R.id.clean_complete_layer_text);

        titleWrapper = findViewById(R.id.title_wrapper);
        titleView = findViewById(R.id.activity_title);
        runningLayer = findViewById(R.id.clean_running_layer);
        completeTitle = findViewById(R.id.clean_complete_title);
        completeDetail = findViewById(R.id.clean_complete_detail);

        titleView.setText(params.getTitle());
    }

    private void startMemoryClean() {
        try {
            // memoryBefore is read before the kill thread starts so the later reading can show a
            // difference; exceptions from either step are swallowed so the animation still plays.
            ActivityManager.MemoryInfo memoryInfo = MemoryUtils.getMemoryInfo(this);
            if (memoryInfo != null)
                memoryBefore = memoryInfo.availMem;
            //启动异步清理的线程
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        MemoryUtils.killOtherProcesses(CleaningActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {

        }
        LottieAnimationView animationView = new LottieAnimationView(this);
        AnimUtil.INSTANCE.setLottie(this, animationView, "animlottie/" + getString(R.string.clean_system_memory_animation) + ".json",
                "animlottie/" + getString(R.string.clean_system_memory_animation), false);
        int screenWidth = DensityUtils.getScreenWidth(this);
        // Full screen width and a height of width*812/375; for example, 1080 px wide gives
        // 876960/375 = 2338.56, cast to 2338 px, pinned to the bottom.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(screenWidth, (int) (screenWidth * 812d / 375));
        lp.gravity = android.view.Gravity.BOTTOM;
        runningLayer.addView(animationView, lp);
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finishMemoryClean();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // Fallback that reaches finishMemoryClean even if no end callback arrives; the finished
        // flag makes the later of the two a no-op.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishMemoryClean();
            }
        }, 5000);
    }

    private void finishMemoryClean() {
        if (finished) {
            return;
        }
        finished = true;
        // If memoryInfo is null, memoryAfter keeps its earlier value (0 at first), so the
        // difference comes out non-positive and the floor below applies.
        ActivityManager.MemoryInfo memoryInfo = MemoryUtils.getMemoryInfo(this);
        if (memoryInfo != null)
            memoryAfter = memoryInfo.availMem;
        completeLayer.setVisibility(View.VISIBLE);
        freedBytes = memoryAfter - memoryBefore;
        //至少要23MB
        if (freedBytes <= 0) {
            // Any zero or negative difference is replaced with 23000000 bytes before formatting
            // with byteCountToDisplaySizeNoFloat.
            freedBytes = 23000000;
        }
        completeText.setText("已为您释放" + FileUtils.byteCountToDisplaySizeNoFloat(BigDecimal.valueOf(freedBytes)) + "内存");
        // The ad is requested 500 ms after the result layer becomes visible.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scheduleAd();
            }
        }, 500);
    }

    private void startCpuCool() {
        //判断cpu是否需要降温
        needCoolDown = CPUUtils.needCoolDownCpu(this);
        if (needCoolDown) {
            // getFakeCupTemp may return null, which the next check turns into 30.00.
            cpuTempBefore = CPUUtils.getFakeCupTemp(this);
        }
        if (cpuTempBefore == null) {
            cpuTempBefore = 30.00;
        }
        try {
            if (needCoolDown) {
                // Exceptions from coolDownCpu are ignored so the animation and result still
                // follow.
                CPUUtils.coolDownCpu(this);
            }
        } catch (Exception e) {

        }

        LottieAnimationView animationView = new LottieAnimationView(this);
        AnimUtil.INSTANCE.setLottie(this, animationView, "animlottie/" + getString(R.string.cool_cpu_temp_animation) + ".json",
                "animlottie/" + getString(R.string.cool_cpu_temp_animation), false);

        int screenWidth = DensityUtils.getScreenWidth(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(screenWidth, (int) (screenWidth * 812d / 375));
        lp.gravity = android.view.Gravity.BOTTOM;
        runningLayer.addView(animationView, lp);
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finishCpuCool();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // Same 5000 ms fallback as the memory flow, guarded by the same finished flag.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishCpuCool();
            }
        }, 5000);
    }

    private void finishCpuCool() {
        if (finished) {
            return;
        }
        finished = true;
        completeLayer.setVisibility(View.VISIBLE);
        if (needCoolDown) {
            cpuTempAfter = CPUUtils.getFakeCupTemp(this);
        }
        if (cpuTempAfter == null) {
            cpuTempAfter = 30.00;
        }
        // Example: 45.3 before and 42.1 after gives 3.2, shown as "-3.2℃"; equal readings give 0,
        // which becomes 0.10 and prints as "0.1".
        tempDrop = cpuTempBefore - cpuTempAfter;
        if (tempDrop <= 0.0) {
            tempDrop = 0.10;
        }
        // "#0.0" keeps at least one integer digit and exactly one decimal.
        DecimalFormat df = new DecimalFormat("#0.0");
        completeText.setText("已关闭发热应用\n" + " 温度：  -" + df.format(tempDrop) + "℃");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scheduleAd();
            }
        }, 500);
    }

    /*
     * 动画播放之后的逻辑，展示广告
     * */
    private void scheduleAd() {
        showAd();
    }

    /**
     * 加载并展示广告
     */
    private void showAd() {
        AdInvoker.loadAndShowAd(this, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rewrites the completion title and detail from the freedBytes or tempDrop stored by the
        // finish methods.
        if (requestCode == 99) {
            updateResultText();
        }
    }

    private void updateResultText() {
        if (TITLE_CLEAR_MEMORY.equals(params.getTitle())) {
            completeTitle.setText("手机速度已达最佳");
            completeDetail.setText("已为您释放" + FileUtils.byteCountToDisplaySizeNoFloat(BigDecimal.valueOf(freedBytes)) + "内存");
        } else if (TITLE_CPU_COOL_DOWN.equals(params.getTitle())) {
            // tempDrop is null until finishCpuCool runs; DecimalFormat.format then throws
            // IllegalArgumentException, and the catch leaves the title set but the detail
            // unchanged.
            try {
                completeTitle.setText("手机降温完毕");
                DecimalFormat df = new DecimalFormat("#0.0");
                completeDetail.setText("已关闭发热应用\n" + " 温度：  -" + df.format(tempDrop) + "℃");
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only the close button is registered with this listener.
        if (viewId == R.id.close) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops the pending fallback and ad Runnables so none run after destruction.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public boolean isLightMode() {
        return false;
    }
}
