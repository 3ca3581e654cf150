/*
 * Wraps ARouter navigation in one lazily built singleton and keeps a handle on ARouter's internal
 * route table for path-to-class lookups. Building the instance uses reflection to read the static
 * routes map out of Warehouse into the shared companion field. init then registers the generated
 * route tables and starts ARouter. Each navigate variant builds a Postcard from a path, adds
 * optional extras or flags, and calls navigation, with or without an activity and request code.
 * Two methods skip ARouter and start activities from a plain Intent.
 */
package com.base.arouterconfig

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.arch.util.RomUtils
import com.base.config.multiapps.params.PageParams
import com.base.config.multiapps.params.StatsParams

class ARouterManager private constructor() {

    companion object {
        @Volatile
        private var sInstance: ARouterManager? = null

        @JvmStatic
        val instance: ARouterManager
            get() = sInstance ?: synchronized(ARouterManager::class.java) {
                sInstance ?: ARouterManager().also { sInstance = it }
            }

        /**
         * 定义页面参数的key
         */
        const val EXTRA_PAGE_PARAMS = "EXTRA_PAGE_PARAMS"

        /**
         * 定义统计事件参数的key
         */
        const val EXTRA_STATS_PARAMS = "EXTRA_STATS_PARAMS"

        /**
         * Null until the first instance is built, and it stays null if the reflective read fails.
         * It refers to the same map object Warehouse holds, so routes that ARouter adds later are
         * visible here.
         */
        var routes: HashMap<String, RouteMeta>? = null
    }

    init {
        val clazz = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        try {
            val fields = clazz.declaredFields
            for (field in fields) {
                Log.i("Accessibility", field.name)
            }
            //拿到Warehouse类中静态的map的field对象
            val field = clazz.getDeclaredField("routes")
            //设置可访问属性
            field.isAccessible = true
            //获取这个field对象的值 （得到map）
            val routes = field[null]
            // Any exception in this block, such as a missing routes field or a failed cast, is
            // swallowed.
            ARouterManager.routes = routes as HashMap<String, RouteMeta>
        } catch (ignore: Exception) {

        }
    }


    /**
     * 初始化ARouter
     */
    fun init(application: Application?) {
        // ARouter finds the route tables that arouter-compiler writes by scanning the APK's dex
        // files, which finds none on a JVM host: register them as the arouter-register plugin does
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (table in arrayOf("Root\$\$app", "Root\$\$arouterapi", "Providers\$\$arouterapi")) {
            // Each name is the generated-table prefix plus a suffix, so Root$$app becomes
            // com.alibaba.android.arouter.routes.ARouter$$Root$$app; the null receiver means
            // register is called as a static method.
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$" + table)
        }
        ARouter.init(application)
    }

    /**
     * 原生页面地址跳转（无参数跳转）
     *
     * @param path 页面地址
     */
    fun navigate(path: String?) {
        ARouter.getInstance().build(path).navigation()
    }

    /**
     * 原生页面地址跳转（带Bundle参数和跳转标记）
     *
     * @param path 页面地址
     */
    fun navigateWithFlagsAndBundle(path: String?, bundle: Bundle?, vararg flags: Int) {
        val postcard = ARouter.getInstance().build(path)
        for (flag in flags) {
            // addFlags ORs each value in, so passing FLAG_ACTIVITY_NEW_TASK and
            // FLAG_ACTIVITY_CLEAR_TASK sets both; with no flags the loop is skipped.
            postcard.addFlags(flag)
        }
        postcard.with(bundle).navigation()
    }

    /**
     * 原生页面地址跳转（传统方式跳转-接收方式Intent接收）
     *
     * @param path        　页面地址
     * @param statsParams 　页面统计参数对象
     */
    fun navigate(path: String?, statsParams: StatsParams?): Unit {
        // Sends no page params and flag -1, which the full overload reads as no flag.
        navigate(path, null, statsParams, -1)
    }

    /**
     * 原生页面地址跳转（传统方式跳转-接收方式Intent接收）
     *
     * @param path        　页面地址
     * @param requestCode 　跳转回调码
     */
    fun navigate(activity: Activity, path: String?, bundle: Bundle?, requestCode: Int): Unit {
        navigate(activity, path, bundle, -1, requestCode)
    }

