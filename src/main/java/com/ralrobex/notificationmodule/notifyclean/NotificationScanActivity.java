/*
 * Shows the notifications collected by the listener service in an expandable list and lets the
 * user clear them. Both directions go through EventBus: the activity posts NotificationCleanEvent
 * requests ("list" or "clean") and receives NotificationListEvent answers on the main thread. It
 * therefore registers in onCreate and unregisters in onDestroy. The list's touch listener consumes
 * events from the moment a list is requested until an answer arrives. A "clean" answer switches
 * the screen to the success layout with the cleared count, and any other answer refreshes the list
 * and the total.
 */
package com.ralrobex.notificationmodule.notifyclean;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.arouterconfig.ARouterUtil;
import com.ralrobex.cleanmodule.R;
import com.ralrobex.notificationmodule.BaseAppCompatActivity;
import com.ralrobex.notificationmodule.bean.NotificationInfo;
import com.ralrobex.notificationmodule.event.NotificationCleanEvent;
import com.ralrobex.notificationmodule.event.NotificationListEvent;
import com.ralrobex.notificationmodule.notifyclean.adapter.ExpandableNotificationAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class NotificationScanActivity extends BaseAppCompatActivity {
    ImageView icon;
    TextView stateText;
    TextView totalCountText;
    TextView cleanBtnText;
    Button settingButton;
    private RecyclerView recyclerView;
    private ExpandableNotificationAdapter adapter;
    private Handler handler;

    LinearLayout countLayout;
    LinearLayout totalLayout;
    LinearLayout settingLayout;
    LinearLayout cleanSucceedLayout;
    LinearLayout listWrapper;
    View titleWrapper;


    TextView cleanNotificationCountText;
    TextView cleanTotalCountText;


    private boolean isScanning = true;
    /**
     * While true, the list's touch listener consumes events; it is written both from the loader
     * thread and from the main thread.
     */
    private boolean touchDisable = true;
    /**
     * Handed to the adapter when it is created and again through setData after each refresh, so it
     * serves as the adapter's data.
     */
    ArrayList<NotificationInfo> infos=new ArrayList<>();

    /**
     * Set when a clean is requested and never reset in this class, so later restarts stop
     * reloading the list.
     */
    private boolean isCleaning = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before initData posts its request, so the subscriber exists when the answer
        // is delivered.
        EventBus.getDefault().register(this);
        initViews();
        initData();
        handler = new Handler();
    }


    @Override
    public int statusBarBackgroundResource() {
        return R.drawable.background_transparent;
    }

    @Override
    public int layoutResource() {
        return R.layout.activity_notification_clean;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        countLayout = findViewById(R.id.ll_notification_count);
        icon = findViewById(R.id.icon_list_clean);
        stateText = findViewById(R.id.tv_list_state);
        recyclerView = findViewById(R.id.notification_clean_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        //设置adapter
        adapter = new ExpandableNotificationAdapter(getApplicationContext(), infos);
        recyclerView.setAdapter(adapter);
        totalLayout = findViewById(R.id.notification_total_ll);
        totalCountText = findViewById(R.id.notification_total_count);
        cleanBtnText = findViewById(R.id.clean_button);
        titleWrapper = findViewById(R.id.title_wrapper);
        settingLayout = findViewById(R.id.notification_setting_ll);
        settingButton = findViewById(R.id.notification_setting);
        cleanSucceedLayout = findViewById(R.id.clean_succeed);
        listWrapper = findViewById(R.id.notification_list_wrapper);

        cleanNotificationCountText = findViewById(R.id.tv_clean_notification_count);
        cleanTotalCountText = findViewById(R.id.tv_clean_total_count);
        try {
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true while touchDisable is set consumes the touches that reach the
                    // list's own listener.
                    return touchDisable ? true: false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        titleWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The setting row and its button both open the collected-app list page, found by route
        // path.
        settingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppList();
            }
        });
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppList();
            }
        });
        cleanBtnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener service cancels the notifications and answers with a "clean" list
                // event carrying the count. isCleaning keeps onRestart from disabling touch again.
                isCleaning = true;
                icon.setVisibility(View.VISIBLE);
                stateText.setText("清理中...");
                cleanBtnText.setText("清理中...");
                EventBus.getDefault().post(new NotificationCleanEvent("clean"));
            }
        });
    }

    private void initData() {
        // Runs on a separate thread: sets touchDisable back to true, then asks the listener service
        // for its list. Touch stays blocked until that list event arrives.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                touchDisable = true;
                EventBus.getDefault().post(new NotificationCleanEvent("list"));
            }
        });
        thread.start();
    }


    private void openAppList() {
        startActivity(new Intent(this, ARouterUtil.getClassByPath("/clean/page/AppListCollectedActivity")));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostingEvent(NotificationListEvent event) {
        // Delivered on the main thread, so updateNotificationList can change views directly.
        updateNotificationList(event.getListenerType(), event.getCount(), event.getNotificationInfos());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another screen, such as the app list opened by the setting controls,
        // requests the list again; a clean that has started skips this.
        if (!isCleaning)
            initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void updateNotificationList(String listenerType, int count, ArrayList<NotificationInfo> allNotificationInfo) {
        // An answer can arrive after the activity is gone; it is then ignored so no dead views are
        // touched.
        if (isDestroyed() || recyclerView == null) {
            return;
        }
        // Any answer, list or clean, enables touch again.
        touchDisable = false;
        // Clearing and notifying before refilling makes the RecyclerView drop the old rows before
        // the new ones are added.
        infos.clear();
        adapter.notifyDataSetChanged();
        infos.addAll(allNotificationInfo);
        adapter.setData(infos);
        adapter.notifyDataSetChanged();
        adapter.collapseAllGroup();
        if ("clean".equals(listenerType)) {
            listWrapper.setVisibility(View.GONE);
            cleanSucceedLayout.setVisibility(View.VISIBLE);
            cleanNotificationCountText.setText(String.valueOf(count));
            // Example: a count of 12 shows "12" and the summary "共清理12条通知".
            cleanTotalCountText.setText("共清理" + count + "条通知");
        } else {
            // For a list answer only the total changes here; the rows were already refreshed
            // above.
            totalCountText.setText(String.valueOf(count));
        }
    }

    @Override
    public boolean isLightMode() {
        return false;
    }
}
