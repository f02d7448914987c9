/*
 * Shows a full-screen dialog with a game gift's details and an exchange button whose look follows
 * the gift's stock and whether it was already taken. Pressing the button opens the confirmation
 * dialog from ExchangeGameGiftTipDialogUtil. When that exchange succeeds, the gift is marked
 * taken, its list row is refreshed and this dialog is built again from the updated bean. The
 * shared singleton holds one dialog at a time, and show dismisses any earlier one before building
 * the next. showDialog displays the held dialog again; ExchangeVerifyOrBindDialogUtil calls it
 * when its prompt is cancelled.
 */
package com.quasanex.app.huov7.util

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.task.model.ExchangeGameGiftBean
import com.quasanex.app.huov7.task.provider.ExchangeGameGiftBeanProvider
import com.game.sdk.log.L

/**
 * 礼包兑换详情提示  dialog
 */

class ExchangeGameGiftDetailDialogUtil private constructor() {
    /**
     * The dialog this instance is showing. It is null after dismiss, so showDialog then shows
     * nothing.
     */
    private var dialog: Dialog? = null

    /**
     * The holder is used only after a successful exchange, to find the RecyclerView and refresh
     * the row at holder.adapterPosition.
     */
    @SuppressLint("SetTextI18n")
    fun show(
        context: Context,
        bean: ExchangeGameGiftBean,
        holder: ExchangeGameGiftBeanProvider.ViewHolder
    ) {
        //销毁
        dismiss()
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_exchange_gamegift_detail_dialog, null)
        dialog = Dialog(context, R.style.dialog_bg_style_status_bar)
        dialog!!.setContentView(view)
        val spaceTop = view.findViewById<View>(R.id.space_top)
        val llContainer = view.findViewById<LinearLayout>(R.id.ll_container)
        val ivIcon = view.findViewById<ImageView>(R.id.iv_icon) //游戏logo
        val tvName = view.findViewById<TextView>(R.id.tv_name) //礼包名字
        val tvGameName = view.findViewById<TextView>(R.id.tv_game_name) //所属游戏
        val ivDetailImg = view.findViewById<ImageView>(R.id.iv_detail_img) // 详情图片
        val tvStoreAndLimit = view.findViewById<TextView>(R.id.tv_store_and_limit) // 剩余库存
        val tvDes = view.findViewById<TextView>(R.id.tv_des) // 礼包内容
        val tvExchangeWay = view.findViewById<TextView>(R.id.tv_exchange_way) // 使用方法
        val tvGotoExchange = view.findViewById<TextView>(R.id.tv_goto_exchange) // 立即兑换
        val showBottomNav = PhoneUtil.hasNavigationBar(context)
        L.debug("BuyTreasureDialogUtil", "底部导航栏是否显示--->  $showBottomNav")
        val window = dialog!!.window //获取窗口对象
        val lp = window!!.attributes
        // The height is read whether or not the bar is present, but it is used only when
        // showBottomNav is true.
        val height = PhoneUtil.getNavigationBarHeight(context)
        // The window fills the screen, and the space_top view above the container acts as the tap
        // area that closes the dialog.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
        // 设置margin
        val params = llContainer.layoutParams as LinearLayout.LayoutParams
        // When a navigation bar is present, the container gets a bottom margin equal to the bar's
        // height so the content sits above it. For example, a 48 px bar gives a 48 px margin.
        if (showBottomNav) {
            params.bottomMargin = height
        }
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.show()

        //点击顶部空白处关闭页面
        spaceTop.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                dismiss()
            }

        })
        // 查看详情图片
        ivDetailImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val imageDialog = Dialog(context, R.style.dialog_bg_style)
                val imageView = ImageView(context)
                GlideUtils.loadImage(imageView, bean.icon, R.mipmap.default_icon_2)
                imageView.setOnClickListener { imageDialog.dismiss() }
                imageDialog.setContentView(imageView)
                imageDialog.show()
            }
        })

        // 设置数据
        GlideUtils.loadImage(ivIcon, bean.icon, R.mipmap.default_icon_2)
        tvName.text = bean.goodsName
        tvGameName.text = "游戏：" + bean.gameName
        // A remain value of 5 shows "剩余5库存".
        tvStoreAndLimit.text = "剩余" + bean.remain + "库存"
        tvDes.text = bean.content
        tvExchangeWay.text = bean.useDesc

        // 兑换按钮状态
        if (bean.remain == 0) {
            // 没库存
            tvGotoExchange.setTextColor(context.resources.getColor(R.color.color_red_f74c6b))
            tvGotoExchange.setBackgroundResource(R.drawable.exchange_gamegift_detail_zero_bg)
            tvGotoExchange.isEnabled = false
            tvGotoExchange.text = "抢光了"
        } else {
            // A value of 0 enables the button and 1 disables it. Any other value leaves the
            // layout's look and the enabled state unchanged.
            when (bean.isTook()) {
                0 -> {
                    // 可以兑换
                    tvGotoExchange.setTextColor(context.resources.getColor(R.color.white))
                    tvGotoExchange.setBackgroundResource(R.drawable.exchange_gamegift_bt_bg)
                    tvGotoExchange.isEnabled = true
                    // A price of 200 shows "200积分兑换".
                    tvGotoExchange.text = "${bean.price}积分兑换"

                }
                1 -> {
                    // 已经兑换
                    tvGotoExchange.setTextColor(context.resources.getColor(R.color.text_gray))
                    tvGotoExchange.setBackgroundResource(R.drawable.exchange_gamegift_default_bt_bg)
                    tvGotoExchange.isEnabled = false
                    tvGotoExchange.text = "已兑换"
                }
            }
        }
        //立即兑换
        tvGotoExchange.setOnClickListener(object : View.OnClickListener {
            // The button is disabled when the gift is out of stock or already taken, so taps land
            // here only in the exchangeable case or for an unhandled isTook value.
            override fun onClick(view: View?) {
                ExchangeGameGiftTipDialogUtil.instance.showTip(context, bean,
                    object : ExchangeGameGiftTipDialogUtil.OnExchangeGameGiftListener {
                        // A successful exchange marks the gift exchanged, draws its row again and
                        // rebuilds this dialog, dismissing the old one first through show.
                        override fun onExchange(data: ExchangeGameGiftBean, result: String) {
                            // 兑换后重新设置数据
                            data.setTook(1)
                            (holder.itemView.parent as? RecyclerView)?.adapter?.notifyItemChanged(holder.adapterPosition)
                            show(context, data, holder)
                        }
                    })
            }
        })
    }


    /**
     * Returns null and shows nothing when dismiss has cleared the field.
     */
    fun showDialog() = dialog?.show() // 重新展示弹窗

    /**
     * The field is cleared as well as the dialog being dismissed, so a later showDialog has
     * nothing to show.
     */
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    fun getDialog(): Dialog? {
        return dialog
    }

    companion object {
        /**
         * The lazy synchronized holder gives one instance, so every caller shares the same dialog
         * slot.
         */
        val instance: ExchangeGameGiftDetailDialogUtil by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ExchangeGameGiftDetailDialogUtil()
        }
    }
}
