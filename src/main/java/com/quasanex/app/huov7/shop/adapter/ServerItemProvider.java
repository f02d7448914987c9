/*
 * Renders each ServerNameBean as a selectable row in a MultiType list and turns a tap into a
 * server choice. The provider keeps the Dialog that hosts the list. A click dismisses that dialog,
 * when one was given, and then posts a SelectServerEvent carrying the server name on the default
 * EventBus, where subscribers receive the pick.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.shop.model.SelectServerEvent;
import com.quasanex.app.huov7.shop.model.ServerNameBean;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class ServerItemProvider extends ItemViewProvider<ServerNameBean,ServerItemProvider.ViewHolder> {
    /**
     * May be null; the click handler checks for this before dismissing.
     */
    private Dialog dialog;
    public ServerItemProvider(Dialog dialog) {
        this.dialog = dialog;
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View root = inflater.inflate(R.layout.choose_server_item_layout_new,viewGroup,false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull ServerNameBean servernamebean) {
            // A new listener is set on every bind so it captures the bean shown now, not the one a
            // recycled holder displayed before.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog!=null){
                        dialog.dismiss();
                    }
                    // The event carries only the server name, so subscribers must identify the
                    // server by that string.
                    EventBus.getDefault().post(new SelectServerEvent(servernamebean.serverName));

                }
            });
            // The CheckBox only mirrors isSelected; this code does not change the bean's flag when
            // the row is tapped.
            viewHolder.rb_small_select.setChecked(servernamebean.isSelected);
            viewHolder.tv_server_name.setText(servernamebean.serverName);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.jisheng.yxq.R.id.tv_server_name)
        TextView tv_server_name;
        @BindView(R.id.rb_small_select)
        CheckBox rb_small_select;
        /**
         * Binding in the constructor fills both fields before onBindViewHolder uses them.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
