/*
 * Looks up the title, content and time text views of an inflated child row once, so the adapter
 * can fill them on each bind without searching the row again.
 */
package com.ralrobex.notificationmodule.notifyclean.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.cleanmodule.R;

public class NotificationChildViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView timeText;
    public TextView contentText;

    public NotificationChildViewHolder(View view) {
        super(view);
        titleText = (TextView) view.findViewById(R.id.child_title);
        contentText = (TextView) view.findViewById(R.id.child_content);
        timeText = (TextView) view.findViewById(R.id.child_time);
    }
}
