/*
 * Shows a full-screen dialog that announces a prize and switches its content by WinningInfo.type,
 * between a prize image and an activation code the user can copy. showWinDialog first closes any
 * earlier dialog from this instance. It then inflates and binds the view fields, fills them, sizes
 * the window to match its parent, and wires the close and copy clicks. copyTextToClipboard puts
 * the displayed code on the system clipboard. The fields are lateinit and set only by the bind
 * step in showWinDialog.
 */
package com.quasanex.app.huov7.snatchtreasure.view

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.snatchtreasure.model.WinningInfo
import com.quasanex.app.huov7.util.GlideUtils
import com.game.sdk.log.T
import com.welvivex.views.imageview.roundedimageview.RoundedImageView

class TreasureWinDialogUtil {

    @BindView(R.id.iv_close)
    lateinit var iv_close: ImageView
    @BindView(com.jisheng.yxq.R.id.tv_treasure_name)
    lateinit var tv_treasure_name: TextView
    @BindView(R.id.riv_treasure_img)
    lateinit var riv_treasure_img: RoundedImageView
    @BindView(R.id.ll_active_code_container)
    lateinit var ll_active_code_container: LinearLayout
    @BindView(R.id.tv_card_password)
    lateinit var tv_card_password: TextView
    @BindView(R.id.tv_copy)
    lateinit var tv_copy: TextView
    @BindView(R.id.tv_tip_title)
    lateinit var tv_tip_title: TextView
    @BindView(com.jisheng.yxq.R.id.tv_tip_msg)
    lateinit var tv_tip_msg: TextView

    /**
     * The single dialog this instance manages; it is replaced on every showWinDialog call.
     */
    private var dialog :Dialog? = null

    fun showWinDialog(bean: WinningInfo, context: Context) {
        dismissDialog()
        val view = LayoutInflater.from(context).inflate(R.layout.layout_win_tip_dialog, null)
        // Must run before the fields are used below; each call rebinds them to the newly inflated
        // view.
        ButterKnife.bind(this, view)
        dialog = Dialog(context, R.style.dialog_bg_style_status_bar)
        dialog!!.setContentView(view)
        tv_treasure_name.text = bean.name
        // Types 0 and 2 show the prize image and hide the code row and copy button, while type 1
        // does the reverse. Any other type leaves the visibility set in the layout.
        when(bean.type){
            0,2 ->{
                ll_active_code_container.visibility = View.GONE
                tv_copy.visibility = View.GONE
                riv_treasure_img.visibility = View.VISIBLE
                GlideUtils.loadImage(riv_treasure_img,bean.icon,R.mipmap.default_icon_1)
                tv_tip_title.text = "温馨提示"
            }
            1 ->{
                ll_active_code_container.visibility = View.VISIBLE
                tv_copy.visibility = View.VISIBLE
                riv_treasure_img.visibility = View.GONE
                tv_card_password.text = bean.activationCode.toString()
                tv_tip_title.text = "激活方式"
            }
        }
        // Lets a long description scroll inside its text view instead of being cut off.
        tv_tip_msg.movementMethod = ScrollingMovementMethod.getInstance()
        tv_tip_msg.setText(bean.desc)
        val dialogWindow = dialog!!.window!!
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT// 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT // 高度
        dialogWindow.attributes = lp
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.show()
        // Listeners are attached after show(), but they are in place before any user tap is
        // handled.
        iv_close.setOnClickListener { dismissDialog() }
        tv_copy.setOnClickListener {
            // Copies the trimmed text currently displayed, so surrounding whitespace in the code
            // is dropped. The button is hidden for types 0 and 2.
            copyTextToClipboard(context,tv_card_password.text.toString().trim())
            T.show(context,"已复制")
        }
    }

    /**
     * Returns null if no dialog was ever created; the reference is not cleared.
     */
    fun dismissDialog(): Unit? {
        return dialog?.let {
            it.dismiss()
        }
    }

    /**
     * Replaces the clipboard's current primary clip with a plain-text clip that has no label.
     */
    private fun copyTextToClipboard(context:Context ,text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(null, text)
        clipboard.setPrimaryClip(clip)
    }
}
