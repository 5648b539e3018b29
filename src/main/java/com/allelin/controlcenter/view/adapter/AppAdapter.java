/*
 * Shows resolved app entries in a RecyclerView, each row with the app's icon and label, and hands
 * a tapped row's entry to the callback given at construction. Each holder inflates app_item, binds
 * its views through ButterKnife, and reads the adapter's list and context in bindView. A null
 * entry is allowed and is shown as a "None" placeholder.
 */
package com.allelin.controlcenter.view.adapter;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.controlcenter.R;

import java.util.ArrayList;
import java.util.List;

public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppViewHolder> {
    private List<ResolveInfo> appList;
    private Context mContext;
    private AppItemSelected appItemSelected;

    public AppAdapter(Context context, List<ResolveInfo> appList, AppItemSelected appItemSelected) {
        mContext = context;
        // The list is copied, so later changes to the caller's list do not show up here.
        this.appList = new ArrayList<>(appList);
        this.appItemSelected = appItemSelected;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.app_item, parent, false);
        return new AppViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        holder.bindView(position);
        // The listener is set again on each bind and captures that bind's position; a null entry
        // is passed to the callback as null.
        holder.itemView.setOnClickListener(view -> {
            appItemSelected.onAppItemSelected(appList.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    @Override
    public long getItemId(int position) {
        // A row's id is its index, so the third row has id 2.
        return position;
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_icon)
        ImageView appImage;
        @BindView(R.id.app_title)
        TextView appName;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {
            // A null entry gets the ic_none drawable and the text "None" instead of package data.
            if (appList.get(position) == null) {
                appImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_none));
                appName.setText("None");
            } else {
                // The icon and label are loaded through the PackageManager on every bind.
                appImage.setImageDrawable(appList.get(position).loadIcon(mContext.getPackageManager()));
                appName.setText(appList.get(position).loadLabel(mContext.getPackageManager()));
            }
        }
    }

    /**
     * Receives the entry of the tapped row, which may be null.
     */
    public interface AppItemSelected {
        public void onAppItemSelected(ResolveInfo resolveInfo);
    }
}
