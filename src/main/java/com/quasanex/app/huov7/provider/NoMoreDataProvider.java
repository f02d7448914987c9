/*
 * Shows the text of a NoMoreDataBean as a footer row in a multitype list. An optional height, set
 * before holders are created, fixes the container's height and gives it a white background. The
 * height is applied only in onCreateViewHolder, so changing it later does not affect holders that
 * already exist.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.NoMoreDataBean;

import me.drakeet.multitype.ItemViewProvider;

public class NoMoreDataProvider extends
        ItemViewProvider<NoMoreDataBean, NoMoreDataProvider.ViewHolder> {

    /**
     * A value of 0 keeps the layout's own height and background.
     */
    private int height;

    public void setHeight(int height) {
        this.height = height;
    }
    @NonNull
    @Override
    protected NoMoreDataProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.no_more_data_layout, parent, false);
        NoMoreDataProvider.ViewHolder holder = new NoMoreDataProvider.ViewHolder(view);

        // For example, setHeight(200) makes each new container 200 px tall and white.
        if (height != 0) {
            ViewGroup.LayoutParams params = holder.rl_container.getLayoutParams();
            // New params are created only if the container has none. Otherwise, just the height of
            // the existing params is replaced.
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }else {
                params.height = height;
            }
            holder.rl_container.setLayoutParams(params);
            holder.rl_container.setBackgroundColor(parent.getContext().getResources().getColor(R.color.white));
        }
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NoMoreDataBean item) {
        // Only the text changes per item. Height and background are fixed when the holder is
        // created.
        holder.tv_no_more_data.setText(item.getText());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_no_more_data)
        TextView tv_no_more_data;
        @BindView(com.jisheng.yxq.R.id.rl_container)
        RelativeLayout rl_container;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
