/*
 * Holds the route strings and shared keys that modules use to reach each other's pages, services
 * and providers through ARouter without importing their classes. Each nested class groups the
 * constants for one target: most expose a PATH passed to ARouter's build, and the rest are intent
 * extra keys, shared-preference names, request codes, event names and type values that sender and
 * receiver must both take from here. Providers adds abstract IProvider bases whose init either
 * stores or ignores the Context that ARouter supplies when it creates the provider. Every field is
 * a constant except the protected context fields in those bases.
 */
package com.base.arouterconfig;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Only a namespace with no instance members; its nested constants are reached statically, as
 * ARouterPath.PageHome.HomeActivity.PATH. The String fields are compile-time constants, including
 * the concatenated ones, so Java inlines them into callers, and changing a value means recompiling
 * every module that reads it.
 */
public class ARouterPath {

    /**
     * 界面路由地址
     */
    public static final class PageSplash {
        public static class Splash {
            /**
             * By default ARouter takes the first segment after the leading slash as the route
             * group, so this route belongs to group "splash".
             */
            public static final String PATH = "/splash/splash/splash_activity";
        }
    }


    /**
     * This class is not static, unlike its siblings. PATH can still be read as
     * ServiceAppStartTask.PATH only because it is a compile-time constant; before Java 16, a
     * non-constant static member would not compile in an inner class.
     */
    public class ServiceAppStartTask {
        public static final String PATH = "/ServiceAppStartTask/service/ServiceAppStartTask";
    }

    public static final class ServiceClipboard {
        public static final String PATH = "/ServiceClipboard/service/ServiceClipboard";
    }


    public static class PopWindowAdService {

        public static final String PATH = "/PopWindowAdService/service/PopWindowAdService";

        /**
         * Renaming this file name or the key below makes any value already saved under the old
         * name unreachable.
         */
        public static final String PREF_NAME_AD_POP = "PREF_NAME_AD_POP";
        public static final String PREF_KEY_AD_POP_TIME = "PREF_KEY_AD_POP_TIME";

        /**
         * Declared as a boxed Long holding 30000; it unboxes automatically in arithmetic or when
         * compared with a primitive long.
         */
        public static final Long AD_POP_INTERVAL = 30000L;
        public static final int popCount = 0;
        public static final int retryCount = 0;


        /**
         * Intent extra key whose int value is one of the three START_REASON codes below. The
         * values 0, 1 and 2 must stay distinct for a reader to tell unlock, going to background
         * and coming to foreground apart.
         */
        public static final String EXTRA_KEY_START_REASON = "EXTRA_KEY_START_REASON";
        public static final int START_REASON_UNLOCK = 0;
        public static final int START_REASON_APP_BACKGROUND = 1;
        public static final int START_REASON_APP_FOREGROUND = 2;

        /**
         * Key text for a start-delay extra; sender and reader must both use this constant, because
         * the extra is matched by its exact spelling.
         */
        public static final String EXTRA_KEY_START_DEALY = "EXTRA_KEY_START_DEALY";


        public static final String TAG = "PopWindowAdService";
    }


    public static final class ServiceGarbageCreate {
        public static final class Garbage {
            /**
             * Its first segment puts this route in group "garbage_service".
             */
            public static final String PATH = "/garbage_service/garbage/garbage_service";
        }
    }

    public static final class PageAccessibility {

        public static final class MiUI {
            /**
             * The first segments differ, so the two vendor pages sit in separate groups,
             * "PageAccessibility_MiUI" and "PageAccessibility_HuaWei".
             */
            public static final String PATH = "/PageAccessibility_MiUI/PageAccessibility/miui";
        }

        public static final class HuaWei {
            public static final String PATH = "/PageAccessibility_HuaWei/PageAccessibility/huawei";
        }
    }

    public static final class PageWeb {

        public static final class Web {
            public static final String PATH = "/page/page/web";
        }
    }

    public static final class PageOpenGuide {

        public static class OpenGuideActivity {

            public static final String PATH = "/PageOpenGuide/open_guide/OpenGuideActivity";

