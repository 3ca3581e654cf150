/*
 * Runs a junk-cleaning screen in two phases. The scan phase shows the path being scanned, or
 * random folder names, over a looping animation. The result phase lists the found categories and,
 * after the clean button is pressed, counts their total size down to zero. A WasteCleanTask over
 * external storage feeds progress to showScanResult, and a 5-second fallback posts generated
 * categories. resultShown makes whichever result arrives first the only one shown. One Handler
 * carries the hint ticker (message 0), the fallback, the clean ticker and the delayed
 * interstitial, so onDestroy clears them all with a single call.
 */
package com.ralrobex.cleanmodule.view;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrobex.cleanmodule.Constant;
import com.ralrobex.cleanmodule.R;
import com.ralrobex.cleanmodule.ads.AdInvoker;
import com.ralrobex.cleanmodule.list.adapter.RecyclerViewListAdapter;
import com.ralrobex.cleanmodule.lottie.AnimUtil;
import com.ralrobex.cleanmodule.model.Params;
import com.ralrobex.cleanmodule.model.Scan;
import com.ralrobex.cleanmodule.model.WasteCleanCategory;
import com.ralrobex.cleanmodule.presenter.manager.WasteCleanTask;
import com.ralrobex.cleanmodule.presenter.manager.WasteToolsManager;
import com.ralrobex.cleanmodule.presenter.utils.DensityUtils;
import com.ralrobex.cleanmodule.presenter.utils.FileUtils;
import com.ralrobex.cleanmodule.presenter.utils.ScanFileUtils;
import com.base.common.tools.TimeUtil;
import com.ralrobex.notificationmodule.BaseAppCompatActivity;
import com.ralrobex.notificationmodule.dialog.CheckNotifyPermDialogFragment;
import com.ralrobex.notificationmodule.utils.NotificationUtils;
import com.ralrobex.notificationmodule.utils.PrefsUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class WasteScanActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private static final String logTag = "WasteScanActivity";

    View scanHintLayer;
    TextView scanHintText;

    View titleWrapper;
    TextView activityTitle;
    LinearLayout cleanRunningLayer;
    FrameLayout scanRunningLayer;

    // 扫描结果分类列表
    View categoryListWrapper;
    RecyclerView categoryList;
    /**
     * Built over the categories list; showScanResult refills it through getData() before
     * enterResultState calls notifyDataSetChanged.
     */
    RecyclerViewListAdapter categoryAdapter;

    // 扫描任务
    private WasteCleanTask scanTask;
    // 扫描到的垃圾
    private List<Scan.CategoryProgress> scanCategories;

    // 清理进度
    View cleanCircleWrapper; // 清理页面圆圈
    ImageView cleanCircleOut;

    TextView cleanCompleteTitle;
    LinearLayout cleanCompleteAdLayer;
    private LinearLayout adContainer;

    TextView totalSizeText;
    TextView cleanStateHint;
    LinearLayout wrapperAndCool;
    TextView cleanButton;
    LottieAnimationView cleanBtnAnimationView;

    View sysCleanWrapper;
    View cpuCoolWrapper;

    TextView coinHint;

    Params params;
    // 扫描页提示的扫描结果
    List<WasteCleanCategory> categories = new ArrayList<>();
    /**
     * Set once by enterResultState; afterwards scan progress no longer changes the hint text and
     * later results are ignored.
     */
    boolean resultShown = false;

    /**
     * Also runs the clean ticker, the 5-second fallback and the delayed interstitial, besides the
     * hint messages.
     */
    private Handler handler; // 显示扫描提示的handler
    /**
     * Built in enterResultState and first posted by startClean; it reposts itself every 50 ms
     * until remainingSize reaches zero.
     */
    Runnable cleanTicker; // 清理进行中的ticker

    /**
     * Stops the hint message loop and makes onCleanFinished run at most once; onBackPressed also
     * needs it before offering the notification prompt.
     */
    private boolean cleanFinished = false;
    /**
     * Total found, kept unchanged as the reference for the per-category thresholds and for the
     * freed-space message.
     */
    long scannedSize;
    /**
     * Starts as the sum of category sizes and is lowered by the clean ticker; zero or less means
     * nothing is left to clean.
     */
    long remainingSize = 0;
    private boolean wasteCleaned = false;
    /**
     * Only set when the notification dialog is declined, so the prompt is not offered again while
     * this instance lives.
     */
    private boolean notificationPromptDeclined;
    /**
     * Stops a second click on the button or the guide animation from posting a second ticker.
     */
    private boolean cleanStarted = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the screen show above the lock screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        readIntentParams();
        bindViews();
        // While cleaning has not finished, each message schedules the next one 100 ms later and
        // shows a new random hint, so one message starts a loop that only cleanFinished ends.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (!cleanFinished) {
                    handler.sendEmptyMessageDelayed(0, 100);
                    showRandomScanHint();
                }
                return false;
            }
        });
        // Posted rather than called so startScan runs after onCreate returns, with the views bound
        // and handler already assigned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                startScan();
            }
        });
        // Stores the first time this screen opened; onBackPressed measures its three-day window
        // from this value.
        if (PrefsUtils.getLong(this, "first_cleaned_time", 0L) == 0) {
            PrefsUtils.putLong(this, "first_cleaned_time", System.currentTimeMillis());
        }
    }

    @Override
    public int statusBarBackgroundResource() {
        return R.drawable.background_transparent;
    }

    @Override
    public boolean isLightMode() {
        return false;
    }

    @Override
    public int layoutResource() {
        return R.layout.activity_file_clean;
    }

    private void readIntentParams() {

        Intent intent = getIntent();
        if (intent != null) {
            // params stays null when there is no intent or no such extra.
            params = intent.getParcelableExtra("EXTRA_PAGE_PARAMS");
        }

        // Read once here; onCleanFinished only copies it into a local.
        wasteCleaned = WasteToolsManager.isWasteClean();
    }

    private void bindViews() {
        scanHintLayer = findViewById(R.id.scan_hint_layer);
        scanHintText = findViewById(R.id.scan_hint_layer_text);
        titleWrapper = findViewById(R.id.title_wrapper);
        titleWrapper.setOnClickListener(this);

        activityTitle = findViewById(R.id.activity_title);
        titleWrapper.setOnClickListener(this);

        cleanRunningLayer = findViewById(R.id.clean_running_layer);
        scanRunningLayer = findViewById(R.id.scan_running_layer);

        cleanCompleteTitle = findViewById(R.id.clean_complete_title);
        cleanCircleOut = findViewById(R.id.file_clean_circle_out);
        cleanCircleWrapper = findViewById(R.id.file_clean_circle_wrapper);
        cleanCompleteAdLayer = findViewById(R.id.clean_complete_ad_layer);
        adContainer = findViewById(R.id.clean_complete_ad_container);

        activityTitle.setText("垃圾清理");

        categoryList = findViewById(R.id.file_category_list);
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        categoryAdapter = new RecyclerViewListAdapter(this, categories);
        categoryList.setAdapter(categoryAdapter);
        categoryListWrapper = findViewById(R.id.file_category_list_wrapper);

        totalSizeText = findViewById(R.id.total_jank_size);

        cleanStateHint = findViewById(R.id.clean_state_hint);
        wrapperAndCool = findViewById(R.id.ll_wrapper_and_cool);

        // Start state: scan layers visible, clean layer hidden until enterResultState swaps them.
        scanHintLayer.setVisibility(View.VISIBLE);
        scanRunningLayer.setVisibility(View.VISIBLE);
        cleanRunningLayer.setVisibility(View.GONE);

        cleanButton = findViewById(R.id.clean_button);
        // Removes the first-use guide animation before cleaning, so it does not keep playing over
        // the button.
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cleanBtnAnimationView != null) {
                    cleanBtnAnimationView.clearAnimation();
                    cleanBtnAnimationView.setVisibility(View.GONE);
                    cleanBtnAnimationView = null;
                }
                startClean();
            }
        });

        sysCleanWrapper = findViewById(R.id.sys_clean_wrapper);
        cpuCoolWrapper = findViewById(R.id.cpu_cool_wrapper);
        // Both shortcuts start invisible; each click hands off to WasteToolsManager and then
        // closes this screen.
        sysCleanWrapper.setVisibility(View.INVISIBLE);
        cpuCoolWrapper.setVisibility(View.INVISIBLE);
        sysCleanWrapper.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                WasteToolsManager.clickCleanMemory(WasteScanActivity.this);
                finish();
            }
        });
        cpuCoolWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WasteToolsManager.clickCoolCpu(WasteScanActivity.this);
                finish();
            }
        });

        coinHint = findViewById(R.id.coin_hint);
    }

    private void showFirstGuide() {

        // Defaults to true, so the guide plays on first use; writing false below limits it to once
        // per install.
        boolean show = PrefsUtils.getBoolean(WasteScanActivity.this, "show_guide_clean_page_now_key", true);
        if (show) {
            cleanBtnAnimationView = findViewById(R.id.clean_btn_animation_view);

            // The guide view may cover the clean button, so it gets the same click behaviour.
            cleanBtnAnimationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cleanBtnAnimationView != null) {
                        cleanBtnAnimationView.clearAnimation();
                        cleanBtnAnimationView.setVisibility(View.GONE);
                        cleanBtnAnimationView = null;
                    }
                    startClean();
                }
            });
            AnimUtil.INSTANCE.setLottie(this, cleanBtnAnimationView,
                    "animlottie/first_waste_clean_guide.json",
                    "animlottie/first_waste_clean_guide", true);
            PrefsUtils.putBoolean(WasteScanActivity.this, "show_guide_clean_page_now_key", false);
        }
    }

    private void startScan() {

        // 扫描动画
        LottieAnimationView scanAnimationView = new LottieAnimationView(this);
        AnimUtil.INSTANCE.setLottie(this, scanAnimationView,
                "animlottie/" + getString(R.string.waste_clean_animation) + ".json",
                "animlottie/" + getString(R.string.waste_clean_animation), true);

        int imageWidth = DensityUtils.getScreenWidth(this);
        // Keeps an 812:375 portrait ratio, e.g. a 1080 px wide screen gives (int)(1080 × 812 /
        // 375) = 2338 px high, anchored to the bottom.
        int imageHeight = (int) (imageWidth * 812.0 / 375.0);
        FrameLayout.LayoutParams scanAnimLayoutParams = new FrameLayout.LayoutParams(imageWidth, imageHeight);
        scanAnimLayoutParams.gravity = Gravity.BOTTOM;
        scanRunningLayer.addView(scanAnimationView, scanAnimLayoutParams);
        scanAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Ends any previous task before a new one is created, so two scans never report at once.
        if (scanTask != null) {
            try {
                scanTask.finishScan();
                scanTask.cancel(true);
            } catch (Exception ignore) {
            }
        }

        // Without storage permission, random folder names are shown, and the message loop keeps
        // changing them every 100 ms.
        if (!Constant.hasPermission(this, Constant.STORAGE)) {
            try {
                showRandomScanHint();
                handler.sendEmptyMessageDelayed(0, 100);
            } catch (Exception ignore) {
            }
        }
        // Scans from the root of external storage.
        scanTask = new WasteCleanTask(Environment.getExternalStorageDirectory().getAbsolutePath()) {

            @Override
            protected void onProgressUpdate(Scan... values) {
                showProgress(values);
            }

            // Below 100 the current path is shown only until a result is on screen; at 100 the
            // Scan is handed to showScanResult.
            protected void showProgress(Scan... scanProgresses) {
                if (scanProgresses != null && scanProgresses.length > 0) {
                    Scan scanProgress = scanProgresses[0];
                    if (scanProgress != null && scanProgress.progress < 100 && !resultShown) {
                        scanHintText.setText("正在扫描:  " + scanProgress.path);
                    }
                    if (scanProgress != null && scanProgress.progress == 100) {
                        showScanResult(scanProgress);
                    }
                }
            }
        };
        scanTask.execute();

        // After 5 s, generated categories are shown if the real scan has not finished;
        // showScanResult ignores whichever result comes second.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Scan scan = new Scan();
                scan.path = "";
                scan.progress = 100;
                scan.categories = ScanFileUtils.generateJankCategories();
                showScanResult(scan);
            }
        }, 5000);
    }

    private void showRandomScanHint() {
        try {
            // The regex escapes $, so the split is on the literal "$#". nextInt(length - 2) gives
            // 0 to length - 3, so the last two names are never chosen. With fewer than three names
            // nextInt throws, and the catch leaves the text unchanged.
            String[] hints = hintSources.split("\\$#");
            scanHintText.setText("正在扫描:  " + hints[new Random().nextInt(hints.length - 2)]);
        } catch (Exception ignore) {
        }
    }

    /**
     * Only the first result is shown: a later one (the real scan after the fallback, or the
     * fallback after the real scan) leaves the shown categories as they are.
     */
    private void showScanResult(Scan scanProgress) {
        if (resultShown)
            return;

        scanHintText.setText("");
        Log.d(logTag, "scanProgress.categories = " + scanProgress.categories);
        // Clears the rows before adding new ones, so the list holds only this result.
        categoryAdapter.getData().clear();
        if (scanProgress.categories != null) {
            scanCategories = scanProgress.categories;
            Log.d(logTag, "scanProgress.categories size = " + scanProgress.categories.size());
            for (Scan.CategoryProgress value : scanProgress.categories) {
                Log.d(logTag, "categoryProgress key = " + value.category);
                WasteCleanCategory category = WasteCleanCategory.convert(value);
                category.setItemType(3);
                categoryAdapter.getData().add(category);
            }
        }
        enterResultState();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    private void enterResultState() {
        if (resultShown)
            return;
        // Set before any work, so a second call returns at once and does not add the sizes to
        // remainingSize again.
        resultShown = true;

        categoryAdapter.notifyDataSetChanged();
        scanHintLayer.setVisibility(View.GONE);
        scanRunningLayer.setVisibility(View.GONE);
        cleanRunningLayer.setVisibility(View.VISIBLE);

        // Slides the list up from one own-height below into place over 500 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(500L);
        categoryListWrapper.startAnimation(translateAnimation);

        // With no categories the sum stays 0, and startClean then ignores every click.
        if (scanCategories != null) {
            for (Scan.CategoryProgress cat : scanCategories) {
                remainingSize += cat.size;
            }
        }
        scannedSize = remainingSize;
        // Shows the total found as a display size built from the byte count.
        totalSizeText.setText(FileUtils.byteCountToDisplaySize(new BigDecimal(scannedSize)));

        // Alpha动画
        AlphaAnimation animationAlpha = new AlphaAnimation(0.2f, 1.0f);
        animationAlpha.setDuration(500L);
        cleanCircleWrapper.startAnimation(animationAlpha);

        // Each tick subtracts between 7 and 20 MiB. nextDouble() × 20 lies in [0, 20), and draws
        // below 7 are raised to 7, so about 35% of ticks take exactly 7 MiB. For 600 MiB this ends
        // after 30 to 86 ticks, about 1.5 to 4.3 s at 50 ms each.
        cleanTicker = new Runnable() {
            public void run() {
                if (remainingSize <= 0) {
                    onCleanFinished();
                } else {
                    double random = new Random().nextDouble() * 20;
                    if (random < 0) {
                        random = -random;
                    }
                    // 每次至少清理 7MB
                    if (random < 7) {
                        random = 7;
                    }
                    // The compound assignment turns the double result back into a long, e.g. 12.5
                    // MiB subtracts 13107200 bytes.
                    remainingSize -= random * 1024 * 1024;
                    if (remainingSize <= 0) {
                        onCleanFinished();
                    } else {
                        totalSizeText.setText(FileUtils.byteCountToDisplaySize(new BigDecimal(remainingSize)));
                    }

                    // Categories finish in the order 1, 0, 3, 2, at 1/3, 1/4, 1/5 and 1/6 of
                    // scannedSize. With 600 MiB that is below 200, 150, 120 and 100 MiB. A scan
                    // with fewer categories skips the missing indexes.
                    if (remainingSize < scannedSize / 3 && categories.size() > 1 && categories.get(1).isCleaningNow) {
                        categories.get(1).isCleaningNow = false;
                        categories.get(1).detail = "已完成";
                        categoryAdapter.notifyDataSetChanged();
                    }

                    if (remainingSize < scannedSize / 4 && categories.get(0).isCleaningNow) {
                        categories.get(0).isCleaningNow = false;
                        categories.get(0).detail = "已完成";
                        categoryAdapter.notifyDataSetChanged();
                    }

                    if (remainingSize < scannedSize / 5 && categories.size() > 3 && categories.get(3).isCleaningNow) {
                        categories.get(3).isCleaningNow = false;
                        categories.get(3).detail = "已完成";
                        categoryAdapter.notifyDataSetChanged();
                    }

                    if (remainingSize < scannedSize / 6 && categories.size() > 2 && categories.get(2).isCleaningNow) {
                        categories.get(2).isCleaningNow = false;
                        categories.get(2).detail = "已完成";
                        categoryAdapter.notifyDataSetChanged();
                    }

                    // Reposted only while something remains; once the count reaches zero,
                    // onCleanFinished runs and the loop ends.
                    handler.postDelayed(this, 50);
                }
            }
        };
        showFirstGuide();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so returning from the settings screen with access turned on
        // shows the wrapper; nothing here hides it again.
        if (NotificationUtils.isNotificationListenersEnabled(this)) {
            wrapperAndCool.setVisibility(View.VISIBLE);
        }
    }

    private void startClean() {
        // With nothing found, once cleaning has started, or after the countdown reaches zero, a
        // click does nothing.
        if (remainingSize <= 0 || cleanStarted)
            return;
        // Set before anything else, so no later click can reach the code below again.
        cleanStarted = true;
        cleanStateHint.setText("清理中...");
        cleanButton.setText("清理中...");
        handler.postDelayed(cleanTicker, 50);
        // Every row shows as cleaning; the ticker clears them one by one as its thresholds pass,
        // and onCleanFinished clears the rest.
        for (WasteCleanCategory category : categories) {
            category.isCleaningNow = true;
        }
        categoryAdapter.notifyDataSetChanged();

        // 360000° over 1,500,000 ms is 0.24° per ms, one turn every 1.5 s, so the circle spins
        // steadily until onCleanFinished clears it.
        RotateAnimation rotateAnimation = new RotateAnimation(
                0f,
                360000f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1500000);//设置动画持续时间
        rotateAnimation.setRepeatCount(10000);//设置重复次数
        cleanCircleOut.startAnimation(rotateAnimation);

        // The clean is recorded, with a timestamp, when counting starts rather than when it
        // reaches zero.
        WasteToolsManager.changeWasteClean();
        PrefsUtils.putLong(this, "risk_warning_cleaned_time", System.currentTimeMillis());
    }

    @Override
    public void onClick(View v) {
        // Only the title wrapper is registered with this listener, so it is the only view handled
        // here.
        if (v.getId() == R.id.title_wrapper) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Drops every pending message and runnable, so neither ticker nor the delayed interstitial
        // runs after destruction.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // finishScan is called before cancel(true), and cancel is skipped if the task is already
        // cancelled.
        if (scanTask != null)
            scanTask.finishScan();
        if (scanTask != null && !scanTask.isCancelled()) {
            scanTask.cancel(true);
        }
    }

    private void onCleanFinished() {
        // Both places in the ticker can call this, so the flag keeps the finishing UI and the ad
        // calls to a single run.
        if (cleanFinished)
            return;
        cleanFinished = true;

        // Stops the long rotation started in startClean.
        cleanCircleOut.clearAnimation();

        cleanStateHint.setText("垃圾清理完成");
        totalSizeText.setText("0MB");
        cleanButton.setText("清理完成");

        for (WasteCleanCategory category : categories) {
            category.isCleaningNow = false;
            category.detail = "已完成";
        }
        categoryAdapter.notifyDataSetChanged();

        cleanCompleteTitle.setText("垃圾清理完成");
        coinHint.setVisibility(View.VISIBLE);
        // Reports the original scanned total as freed, not a figure measured by the countdown.
        coinHint.setText("已为您释放" + FileUtils.byteCountToDisplaySize(new BigDecimal(scannedSize)) + "空间");
        cleanCompleteAdLayer.setVisibility(View.VISIBLE);
        AdInvoker.loadInnerAd(adContainer);
        // Posted through the same handler, so onDestroy cancels the interstitial if the screen
        // closes within 300 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showInterstitialAd();
            }
        }, 300);

        boolean jankCleaned = wasteCleaned;
    }

    private void showInterstitialAd() {

        // Shows a full-screen ad with this activity as context and no callback.
        AdInvoker.loadAndShowAd(WasteScanActivity.this, null);
    }

    @Override
    public void onBackPressed() {

        long firstDone = PrefsUtils.getLong(this, "first_cleaned_time", 0);
        // Three days is 259,200,000 ms, which still fits in an int. onCreate stores the first
        // time, so the window counts from the first opening.
        boolean isFirstInstallWithinThreeDays = System.currentTimeMillis() - firstDone < 1000 * 60 * 60 * 24 * 3;

        long lastCleanedTime = PrefsUtils.getLong(this, "notification_warning_cleaned_time", 0);
        // Month-day strings are compared with today's, so the prompt appears at most once per
        // calendar day once a time is stored. A stored 0 gives the epoch's month-day.
        String lastDateTime = TimeUtil.getMonthDay(lastCleanedTime);

        // The dialog needs the global switch, a first use within three days, no prompt today, a
        // finished clean, no decline in this instance, and listener access still off. Returning
        // early keeps the activity open behind the dialog.
        if (Constant.showNotification) {
            // When quitting.
            if (isFirstInstallWithinThreeDays
                    && !TimeUtil.getMonthDay(System.currentTimeMillis()).equals(lastDateTime)
                    && cleanFinished
                    && !notificationPromptDeclined
                    && !NotificationUtils.isNotificationListenersEnabled(WasteScanActivity.this)) {
                CheckNotifyPermDialogFragment dialogFragment = CheckNotifyPermDialogFragment.getInstance();
                dialogFragment.show(getFragmentManager(), "fileCLeanActivityNotificationUsingPermissionDialog");
                dialogFragment.setOnNotOpenClickListener(new CheckNotifyPermDialogFragment.IOnDialogClickListener() {
                    @Override
                    public void onNotOpenClick() {
                        // Declining stores now as the last prompt time, so today's date matches
                        // and the prompt is not shown again today.
                        notificationPromptDeclined = true;
                        PrefsUtils.putLong(WasteScanActivity.this, "notification_warning_cleaned_time", System.currentTimeMillis());
                    }
                });
                return;
            }
            super.onBackPressed();
            return;
        }
        super.onBackPressed();
    }

    /**
     * "$#"-separated folder names, read only by showRandomScanHint.
     */
    private String hintSources = "Mob$#KuwoMusic$#air.tv.douyu.android_KcSdk$#com.yc.liaolive$#com.bankcomm.maidanba$#DuoKan$#hoo$#amap$#PinddMerchant$#storage$#AR$#TurboNet$#com.miui.voiceassist$#TongRen$#emlibs$#com.tencent.edu_KcSdk$#91 WireLess$#Pictures$#LocaSpace$#cmb$#Download$#com.bankcomm.Bankcomm_TMF$#videoeditor$#oneplayer$#mivideo$#voip-data$#Movies$#nav$#backups$#cmb.pb$#LiaoLive$#Android$#baidu$#libs$#com$#com.sankuai.meituan$#system$#funshionSDK$#miad$#Qmap$#accmeta_vod$#mars$#wesee_interaction_sdk$#Documents$#letvsdk$#QQBrowser$#com.bankcomm.Bankcomm_TMF_test$#netease$#DCIM$#backup$#com.yipiao$#browser$#autonavi$#AndroidWT$#immomo$#MIUI$#com.zhongduomei.rrmj.society$#tencent$#tbs$#DJI$#Unicom$#didapinche$#nDTD$#sogou$#JDIM$#com.tencent.qqpimsecure_TMF_4_C$#tad$#alipay$#mace_run$#whitening$#data$#game_center$#com.android.bankabc$#xllive$#YueDu$#DuoKan/Downloads$#amap/data_v6$#storage/emulated$#TongRen/image$#91 WireLess/assistance$#LocaSpace/Resource$#cmb/DeviceInfo$#Download/com.tencent.edu$#tga/smoba$#mivideo/tab$#nav/mapbase$#cmb.pb/emoticon$#LiaoLive/Cache$#com/tencent$#Mob/comm$#com.sankuai.meituan/Pictures$#Android/data$#ManPinDownloadFile$#funshionSDK/remote_fs$#letvsdk/storage$#netease/cloudmusic$#MIUI/debug_log$#tga$#tencent/Midas$#com.zhongduomei.rrmj.society/source$#DJI/dji.go.v5$#didapinche/nav$#Unicom/bonc$#nDTD/TD$#JDIM/cache$#data/user$#alipay/apmmodel";
}
