package com.cylalix.oergs.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.cleanmodule.view.settings.FeedbackActivity;

/**
 * 反馈界面
 */
@Route(path = "/clean/page/FeedbackActivity")
public class FeedbackRouteActivity extends FeedbackActivity {

}