            /**
             * Extra keys for this page: OPEN_TYPE carries one of the two OPEN_TYPE_ values below,
             * and GRANTED names a separate extra.
             */
            public static final String GRANTED = "granted";
            public static final String OPEN_TYPE = "open_type";
            public static final String OPEN_TYPE_WALLPAPER = "open_type_wallpaper";
            public static final String OPEN_TYPE_FLOAT = "open_type_float";

            public static final int CODE_TIME = 1000;

        }
    }

    public static final class PageHome {

        public static final class HomeActivity {
            public static final String PATH = "/home_activity/home/home_activity";

            /**
             * Shared-preference name and key. SP_DATA has the same text "DATA" as Common.DATA, so
             * both address the same key in any store where either one is used.
             */
            public static final String SP_HOME_NEW_INTENT = "SP_HOME_NEW_INTENT";
            public static final String SP_DATA = "DATA";

        }

        public static final class HomeFragment {
            public static final String PATH = "/HomeFragment/fragment/home_fragment";

            /**
             * Request codes 200 through 206 are consecutive and distinct so that a result callback
             * can tell which request returned. A new code must not reuse one of them.
             */
            public static final int INTENT_CODE_REQUEST = 200;
            public static final int INTENT_CODE_REQUEST_LOCATION = 201;
            public static final int INTENT_CODE_REQUEST_LOCATION_CLEAN = 202;
            public static final int INTENT_CODE_REFUSH = 203;
            public static final int INTENT_CODE_CLEANED = 204;
            public static final int PERMISSION_REQUEST_CODE_LOCATION = 205;
            public static final int INTENT_CODE_REQUEST_PERMISSION_GUIDE = 206;
            /**
             * Only the text "auto_cleand" matters to whoever reads the extra, and it differs from
             * the constant's name.
             */
            public static final String NEED_AUTO_CLEAN = "auto_cleand";
        }

        public static final class MyFragment {
            public static final String PATH = "/MyFragment/fragment/my_fragment";

        }
    }

    public static final class PageClean {

        /**
         * Group "PageClean" is separate from the "clean" group used by AppModule's routes.
         */
        public static final String PATH = "/PageClean/clean/PageClean";

        /**
         * Each event string below has the same text as its constant's name. Renaming a constant
         * without changing its text leaves the emitted name unchanged.
         */
        public static final String EVENT_HOW_TO_GO_ACCESSIBILITY_FROM_CLEANED_PERMISSION_TASK = "EVENT_HOW_TO_GO_ACCESSIBILITY_FROM_CLEANED_PERMISSION_TASK";

        public static final String EVENT_HOW_TO_GO_ACCESSIBILITY_FROM_CLEANED_POP = "EVENT_HOW_TO_GO_ACCESSIBILITY_FROM_CLEANED_POP";

        public static final String EVENT_HOW_TO_GO_ACCESSIBILITY_FROM_PERMISSION_GUIDE_PAGE = "EVENT_HOW_TO_GO_ACCESSIBILITY_FROM_PERMISSION_GUIDE_PAGE";
        public static final String EXPOSE_AUTO_CLEAN_REWAED_VIDEO = "EXPOSE_AUTO_CLEAN_REWAED_VIDEO";
        //暴露

        public static final String EXPOSE_PAGE_CLEANED_PERMISSION_GUIDE_TIPS = "EXPOSE_PAGE_CLEANED_PERMISSION_GUIDE_TIPS";
        //暴露

        public static final String CLICK_PAGE_CLEANED_PERMISSION_GUIDE_TIPS_OPEN = "CLICK_PAGE_CLEANED_PERMISSION_GUIDE_TIPS_OPEN";
        //点击

        public static final String CLICK_PAGE_CLEANED_PERMISSION_GUIDE_TIPS_CLOSE = "CLICK_PAGE_CLEANED_PERMISSION_GUIDE_TIPS_CLOSE";
        //点击


        public static final String EXPOSE_PAGE_FLOAT_WINDOW_GUIDE_TIPS = "EXPOSE_PAGE_FLOAT_WINDOW_GUIDE_TIPS";
        //暴露

        public static final String CLICK_PAGE_FLOAT_WINDOW_GUIDE_TIPS_OPEN = "CLICK_PAGE_FLOAT_WINDOW_GUIDE_TIPS_OPEN";
        //点击

