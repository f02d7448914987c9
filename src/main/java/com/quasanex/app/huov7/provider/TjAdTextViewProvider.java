/*
 * Turns a TjAdText item into a one-line scroller. onBindViewHolder collects each AdImage title
 * into a string list in the same order and hands it to the ADTextView. It then styles each text
 * view the library passes back. The holder sets the change interval once when it is created, so
 * binding only supplies texts.
 */
package com.quasanex.app.huov7.provider;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brioal.adtextviewlib.view.ADTextView;
import com.jisheng.yxq.R;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.TjAdText;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The home page's scrolling rebate messages: one line at a time, each changing after five
 * seconds. A tap opens the message's ad, usually its game.
 */
public class TjAdTextViewProvider extends ItemViewProvider<TjAdText, TjAdTextViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_tj_ad_text, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TjAdText item) {
        List<AdImage> messages = item.getAdTextList();
        List<String> texts = new ArrayList<>();
        for (AdImage message : messages) {
            texts.add(message.getTitle());
        }
        // The callback's position indexes texts, and texts was built in the order of messages, so
        // the same position picks the matching AdImage for the click.
        holder.adTextView.init(texts, (view, position) -> {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setTextColor(view.getResources().getColor(R.color.text_gray));
            // The listener captures this bind's messages list, so a click opens the ad belonging
            // to the texts shown.
            view.setOnClickListener(v -> AdImageViewProvider.open(v.getContext(), messages.get(position)));
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ADTextView adTextView;

        ViewHolder(View itemView) {
            super(itemView);
            adTextView = itemView.findViewById(R.id.ad_textview);
            adTextView.setInterval(5000);
        }
    }
}
