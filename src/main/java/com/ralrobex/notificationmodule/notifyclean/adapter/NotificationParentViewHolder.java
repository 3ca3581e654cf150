/*
 * Holds the views of one app's group row in the notification list. They are looked up once by id,
 * so binding code can set the icon, name, count and expand control without searching again. Any id
 * missing from the inflated layout leaves its field null.
 */
package com.ralrobex.notificationmodule.notifyclean.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.cleanmodule.R;

public class NotificationParentViewHolder extends RecyclerView.ViewHolder {
    public ImageView appIconView;
    public TextView appNameView;
    public TextView notificationCountView;
    public View expand;
    public View parentDashedView;
    public View containerLayout;

    public NotificationParentViewHolder(View view) {
        super(view);
        appIconView = view.findViewById(R.id.parent_app_icon);
        appNameView = view.findViewById(R.id.parent_app_name);
        notificationCountView = view.findViewById(R.id.parent_notification_count);
        expand = view.findViewById(R.id.parent_expand);
        parentDashedView = view.findViewById(R.id.parent_dashed_line);
        containerLayout = view.findViewById(R.id.parent_container);
    }
}
