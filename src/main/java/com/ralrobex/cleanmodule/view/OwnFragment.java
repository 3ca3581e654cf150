/*
 * Builds the "我的" list of OwnFunction rows and shows it in a vertical RecyclerView through
 * RecyclerViewListAdapter. onViewCreated fills the list before it creates the adapter, then
 * attaches a tap counter to the root view that can append one more row. The list and the tap state
 * are fields, so they last across taps for the fragment's lifetime.
 */
package com.ralrobex.cleanmodule.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralrobex.cleanmodule.Constant;
import com.ralrobex.cleanmodule.R;
import com.ralrobex.cleanmodule.list.adapter.RecyclerViewListAdapter;
import com.ralrobex.cleanmodule.model.OwnFunction;
import com.ralrobex.cleanmodule.view.base.BaseFragment;

import java.util.ArrayList;

/**
 * des: “我的”界面
 **/
public class OwnFragment extends BaseFragment {

    /**
     * Handed to the adapter; each later addition is followed by notifyDataSetChanged so the new
     * row appears.
     */
    private ArrayList<OwnFunction> functions = new ArrayList<>();

    private RecyclerView recyclerView;
    private RecyclerViewListAdapter adapter;

    /**
     * A value of 0 means no tap sequence is in progress.
     */
    private long lastClickTime = 0;
    private int clickCount = 0;

    @Override
    public int getLayoutInstance() {
        return R.layout.fragment_own;
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        initFunctions();

        recyclerView = v.findViewById(R.id.recyclerView_own_list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new RecyclerViewListAdapter(getActivity(), functions);
        recyclerView.setAdapter(adapter);

        initClick(v);
    }

    private void initClick(View v) {
        v.findViewById(R.id.fl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap records the start time. The next 8 taps only count. The tap after
                // that adds the proxy item if it comes within 3000 ms of the start; either way both
                // values are reset.
                if (lastClickTime == 0) {
                    clickCount = 0;
                    lastClickTime = System.currentTimeMillis();
                } else {
                    if (clickCount < 8) {
                        clickCount++;
                    } else {
                        // Example: if the tenth tap lands 2500 ms after the first, the row is
                        // added; at 3200 ms nothing is added and the sequence restarts. Each
                        // successful sequence adds another identical row.
                        if (System.currentTimeMillis() - lastClickTime < 3000) {
                            OwnFunction item = new OwnFunction();
                            item.setType("proxy");
                            item.setTitle("防代理");
                            item.setItemType(1);
                            functions.add(item);

                            adapter.notifyDataSetChanged();
                        }
                        clickCount = 0;
                        lastClickTime = 0;
                    }
                }
            }
        });
    }

    private void initFunctions() {
        // Clearing first keeps rows from doubling when the view is created again, and also removes
        // any row added by the tap sequence.
        functions.clear();

        //常驻通知
        OwnFunction item1 = new OwnFunction();
        item1.setType("longpush");
        item1.setTitle("常驻通知");
        item1.setItemType(1);

        //用户协议
        OwnFunction item2 = new OwnFunction();
        item2.setType("chrome");
        item2.setTitle("用户协议");
        item2.setUrl(Constant.USER_PROTOCOL);
        item2.setItemType(1);
        // Rows appear in the order they are added to the list.
        functions.add(item2);

        //隐私政策
        OwnFunction item3 = new OwnFunction();
        item3.setType("chrome");
        item3.setTitle("隐私政策");
        item3.setUrl(Constant.PRIVATE_POLICY);
        item3.setItemType(1);
        functions.add(item3);

        //权限使用规则
        OwnFunction item4 = new OwnFunction();
        item4.setType("permission_rule");
        item4.setTitle("权限使用规则");
        item4.setItemType(1);
        functions.add(item4);

        //意见反馈
        OwnFunction item5 = new OwnFunction();
        item5.setType("feedback");
        item5.setTitle("意见反馈");
        item5.setItemType(1);

        //关于
        OwnFunction item6 = new OwnFunction();
        item6.setType("about");
        item6.setTitle("关于");
        item6.setItemType(1);
        functions.add(item6);
    }
}
