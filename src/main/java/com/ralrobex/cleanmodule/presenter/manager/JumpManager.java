/*
 * Turns a Target's type string into an activity launch. jump compares the type without regard to
 * case and picks a branch. The two cleaning types get a new Params with a fixed title and go
 * through launchCleaningActivity. Three others pass the caller's params to openActivity, with the
 * class resolved from a route path by ARouterUtil. permission_rule starts its page with an integer
 * extra instead.
 */
package com.ralrobex.cleanmodule.presenter.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.base.arouterconfig.ARouterUtil;
import com.ralrobex.cleanmodule.model.Params;
import com.ralrobex.cleanmodule.model.Target;

public class JumpManager {

    
    /**
     * Both cleaning types end here, so the CLEAR_TOP and CLEAR_TASK flags go on every
     * cleaning-page launch, and the page reads its Params under "EXTRA_PAGE_PARAMS".
     */
    private static void launchCleaningActivity(Context context, Params params) {
        Intent intent = new Intent();
        if(params != null) {
            intent.putExtra("EXTRA_PAGE_PARAMS", params);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(context, ARouterUtil.getClassByPath("/clean/page/CleaningActivity"));
        context.startActivity(intent);
    }
    

    /**
     * Passes null params, so about, feedback and chrome pages started this way get no
     * "EXTRA_PAGE_PARAMS" extra.
     */
    public static void jump(Context context, Target target) {
        jump(context, target ,null);
    }

    public static void jump(Context context, Target target, Params params) {

        // A null context, a null target or an empty type returns without launching anything.
        if(null == context || null == target || TextUtils.isEmpty(target.getType())) {
            return;
        }

        // 请不要随意修改type
        String type = target.getType();
        // Matching ignores case, so "CleanMemory" takes this branch; a type that matches no branch
        // launches nothing.
        if("cleanmemory".equalsIgnoreCase(type)) {
            // The caller's params are not used here; the new Params carries only a fixed title.
            Params params2 = new Params();
            params2.setTitle("\u6e05\u7406\u5185\u5b58");
            launchCleaningActivity(context, params2);
        } else if("coolcpu".equalsIgnoreCase(type)) {
            Params params2 = new Params();
            params2.setTitle("\u624b\u673a\u964d\u6e29");
            launchCleaningActivity(context, params2);
        } else if("about".equalsIgnoreCase(type)) {
            openActivity(context, ARouterUtil.getClassByPath("/clean/page/AboutUsActivity"), params);
        } else if("feedback".equalsIgnoreCase(type)) {
            openActivity(context, ARouterUtil.getClassByPath("/clean/page/FeedbackActivity"), params);
        } else if("chrome".equalsIgnoreCase(type)) {
            openActivity(context, ARouterUtil.getClassByPath("/clean/page/WebActivity"), params);
        } else if ("permission_rule".equalsIgnoreCase(type)) {
            // This page gets no Params, only the integer 1 under "permission_rule".
            Intent intent = new Intent(context, ARouterUtil.getClassByPath("/clean/page/PermissionDescription"));
            intent.putExtra("permission_rule", 1);
            context.startActivity(intent);
        }
    }

    public static void openActivity(Context context, Class<?> clz) {
        openActivity(context, clz, null);
    }
    
    public static void openActivity(Context context, Class<?> clz, Params params) {
        Intent intent = new Intent(context, clz);
        if(params != null) {
            intent.putExtra("EXTRA_PAGE_PARAMS", params);
        }
        context.startActivity(intent);
    }
}
