/*
 * Shows one row for each RollBackListBean, with icon, game name, account count, charge total and
 * platform badge, and opens a SwitchGameBottomSheetDialogFragment for the tapped game. The dialog
 * receives the bean's values, with the numbers turned into strings, plus a callback. When the
 * exchange is done, the callback asks the owner to refresh through SwitchRefreshLisener and then
 * dismisses the dialog. The row's context must be an AppCompatActivity, because its fragment
 * manager shows the dialog.
 */
package com.quasanex.app.huov7.smallaccountrecycle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.smallaccountrecycle.model.RollBackListBean;
import com.quasanex.app.huov7.smallaccountrecycle.ui.SwitchGameBottomSheetDialogFragment;
import com.quasanex.app.huov7.util.GlideUtils;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

public class RollBackGameListProvider extends
        ItemViewProvider<RollBackListBean,RollBackGameListProvider.ViewHolder> {

    /**
     * Holds the dialog most recently shown from any row of this provider. The exchange callback
     * dismisses whatever this field refers to at that moment.
     */
    private SwitchGameBottomSheetDialogFragment dialogFragment;
    SwitchRefreshLisener refreshListener;

    public RollBackGameListProvider(Context context,SwitchRefreshLisener refreshListener) {
        this.refreshListener = refreshListener;
    }


    /**
     * Non-static, so each holder keeps a reference to its provider. Views are looked up once here
     * with findViewById rather than through ButterKnife.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        TextView gameNameView;
        TextView numView;
        TextView firstView;
        TextView secondView;
        RoundedImageView iconView;
        ImageView platformTypeView;


        ViewHolder(View itemView) {
            super(itemView);

            this.gameNameView = (TextView) itemView.findViewById(com.jisheng.yxq.R.id.tv_game_name);
            this.numView = (TextView) itemView.findViewById(R.id.tv_num);
            this.firstView = (TextView) itemView.findViewById(R.id.tv_first);
            this.secondView = (TextView) itemView.findViewById(R.id.tv_second);

            iconView = (RoundedImageView) itemView.findViewById(com.jisheng.yxq.R.id.riv_game_icon);
            platformTypeView = itemView.findViewById(R.id.iv_platform_type);
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_rollback_game_list,parent,false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RollBackListBean bean) {
        GlideUtils.loadRoundImage(holder.iconView,bean.getIcon(),R.mipmap.default_icon_2,10.0f);
        //游戏名称
        holder.gameNameView.setText(bean.getGameName());
        //小号数量
        holder.numView.setText(bean.getNum()+"");
        //累计充值额度
        holder.firstView.setText(bean.getChargeAmountTotal()+"");
        holder.secondView.setText(bean.getChargeAmountTotal()+"");

        // Classify 3 shows the Android badge and 4 the iOS badge. Other values leave the
        // background as it was.
        if (bean.getClassify() == 3) {
            holder.platformTypeView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.mipmap.android_type_icon));
        }else if (bean.getClassify() == 4) {
            holder.platformTypeView.setBackground(holder.itemView.getContext().getResources().getDrawable(R.mipmap.ios_type_icon));
        }

        // The listener is replaced on each bind, so a tap always uses the bean currently bound to
        // that row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cast throws ClassCastException if the row's context is not an
                // AppCompatActivity.
                AppCompatActivity appCompatActivity = (AppCompatActivity) holder.itemView.getContext();
                dialogFragment = new SwitchGameBottomSheetDialogFragment(bean.getGame_id() + "",bean.getIcon(),
                        bean.getGameName(),bean.getNum() + "" ,bean.getChargeAmountTotal() + "",bean.getClassify(),
                        new SwitchGameBottomSheetDialogFragment.SwitchAccountRefrshLisener() {
                    @Override
                    public void onExchangeDone() {
                        // The refresh is requested first, and the dialog is dismissed after
                        // onRefresh returns.
                        refreshListener.onRefresh();
                        dialogFragment.dismiss();
                    }
                });
                dialogFragment.show(appCompatActivity.getSupportFragmentManager(),"");
            }
        });
    }


    public interface SwitchRefreshLisener{
        void onRefresh();
    }
}
