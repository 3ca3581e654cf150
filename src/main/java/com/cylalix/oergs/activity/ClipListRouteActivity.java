package com.cylalix.oergs.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tordador.collect.ClipListActivity;

/**
 * 剪贴板界面
 */
@Route(path = "/random/page/ClipListActivity")
public class ClipListRouteActivity extends ClipListActivity {

}
