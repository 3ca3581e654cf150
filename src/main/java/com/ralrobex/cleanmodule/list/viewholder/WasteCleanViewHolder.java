/*
 * Shows one WasteCleanCategory row with its icon, title and size detail. While the category is
 * flagged as being cleaned, the detail text is replaced by an animated GIF loaded into the
 * progress image with Glide.
 */
package com.ralrobex.cleanmodule.list.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralrobex.cleanmodule.R;
import com.ralrobex.cleanmodule.list.base.viewholder.BaseRecyclerViewHolder;
import com.ralrobex.cleanmodule.model.WasteCleanCategory;

public class WasteCleanViewHolder extends BaseRecyclerViewHolder<WasteCleanCategory> {
    ImageView iconView;
    TextView titleView;
    TextView detailView;
    ImageView progressView;

    public WasteCleanViewHolder(View itemView) {
        super(itemView);

        iconView = (ImageView) itemView.findViewById(R.id.icon);
        titleView = (TextView) itemView.findViewById(R.id.title);
        detailView = (TextView) itemView.findViewById(R.id.detail);
        progressView = (ImageView) itemView.findViewById(R.id.progress_img);
    }

    @Override
    public void onBindView(Context context, RecyclerView.ViewHolder holder, WasteCleanCategory data, int position) {
        // data must be non-null, since this holder has no guard before reading its fields.
        iconView.setImageResource(data.iconResId);
        titleView.setText(data.title);
        detailView.setText(data.detail);

        if (data.isCleaningNow) {
            progressView.setVisibility(View.VISIBLE);
            detailView.setVisibility(View.GONE);

            // Each bind in this state starts a new Glide GIF load into progressView.
            Glide.with(context)
                    .asGif()
                    .load(R.drawable.icon_file_cleam_item_loading)
                    .into(progressView);

        } else {
            // Both branches set both visibilities, because a recycled holder may have been bound
            // in the other state.
            progressView.setVisibility(View.GONE);

            detailView.setVisibility(View.VISIBLE);
            detailView.setText(data.detail);
        }
    }
}