        public static final String CLICK_PAGE_FLOAT_WINDOW_GUIDE_TIPS_CLOSE = "CLICK_PAGE_FLOAT_WINDOW_GUIDE_TIPS_CLOSE";
        //点击


        public static final String CLICK_PAGE_CLEANED_PERMISSION_GUIDE_TIPS_IGNORE = "CLICK_PAGE_CLEANED_PERMISSION_GUIDE_TIPS_IGNORE";
        /**
         * Lowercase item identifiers, unlike the upper-case event names above.
         */
        public static final String ITEM_CLEAR_BEFORE = "item_clear_before";

        public static final String ITEM_CLEAR_LATER = "item_clear_later";
    }


    public static final class PageLockScreenOpen {

        public static final String PATH = "/PageLockScreenOpen/lock_screen/PageLockScreenOpen";
    }


    /**
     * Peermission Accessibility Module
     */
    public static final class PermAccessModule {
        /**
         * MODULE_NAME has no trailing slash and the suffixes below have no leading one.
         * PAGE_HW_PERM therefore becomes "/accessibilityhwperm/page/hwperm", and its ARouter group
         * is "accessibilityhwperm".
         */
        public static final String MODULE_NAME = "/accessibility";
        public static final String PAGE_HW_PERM = MODULE_NAME + "hwperm/page/hwperm";
        public static final String PAGE_XM_PERM = MODULE_NAME + "xmperm/page/xmperm";

        public static final String PAGE_PERM_GUIDE = MODULE_NAME + "permguide/page/permguide";

        public static final String AssistAchieveService = MODULE_NAME + "assist/service/assist";
    }

    /**
     * City Pick Module
     */
    public static final class CityPickModule {
        /**
         * All four city pages share group "city".
         */
        public static final String PROVINCE_PAGE = "/city/page/ProvinceActivity";
        public static final String CITY_PAGE = "/city/page/CityActivity";
        public static final String AREA_PAGE = "/city/page/AreaActivity";
        public static final String CITYLISTSELECT_PAGE = "/city/page/CityListSelectActivity";
    }


    public static class AppListService {
        public static final String PATH = "/AppListService/service/AppListService";
    }

    public static class NotifyListenerService {
        public static final String PATH = "/NotifyListenerService/service/NotifyListenerService";
    }

    public static class AppStartTaskService {
        public static final String PATH = "/AppStartTaskService/service/AppStartTaskService";
    }


    /**
     * 应用模块的路由
     */
    public static final class AppModule {
        //home page
        public static final String WASTESCAN_PAGE = "/clean/page/WasteScanActivity";
        /**
         * Together with WASTESCAN_PAGE above, the home-page routes share group "clean", and the
         * tools routes below share group "random".
         */
        public static final String SETTINGS_PAGE = "/clean/page/SettingsActivity";
        public static final String WEB_PAGE = "/clean/page/WebActivity";
        public static final String FEEDBACK_PAGE = "/clean/page/FeedbackActivity";
        public static final String APPLISTCOLLECTED_PAGE = "/clean/page/AppListCollectedActivity";
        public static final String PERMISSIONDESCRIPTION_PAGE = "/clean/page/PermissionDescription";
        public static final String ABOUTUS_PAGE = "/clean/page/AboutUsActivity";
        public static final String NOTIFICATIONSCAN_PAGE = "/clean/page/NotificationScanActivity";
        public static final String CLEANING_PAGE = "/clean/page/CleaningActivity";
        public static final String GUIDEOPEN_PAGE = "/clean/page/GuideOpenActivity";

        //tools page
        public static final String DEVICEINFO_PAGE = "/random/page/DeviceInfoActivity";
        public static final String APPINFO_PAGE = "/random/page/AppInfoActivity";
        public static final String CLIPLIST_PAGE = "/random/page/ClipListActivity";
        public static final String QQ_PAGE = "/random/page/QQActivity";
        public static final String WECHAT_PAGE = "/random/page/WeChatActivity";
    }

    public static final class Providers {

