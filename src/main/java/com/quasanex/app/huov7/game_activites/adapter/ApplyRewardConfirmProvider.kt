/*
 * Binds one reward stage of an apply-reward confirmation list into a row that holds its own nested
 * list of reward contents. Each bind sets the labels from the stage's type, prizeType and
 * givenType codes, then builds a fresh MultiTypeAdapter over bean.list, driven by
 * ApplyRewardConfirmContentProvider. Tapping a content row toggles that ContentBean and redraws
 * just that row. Tapping the stage row toggles the stage and passes it to onItemClickListener,
 * which must be assigned before any tap.
 */
package com.quasanex.app.huov7.game_activites.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.game_activites.model.ApplyRewardStageBean
import com.quasanex.app.huov7.game_activites.model.ContentBean
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import me.drakeet.multitype.ItemViewProvider
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class ApplyRewardConfirmProvider(enabled: Boolean) :
    ItemViewProvider<ApplyRewardStageBean, ApplyRewardConfirmProvider.ViewHolder>() {
    /**
     * Receives the stage after its isChecked flag has already been flipped. The provider does not
     * redraw the row itself, so the receiver must trigger any refresh.
     */
    lateinit var onItemClickListener: OnItemClickListener

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_apply_reward_confirm, parent, false)
        return ViewHolder(root)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, bean: ApplyRewardStageBean) {
        // Picks the headline template from the charge type and inserts bean.amount. Any other
        // value sets no text, so the view keeps what it already shows.
        when (bean.type) {
            //1.单日累充 2.多日累充 3.单笔充值
            1 -> {
                holder.tvName.text = "\u5355\u65e5\u7d2f\u5145\u6ee1${bean.amount}\u5143\uff0c\u53ef\u7533\u8bf7\u5956\u52b1"
            }
            2 -> {
                holder.tvName.text = "\u591a\u65e5\u7d2f\u5145\u6ee1${bean.amount}\u5143\uff0c\u53ef\u7533\u8bf7\u5956\u52b1"
            }
            3 -> {
                holder.tvName.text = "\u5355\u7b14\u5145\u503c${bean.amount}\u5143\uff0c\u53ef\u7533\u8bf7\u5956\u52b1"
            }
        }
        // The check icon appears only for stages that reached the threshold, and its image then
        // mirrors isChecked.
        if (bean.isReachStandard) {
            holder.ivChecked.visibility = View.VISIBLE
            if (bean.isChecked) {
                holder.ivChecked.setBackgroundResource(R.mipmap.single_recharge_order_checked)
            } else {
                holder.ivChecked.setBackgroundResource(R.mipmap.apply_reward_stage_unchecked)
            }
        } else {
            holder.ivChecked.visibility = View.GONE
        }

        // A prizeType of 1 hides the tip. Any other value shows it with prizeNum inserted.
        if (bean.prizeType == 1) {
            holder.tvTip.visibility = View.GONE
        } else {
            holder.tvTip.visibility = View.VISIBLE
            holder.tvTip.text = "\u4efb\u9009${bean.prizeNum}\u9879"
        }

        // Only CDK delivery (3) shows the exchange line with cdkDesc. Values 1 and 2 hide it, and
        // any other value changes neither view.
        when (bean.givenType) {
            //发放方式(1:邮件发放 2:直接到账 3:cdk发放)
            1 -> {
                holder.tvProvideWay.text = "\u53d1\u653e\u65b9\u5f0f\uff1a\u90ae\u4ef6\u53d1\u653e\uff0c\u8bf7\u7559\u610f\u6e38\u620f\u5185\u7cfb\u7edf\u90ae\u4ef6"
                holder.tvExchangeWay.visibility = View.GONE
            }
            2 -> {
                holder.tvProvideWay.text = "\u53d1\u653e\u65b9\u5f0f\uff1a\u76f4\u63a5\u5230\u8d26\uff0c\u8bf7\u7559\u610f\u6e38\u620f\u5185\u5b9e\u65f6\u4fe1\u606f"
                holder.tvExchangeWay.visibility = View.GONE
            }
            3 -> {
                holder.tvProvideWay.text = "\u53d1\u653e\u65b9\u5f0f\uff1aCDK\u53d1\u653e\uff0c\u8bf7\u7559\u610fAPP\u7cfb\u7edf\u6d88\u606f\u67e5\u6536CDK\u5151\u6362\u7801"
                holder.tvExchangeWay.visibility = View.VISIBLE
                holder.tvExchangeWay.text = "CDK\u5151\u6362\u65b9\u5f0f\uff1a${bean.cdkDesc}"
            }
        }

        // A new list and adapter are made on every bind, so the nested list matches bean.list at
        // that moment. Items are added after the adapter is attached, which is why
        // notifyDataSetChanged is called explicitly.
        val items = Items()
        val adapter = MultiTypeAdapter(items)
        val provider = ApplyRewardConfirmContentProvider(bean.isReachStandard, bean.prizeType)
        adapter.register(ContentBean::class.java, provider)
        holder.recyclerViewReward.adapter = adapter
        items.addAll(bean.list)
        adapter.notifyDataSetChanged()

        provider.onItemClickListener = object :
            ApplyRewardConfirmContentProvider.OnItemClickListener {
            override fun onItemClick(bean: ContentBean) {
                // Flips the reward's flag, then redraws only the first row equal to it, passing
                // the bean as a payload. Because forEachIndexed is inline, the return leaves
                // onItemClick at once.
                bean.isChecked = !bean.isChecked

                items.forEachIndexed { index, item ->
                    if (item == bean) {
                        adapter.notifyItemChanged(index, bean)
                        return
                    }
                }
                // Reached only when no element equals the tapped bean, so the whole nested list is
                // redrawn instead.
                adapter.notifyDataSetChanged()
            }

        }

        holder.itemView.setOnClickListener {
            // The stage's flag is toggled before the callback runs, so the listener sees the new
            // value.
            bean.isChecked = !bean.isChecked
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean)
            }
        }
    }


    /**
     * The nested RecyclerView is configured once per holder, so each bind only has to swap its
     * adapter.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName = itemView.findViewById<TextView>(R.id.tv_name)
        val ivChecked = itemView.findViewById<ImageView>(R.id.iv_checked)
        val tvTip = itemView.findViewById<TextView>(R.id.tv_tip)
        val recyclerViewReward = itemView.findViewById<RecyclerView>(R.id.recyclerView_reward)
        val tvProvideWay = itemView.findViewById<TextView>(R.id.tv_provide_way)
        val tvExchangeWay = itemView.findViewById<TextView>(R.id.tv_exchange_way)

        init {
            recyclerViewReward.apply {
                val ctx = itemView.context
                layoutManager = MyLinearLayoutManager(ctx)
                itemAnimator = RecyclerViewNoAnimator()
                addItemDecoration(object : RecyclerView.ItemDecoration() {})
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(bean: ApplyRewardStageBean)
    }
}
