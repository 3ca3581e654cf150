/*
 * Binds an OwnFunction row: a title plus a switch whose visibility and click handling depend on
 * the entity's type string. A "longpush" row toggles its switch when clicked. A "proxy" row shows
 * the switch checked from App.noProxy and stores each change under the "noProxy" preference. Any
 * other non-empty type hides the switch. Each click on a non-longpush row, including proxy, builds
 * a Target and Params from the entity and passes them to JumpManager.jump. The views are looked up
 * once in the constructor and reused on every bind.
 */
package com.ralrobex.cleanmodule.list.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.base.common.tools.SharedPreferenceUtil;
import com.ralrobex.cleanmodule.App;
import com.ralrobex.cleanmodule.R;
import com.ralrobex.cleanmodule.list.base.viewholder.BaseRecyclerViewHolder;
import com.ralrobex.cleanmodule.model.OwnFunction;
import com.ralrobex.cleanmodule.model.Params;
import com.ralrobex.cleanmodule.model.Target;
import com.ralrobex.cleanmodule.presenter.manager.JumpManager;

public class OwnFunctionViewHolder extends BaseRecyclerViewHolder<OwnFunction> {

    private TextView titleView;
    private SwitchCompat switchView;

    public OwnFunctionViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.tv_item_own_function_title);
        switchView = (SwitchCompat) itemView.findViewById(R.id.sc_item_own_function_switch);
    }

    @Override
    public void onBindView(final Context context, RecyclerView.ViewHolder holder, final OwnFunction data, int position) {
        if (holder == null || data == null) {
            return;
        }

        titleView.setText(data.getTitle());

        // Held as final because both listeners below read it later, after this bind has returned.
        final String type = data.getType();
        // With no type, only the title is set; the switch is hidden and listeners from an earlier
        // bind are cleared.
        if (TextUtils.isEmpty(type)) {
            switchView.setVisibility(View.GONE);
            switchView.setOnCheckedChangeListener(null);
            itemView.setOnClickListener(null);
            return;
        }

        if ("longpush".equals(type)) {
            switchView.setVisibility(View.VISIBLE);

        } else if ("proxy".equals(type)) {
            switchView.setVisibility(View.VISIBLE);
            switchView.setChecked(App.noProxy(context));

        } else {
            switchView.setVisibility(View.GONE);
        }

        switchView.setOnCheckedChangeListener(null);
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                Log.d("OwnFunctionViewHolder", "onCheckedChanged: " + checked);

                // Only proxy changes are saved; for longpush a change is only logged.
                if ("proxy".equals(type)) {
                    SharedPreferenceUtil.putBoolean(context, "noProxy", checked);
                }
            }
        });

        // Set on every bind with a non-empty type, so it replaces any listener left on the
        // recycled view by an earlier bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(type)) {
                    return;
                }

                // Flipping the switch fires the checked listener above, which for longpush only
                // logs.
                if ("longpush".equals(type)) {
                    boolean isChecked = switchView.isChecked();
                    switchView.setChecked(!isChecked);
                } else {
                    // Example: a "proxy" row titled T with url U sends a Target of type "proxy"
                    // and a Params holding T and U.
                    Target target = new Target();
                    target.setType(type);

                    Params params = new Params();
                    params.setTitle(data.getTitle());
                    params.setUrl(data.getUrl());

                    JumpManager.jump(context, target, params);
                }
            }
        });
    }
}
