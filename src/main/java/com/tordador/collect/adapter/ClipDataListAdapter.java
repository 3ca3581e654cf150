/*
 * Binds a caller-owned list of ClipDataBean rows, each with text and a checkbox. A checkbox tap
 * flips the bean's checked flag in place and reports the row position and bean to the optional
 * listener. No notify call is made, since the CheckBox has already toggled itself. The list is
 * shared by reference, so changes made outside need the usual notify calls.
 */
package com.tordador.collect.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.clipboard.R;
import com.tordador.collect.bean.ClipDataBean;

import java.util.List;

/**
 * <p>Description: 剪切板记录列表，每行可勾选
 */
public class ClipDataListAdapter extends RecyclerView.Adapter<ClipDataListAdapter.ViewHolder> {
    public final List<ClipDataBean> dataList;
    private OnClipSelectChangedListener selectedListener;

    public ClipDataListAdapter(List<ClipDataBean> dataList) {
        this.dataList = dataList;
    }

    public void setSelectedListener(OnClipSelectChangedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_clip_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        ClipDataBean bean = dataList.get(position);
        holder.content.setText(bean.getContent());
        // Set on every bind because a recycled holder still shows the previous row's check state.
        holder.check.setChecked(bean.isChecked());
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because rows can move after binding;
                // NO_POSITION means the row is being removed or is not yet laid out.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                ClipDataBean item = dataList.get(pos);
                item.setChecked(!item.isChecked());
                if (selectedListener != null) {
                    // Called after the flag changes, so the listener sees the new state.
                    selectedListener.onDataSelectedChanged(pos, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView content;
        final CheckBox check;

        ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_clip_content);
            check = itemView.findViewById(R.id.cb_clip_check);
        }
    }
}