    /**
     * 原生页面地址跳转（传统方式跳转-接收方式Intent接收）
     *
     * @param path 　页面地址
     * @param flag 　页面跳转标记
     */
    fun navigate(activity: Activity, path: String?, bundle: Bundle?, flag: Int = -1, requestCode: Int): Unit {
        val postcard = ARouter.getInstance().build(path)
        if (bundle != null) {
            postcard.with(bundle)
        }
        if (flag != -1) {
            // withFlags sets the flag value rather than OR-ing it in, and -1 can never be sent
            // because it is the sentinel for no flag.
            postcard.withFlags(flag)
        }
        postcard.navigation(activity, requestCode)
    }

    /**
     * 原生页面地址跳转（传统方式跳转-接收方式Intent接收）
     *
     * @param path        　页面地址
     * @param pageParams  　页面参数对象
     * @param statsParams 　页面统计参数对象
     * @param flag        　页面跳转标记
     */
    @JvmOverloads
    fun navigate(
        path: String?,
        pageParams: PageParams?,
        statsParams: StatsParams? = null,
        flag: Int = -1
    ) {
        // @JvmOverloads gives Java callers the forms (path, pageParams), (path, pageParams,
        // statsParams) and the full one. Params travel as Parcelable extras under
        // EXTRA_PAGE_PARAMS and EXTRA_STATS_PARAMS, and a cast throws ClassCastException for an
        // object that is not Parcelable.
        val postcard = ARouter.getInstance().build(path)
        if (pageParams != null) {
            postcard.withParcelable(EXTRA_PAGE_PARAMS, pageParams as Parcelable)
        }
        if (statsParams != null) {
            postcard.withParcelable(EXTRA_STATS_PARAMS, statsParams as Parcelable)
        }
        if (flag != -1) {
            postcard.withFlags(flag)
        }
        postcard.navigation()
    }

    /**
     * 原生页面地址跳转（传统方式跳转-接收方式Intent接收）
     *
     * @param path        　页面地址
     * @param pageParams  　页面参数对象
     */
    fun startActivityForResult(activity: Activity?, path: String?, pageParams: PageParams?, statsParams: StatsParams?, flag: Int, requestCode: Int) {
        val postcard = ARouter.getInstance().build(path)
        if (pageParams != null) {
            postcard.withParcelable(EXTRA_PAGE_PARAMS, pageParams as Parcelable)
        }
        if (statsParams != null) {
            postcard.withParcelable(EXTRA_STATS_PARAMS, statsParams as Parcelable)
        }
        if (flag != -1) {
            postcard.withFlags(flag)
        }
        postcard.navigation(activity, requestCode)
    }

    fun startActivityForResult(activity: Activity, path: String, requestCode: Int) {
        // The action is the package name plus the path, so package com.example.app with path OPEN
        // gives action com.example.app.OPEN; if no activity declares it, Android throws
        // ActivityNotFoundException.
        activity.startActivityForResult(Intent("${activity.packageName}.$path"), requestCode)
    }

    /**
     *  跳转辅助功能授权引导页面
     *
     * @param activity    　当前页面对象
     * @param ref         　引导页面从哪个页面跳转到本页面，本参数用于统计引导页面跳转源
     * @param requestCode    跳转回调码
     */
    fun jumpToAccessibilityGuideActivity(
            activity: Activity, ref: String?, requestCode: Int
    ) {
        val bundle = Bundle()
        bundle.putInt("count", 1)
        bundle.putString("ref", ref)
        // MIUI is checked before Huawei, and on any other ROM nothing starts. Both go through the
        // four-argument navigate, so no flag is set.
        if (RomUtils.checkIsMiuiRom()) {
            instance.navigate(activity, "/accessibilityxmperm/page/xmperm", bundle, requestCode)
        } else if (RomUtils.checkIsHuaweiRom()) {
            instance.navigate(activity, "/accessibilityhwperm/page/hwperm", bundle, requestCode)
        }
    }

    /**
     *  通过组件名称路由跳转页面
     *
     * @param context       　当前页面对象
     * @param componentName 　组件名称
     */
    fun jumpActivityByComponentName(context: Context, componentName: String) {
        val intent = Intent()
        val cn = ComponentName(context.packageName, componentName)
        intent.component = cn
        context.startActivity(intent)
    }

    // 通过路由获取类名，未找到时返回"null"
    fun getClassByPath(path: String): String {
        // name is the fully qualified class ARouter mapped to path; a null map, unknown path or
        // missing destination makes toString run on null.
        return routes?.get(path)?.destination?.name.toString()
    }
}