        /**
         * ARouter calls init when it first creates this provider and then caches the instance, so
         * context is set before any subclass method runs. register and unregister receive their
         * own Context, which need not be the stored one.
         */
        public static abstract class ManualWallpaperReceiverProvider implements IProvider {

            public static final String PATH = "/ManualWallpaperReceiverProvider/provider/ManualWallpaperReceiverProvider";

            protected Context context;

            @Override
            public void init(Context context) {
                this.context = context;
            }

            public abstract void register(Context context);

            public abstract void unregister(Context context);

        }

        /**
         * sendBackBroadcast takes no Context, so an implementation that needs one has the context
         * field that init sets.
         */
        public static abstract class HomeWatchProvider implements IProvider {

            public static final String PATH = "/HomeWatchProvider/provider/HomeWatchProvider";

            protected Context context;

            @Override
            public void init(Context context) {
                this.context = context;
            }

            public abstract void sendBackBroadcast();

        }

        /**
         * init ignores its argument and this base keeps no context, so globalStats gets none from
         * here.
         */
        public static abstract class QKStatsProvider implements IProvider {

            public static final String PATH = "/QKStatsProvider/provider/QKStatsProvider";

            @Override
            public void init(@Nullable Context context) {
            }

            public abstract void globalStats();
        }

        /**
         * init ignores its argument; request receives the activity and client id directly, and
         * isCanRequestReward answers without any argument.
         */
        public static abstract class RewardProvider implements IProvider {

            public static final String PATH = "/RewardProvider/provider/RewardProvider";

            @Override
            public void init(@Nullable Context context) {
            }

            public abstract void request(FragmentActivity activity, String clientId);

            public abstract boolean isCanRequestReward();
        }

        /**
         * Stores the Context from init for subclasses, while initTransDialog receives a Context of
         * its own.
         */
        public static abstract class TransDialogProvider implements IProvider {

            protected Context context;

            public static final String PATH = "/TransDialogProvider/provider/TransDialogProvider";

            @Override
            public void init(Context context) {
                this.context = context;
            }

            public abstract void initTransDialog(Context context);

            public abstract boolean isCheckTransDialog();

            /**
             * The implementation receives the callback and decides whether and when addItem runs.
             */
            public abstract void showTransDialog(Fragment fragment, AddMockItemCallback callback);

            public interface AddMockItemCallback {
                void addItem();
            }
        }

    }


    public static final class OngoingPushModule {
        public static final class Intent {
            /**
             * This is a fully qualified class name in dotted form, not a slash-separated route,
             * which is the form an explicit Intent component takes.
             */
            public static final String ONGOING_PUSH_SERVICE = "com.miko.ongoing_push.service.OngoingPushService";
        }
    }
    /**
     * all modules' components and intent's broadcast path constant
     */
    public static final class LauncherModule {
        /**
         * Each launcher route has a different first segment, so each one sits in its own group,
         * such as "launcherservice_launcher" and "launcherpage_splash".
         */
        public static final String SERVICE_LAUNCHER = "/launcherservice_launcher/service/launcher";

        public static final String PAGE_SPLASH = "/launcherpage_splash/page/splash";
        public static final String PAGE_PHONE = "/launcherpage_home/page/phone";
        public static final String PAGE_SMS = "/launcherpage_sms/page/sms";
        public static final String PAGE_TODO = "/launcherpage_transparent/page/transparent";
    }


    /**
     * all modules' components and intent's broadcast path constant
     */
    public static final class LockScreenModule {
        /**
         * All lockscreen routes share group "lockscreen".
         */
        public static final String SERVICE_LOCK_SCREEN = "/lockscreen/service/lockscreen";

        public static final String PAGE_EMPTY = "/lockscreen/page/empty_activity";
        public static final String PAGE_LOCK_SCREEN_OPEN = "/lockscreen/page/open";

        public static final String PAGE_LOCK_SCREEN_ONE = "/lockscreen/page/one";
        public static final String PAGE_LOCK_SCREEN_TWO = "/lockscreen/page/two";
    }
    /**
     * call
     */
    public static final class CallPhoneModule {
        public static final String END_CALL_PHONE_ACTIVITY = "/callphone/page/endCall";

