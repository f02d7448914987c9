/*
 * Shows a full-screen dialog that tells the user who won a period, with the winner's avatar,
 * nickname and ticket number. showNotWinDialog first closes any dialog this instance already
 * holds. It then inflates the layout, binds the annotated fields to it with ButterKnife, fills
 * them from a WinningInfo and shows the result. The bound fields exist only after the first
 * showNotWinDialog call, because the bind step is what sets them.
 */
package com.quasanex.app.huov7.snatchtreasure.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.snatchtreasure.model.WinningInfo
import com.quasanex.app.huov7.util.GlideUtils
import com.welvivex.views.imageview.roundedimageview.RoundedImageView

class TreasureNotWinDialogUtil {

    @BindView(R.id.iv_close)
    lateinit var iv_close: ImageView
    @BindView(com.jisheng.yxq.R.id.riv_head_img)
    lateinit var riv_head_img: RoundedImageView
    @BindView(R.id.tv_period)
    lateinit var tv_period: TextView
    @BindView(com.jisheng.yxq.R.id.tv_nick_name)
    lateinit var tv_nick_name: TextView
    @BindView(R.id.tv_winning_number)
    lateinit var tv_winning_number: TextView
    @BindView(R.id.tv_join_next)
    lateinit var tv_join_next: TextView

    /**
     * Holds the single dialog this instance manages; each show call replaces it after dismissing
     * the previous one.
     */
    private var dialog:Dialog ?= null

    fun showNotWinDialog(bean: WinningInfo, game_id:Long, context:Context){
        // Closes the old dialog before the field is overwritten, otherwise it would stay on screen
        // with nothing left that could close it.
        dismissDialog()
        val view = LayoutInflater.from(context).inflate(R.layout.layout_not_win_tip_dialog, null)
        // Must run before any bound field is read, since reading a lateinit field earlier throws
        // UninitializedPropertyAccessException; each call rebinds the fields to the new view.
        ButterKnife.bind(this, view)
        dialog = Dialog(context, R.style.dialog_bg_style_status_bar)
        dialog!!.setContentView(view)
        GlideUtils.loadImage(riv_head_img,bean.winner.avatar,R.mipmap.default_portrait_icon)
        tv_period.text = "${bean.period}期获奖用户"
        tv_nick_name.text = bean.winner.nickname.toString()
        tv_winning_number.text = "获奖号码：${bean.winner.lotteryTicket}"

        // A currentPeriodId of 0 hides the join button and any other value shows it; its click
        // listener is attached later either way.
        tv_join_next.visibility = if(bean.currentPeriodId==0) View.GONE else View.VISIBLE

        val dialogWindow = dialog!!.window!!
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT// 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT // 高度
        dialogWindow.attributes = lp
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.show()
        iv_close.setOnClickListener {
            dismissDialog()
        }
        tv_join_next.setOnClickListener(NotWinJoinListener(context,game_id,bean))
    }

    /**
     * Returns null if nothing was ever shown and Unit otherwise; the field is not cleared, so a
     * second call dismisses the same dialog again.
     */
    fun dismissDialog(): Unit? {
        return dialog?.let {
            it.dismiss()
        }
    }
}
