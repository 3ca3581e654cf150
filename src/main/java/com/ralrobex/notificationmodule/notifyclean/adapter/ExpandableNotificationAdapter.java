/*
 * Shows notifications grouped by app in an expandable list. Each group is a NotificationInfo whose
 * package supplies the icon, the app name and the count of its children. Each child is a posted
 * status bar notification showing its title, text and time. The base adapter's expand state
 * (isExpanded, expandGroup, collapseGroup) drives each group's arrow: binding sets the arrow's
 * rotation directly, while a tap toggles the state and animates the arrow. The static helpers turn
 * a millisecond timestamp into a clock string for child rows.
 */
package com.ralrobex.notificationmodule.notifyclean.adapter;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.ralrobex.cleanmodule.R;
import com.ralrobex.notificationmodule.bean.NotificationInfo;
import com.ralrobex.notificationmodule.utils.NotificationUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExpandableNotificationAdapter extends ExpandableAdapter<NotificationParentViewHolder, NotificationChildViewHolder> {
    private Context context;
    /**
     * Backing list. A group position indexes it directly, and each entry's child list supplies
     * that group's children.
     */
    private List<NotificationInfo> notifications;

    public ExpandableNotificationAdapter(Context context, List<NotificationInfo> notificationInfos) {
        this.notifications = notificationInfos;
        this.context = context;
    }

    /**
     * Swaps the list reference only; nothing here asks the view to redraw.
     */
    public void setData(List<NotificationInfo> datas) {
        this.notifications = datas;
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        // Every group uses the same layout, so a single constant view type is enough; children do
        // the same.
        return 1;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        return 1;
    }

    @Override
    public int getGroupCount() {
        return notifications.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // The size of that app's notification list, which the group header also shows as its
        // count.
        return notifications.get(groupPosition).getChildNotificationList().size();
    }

    @Override
    public NotificationParentViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new NotificationParentViewHolder(
                LayoutInflater.from(context)
                        .inflate(R.layout.notification_item_parent, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(final NotificationParentViewHolder holder, final int position) {
        Log.d(TAG, "onBindGroupViewHolder: " + position + " " + holder);
        try {
            String pkg = notifications.get(position).getAppPackage();
            holder.appIconView.setImageDrawable(NotificationUtils.getIcon(context, pkg));
            holder.appNameView.setText(NotificationUtils.getAPPName(context, pkg));
            // Three children show as "3 条".
            holder.notificationCountView.setText(getChildCount(position) + " 条");

            // Rotation and visibility are set without animation, so a recycled holder shows this
            // group's current state rather than the previous group's.
            if (isExpanded(position)) {
                holder.expand.setRotation(-180.0F);
                holder.parentDashedView.setVisibility(View.VISIBLE);
            } else {
                holder.expand.setRotation(0.0F);
                holder.parentDashedView.setVisibility(View.GONE);
            }
            // The listener keeps the position given at bind time. It flips the state and animates
            // the arrow to the other angle: 0 to -180 when expanding, -180 to 0 when collapsing.
            holder.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isExpanded(position)) {
                        collapseGroup(position);
                        holder.parentDashedView.setVisibility(View.GONE);
                        animateRotation(-180.0F, 0.0F, holder.expand);
                    } else {
                        expandGroup(position);
                        holder.parentDashedView.setVisibility(View.VISIBLE);
                        animateRotation(0.0F, -180.0F, holder.expand);
                    }
                }
            });
        } catch (Exception e) {
            // Any failure while binding is only printed. Fields set before the failure keep their
            // new values, and later ones stay as the recycled holder left them.
            e.printStackTrace();
        }
    }

    @Override
    public NotificationChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new NotificationChildViewHolder(
                LayoutInflater.from(context)
                        .inflate(R.layout.notification_item_child, parent, false));
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onBindChildViewHolder(NotificationChildViewHolder holder, int groupPosition, int childPosition) {
        Log.d(TAG, "onBindChildViewHolder: " + groupPosition + ":" + childPosition);
        // Children must be StatusBarNotification instances; any other element type throws
        // ClassCastException here.
        StatusBarNotification sbn = (StatusBarNotification) notifications.get(groupPosition).getChildNotificationList().get(childPosition);
        Bundle extras = sbn.getNotification().extras;
        // Bundle.getCharSequence returns null for a missing extra, which shows as empty
        // text.
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        // Wall-clock milliseconds since the epoch.
        long time = sbn.getPostTime();
        holder.titleText.setText(title);
        holder.contentText.setText(text);
        try {
            // Only the hour and minute are shown, so notifications from different days with the
            // same clock time read the same.
            holder.timeText.setText(longToString(time, "HH:mm"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(11)
    private void animateRotation(float minAngle, float MaxAngle, final View view) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(minAngle, MaxAngle);
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setRotation((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

    /**
     * long类型时间格式化
     */
    public static String longToString(long dateLong, String format) throws ParseException {
        // A post time of 14:05:33 local becomes "14:05", is parsed back as 14:05 on the epoch day,
        // and is formatted again as "14:05". The result matches formatting the original date
        // directly.
        return dateToString(longToDate(dateLong, format), format);
    }

    /**
     * long转换为Date类型
     */
    public static Date longToDate(long currentTime, String formatType) throws ParseException {
        Date dateOld = new Date(currentTime); // 根据long类型的毫秒数生命一个date类型的时间
        String sDateTime = dateToString(dateOld, formatType); // 把date类型的时间转换为string
        Date date = stringToDate(sDateTime, formatType); // 把String类型转换为Date类型
        // The date keeps only the fields in the pattern. With "HH:mm", the day falls back to the
        // formatter's default epoch day.
        return date;
    }

    /**
     * date类型转换为String类型
     */
    public static String dateToString(Date date, String formatType) {
        // A new formatter is made on each call, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        return sdf.format(date);
    }


    /**
     * string类型转换为date类型
     */
    public static Date stringToDate(String strTime, String formatType) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        Date date = null;
        // Throws ParseException when the text doesn't match the pattern, so the null start value
        // is never returned.
        date = sdf.parse(strTime);
        return date;
    }
}