        /**
         * This is an instance method, not a constant, so a caller needs a CallPhoneModule object.
         * It returns "/callphone", the prefix that END_CALL_PHONE_ACTIVITY also begins with.
         */
        public final String getMODULE_NAME() {
            return "/callphone";
        }
    }

    /**
     * Tools Speedup Module
     */
    public static final class SpeedupModule {

        public static final class PAGE_POWER_SPEEDUP {
            /**
             * Group "speedup".
             */
            public static final String PATH = "/speedup/page/power_speedup";
        }

    }
    /**
     * platform module globals path.
     */
    public static final class Common {
        /**
         * A broadcast action string in dotted form; sender and registered receiver must use
         * identical text.
         */
        public static final String ACTION_NO_AD = "com.alibaba.android.arouter.RewardRequest.ACTION_NO_AD";
        /**
         * Shared-preference file and key pair.
         */
        public static final String ACCESSIBILITY_STATE_FILE = "accessibility_state_file";
        public static final String ACCESSIBILITY_STATE_KEY = "accessibility_state_key";
        public static final String MANUAL_REFRESH = "manual_refresh";
        public static final String MANUAL_REFRESH_DATE = "manual_refresh_date";
        public static final String DATA = "DATA";
        public static final String KEY_PAGE_TITLE = "KEY_PAGE_TITLE";

        public static final String SP_APP_INSTALL = "SP_APP_INSTALL";
    }

    /**
     * tencent
     */
    public static final class TencentModule {

        public static final class MainPage {

            public static final String PATH = "/tencent/page/main";

            public static final String KEY_TENCENT_TYPE = "KEY_TENCENT_TYPE";
            /**
             * Int values carried under KEY_TENCENT_TYPE. 1 and 2 must stay distinct for the page
             * to tell which of the two it was opened for.
             */
            public static final int VALUE_TENCENT_TYPE_WECHAT = 1;
            public static final int VALUE_TENCENT_TYPE_QQ = 2;
        }

    }

    public static final class FileManagerModule {

        public static final String MODULE_NAME = "/filemanager";

        /**
         * The prefix has no trailing slash and the suffix starts with one, giving
         * "/filemanager/page/filemanager" in group "filemanager".
         */
        public static final String PAGE_FILE_MANAGER = MODULE_NAME + "/page/filemanager";

    }

    public static final class TklReplaceModule {

        public static final String SERVICE_CLIPBOARD_SERVICE = "/tklreplace/service/clipboard";
    }

    public static class NotifycationModule {

        /**
         * ModuleName repeats the first segment of the nested PATH as literal text instead of being
         * concatenated into it, so changing one does not change the other.
         */
        public static final String ModuleName = "/NotifycationModule";

        public static class NotificationManagerService {

            public static final String PATH = "/NotifycationModule/notifycation_listener/NotificationManagerService";

        }

    }

    public static class PermGuideModule {

        /**
         * Written out separately from the nested PATH values in the same way as
         * NotifycationModule.ModuleName.
         */
        public static final String ModuleName = "/PermGuideModule";

        public static class PopPermGuideActivity {

            public static final String PATH = "/PermGuideModule/push/PopPermGuideActivity ";

        }
        public static class GpsPermGuideActivity {
            public static final String PATH = "/PermGuideModule/push/GpsPermGuideActivity ";
        }

        public static class PushGuideActivity {
            public static final String PATH = "/PermGuideModule/push/PushGuideActivity";
        }

        public static class NotifyListenGuideActivity {
            public static final String PATH = "/PermGuideModule/notifylisten/NotifyListenGuideActivity";
        }

    }

    public static class PushModule{

        public static class EmptyPushActivity {
            /**
             * Every PushModule route shares group "PushModule".
             */
            public static final String PATH = "/PushModule/push/EmptyPushActivity";
        }

        public static class HMSAgentActivity {
            public static final String PATH = "/PushModule/push/HMSAgentActivity";
        }

        public static class NPushIntentService {
            public static final String PATH = "/PushModule/push/NPushIntentService";
        }
        public static class NPushService {
            public static final String PATH = "/PushModule/push/NPushService";
        }

        public static class OppoPushMessageService {
            public static final String PATH = "/PushModule/push/OppoPushMessageService";
        }

    }
}
