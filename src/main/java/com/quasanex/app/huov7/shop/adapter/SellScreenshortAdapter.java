/*
 * Shows a three-slot preview of screenshot URLs in a RecyclerView and opens the full set on a tap.
 * The constructor builds previewUrls from the given list, skipping index 0. onBindViewHolder loads
 * each preview image and puts a "+n" count of the remaining entries on the last slot. A click
 * passes every URL in mediaUrls to GameMediaResourceDetailActivity. Binds and clicks all read the
 * two lists as shared state.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.MediaResource;
import com.quasanex.app.huov7.ui.GameMediaResourceDetailActivity;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class SellScreenshortAdapter extends RecyclerView.Adapter<SellScreenshortAdapter.ViewHolder> {

    /**
     * Holds exactly three entries once the constructor has run, and an empty string marks a slot
     * with no image.
     */
    private List<String> previewUrls = new ArrayList<>();
    /**
     * The constructor replaces this default with the caller's own list object, so bind and click
     * read whatever that list holds at the time.
     */
    private List<String> mediaUrls = new ArrayList<>();

    public SellScreenshortAdapter(ArrayList<String> mediaUrls) {
        this.mediaUrls = mediaUrls;
        // preview shows the entries from index 1 on, padded with an empty slot
        if(mediaUrls.size()<=3) {
            // The list must hold at least three entries, because both branches read indices 1 and
            // 2, and fewer entries throw IndexOutOfBoundsException.
            previewUrls.add(mediaUrls.get(1));
            previewUrls.add(mediaUrls.get(2));
            previewUrls.add("");
        }else {
            previewUrls.add(mediaUrls.get(1));
            previewUrls.add(mediaUrls.get(2));
            previewUrls.add(mediaUrls.get(3));
        }
    }

    @Override
    public int getItemCount() {
        // Given the constructor, this returns 3.
        return previewUrls == null ? 0 : previewUrls.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlideUtils.loadImage(holder.ivGameImg, previewUrls.get(position), R.mipmap.default_icon_3,
                Integer.MIN_VALUE, Integer.MIN_VALUE);
        // The count is hidden first so a recycled holder does not keep the count from another
        // position.
        holder.tv_number.setVisibility(View.GONE);
        if(position == previewUrls.size()-1){
            // This counts the entries past index 0 that the preview does not show. With six URLs,
            // 6 - 3 - 1 = 2 gives "+2". With four URLs the result is 0, and the filled last slot
            // hides the count. With three URLs the last slot is "", so -1 leads to the empty-text
            // branch.
            int number = mediaUrls.size()-previewUrls.size()-1;
            if(number>0){
                holder.tv_number.setVisibility(View.VISIBLE);
                holder.tv_number.setText("+"+number);
            }else {
                if (TextUtils.isEmpty(previewUrls.get(position))) {
                    holder.tv_number.setVisibility(View.VISIBLE);
                    holder.tv_number.setText("");
                } else {
                    holder.tv_number.setVisibility(View.GONE);
                }
            }
        }
        // A slot with an empty URL gets no listener set here, so the padding slot is not clickable
        // on a fresh holder.
        if(!TextUtils.isEmpty(previewUrls.get(position))) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<MediaResource> temp = new ArrayList<>();
                    for (String s : mediaUrls) {
                        // Every URL, including index 0, goes to the detail screen, each wrapped as
                        // a MediaResource with type 1.
                        temp.add(new MediaResource(s, 1));
                    }
                    // position + 1 maps the preview slot back to its index in mediaUrls, because
                    // slot 0 shows entry 1.
                    GameMediaResourceDetailActivity.
                            launchWithType(view.getContext(), temp, position + 1, 2);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sell_screenshort, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.jisheng.yxq.R.id.iv_game_img)
        ImageView ivGameImg;
        @BindView(R.id.tv_number)
        TextView tv_number;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
