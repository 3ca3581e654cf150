/*
 * A base activity that runs one fixed setup sequence in onCreate and styles the status bar from
 * overridable hooks. The order is: set the layout from layout(), set up the status bar, then call
 * the subclass hooks beforeBinding, initPage, initData and updatePage. For the status bar,
 * isLightMode() picks dark icons, and a nonzero statusBarBackgroundResource() takes precedence
 * over statusBarColor(). A zero from either hook means "not set". onDestroy ends by calling the
 * destroy() hook.
 */
package com.ralrobex.cleanmodule.view.base

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.WindowManager
import com.ralrobex.cleanmodule.App
import com.ralrobex.cleanmodule.R

abstract class Base2Activity : AppCompatActivity() {

    /**
     * javaClass resolves to the runtime subclass, so each subclass gets its own simple name here.
     */
    var TAG: String = javaClass.simpleName

    abstract fun layout(): Int
    abstract fun initPage()
    abstract fun initData()
    abstract fun updatePage()

    /**
     * Empty by default, and nothing in this class calls it.
     */
    open fun refreshByMsg(msgType: String) {

    }

    /**
     * When true, initStatusBar adds the light-status-bar flag on API 23 and up.
     */
    open protected fun isLightMode(): Boolean {
        return false
    }

    /**
     * Return 0 from an override to fall through to statusBarColor().
     */
    open protected fun statusBarBackgroundResource(): Int {
        return R.drawable.bg_base_status_bar
    }

    open protected fun statusBarColor(): Int {
        return 0
    }

    open fun beforeBinding() {

    }


    /**
     * setContentView must come first so that the hooks can find views in the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layout())
        initStatusBar()
        beforeBinding()
        initPage()
        initData()
        updatePage()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Falls back to the application instance if super has no base context yet.
     */
    override fun getBaseContext(): Context? {
        var context = super.getBaseContext()
        return context ?: App.getInstance()
    }

    override fun onDestroy() {
        super.onDestroy()
        destroy()
    }


    /**
     * 销毁页面
     */
    @Suppress("VIRTUAL_MEMBER_HIDDEN") // android-all's Context has a hidden destroy() that android.jar lacks
    open fun destroy() {
    }


    fun initStatusBar() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            val window = this.window
            //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        if (isLightMode()) {
            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    val window = this.window
                    // The OR keeps the layout flags set in the earlier block.
                    window.decorView.systemUiVisibility =
                        window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (statusBarBackgroundResource() != 0) {
            // The framework's statusBarBackground view is looked up by name only after the decor
            // view lays out. The listener removes itself after the first callback, so the drawable
            // is applied once.
            this.window.decorView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    if (statusBarView == null) {
                        val statusBarResId =
                            resources.getIdentifier("statusBarBackground", "id", "android")
                        statusBarView = this@Base2Activity.window.findViewById(statusBarResId)
                    }
                    statusBarView?.setBackgroundResource(statusBarBackgroundResource())
                    this@Base2Activity.window.decorView.removeOnLayoutChangeListener(this)
                }
            })
        } else if (statusBarColor() != 0) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // A plain colour is only possible on API 21 and up; below that this branch does
                // nothing.
                this.window.statusBarColor = statusBarColor()
            }
        }
    }


    /**
     * Cached so the framework view id is resolved at most once.
     */
    private var statusBarView: View? = null


}
