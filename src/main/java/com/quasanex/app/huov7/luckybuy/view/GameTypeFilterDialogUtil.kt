/*
 * Shows a full-screen dialog that lists the given game classifies in a 4-column grid and marks the
 * one whose typeid matches selectTypeId. Tapping an item does several things in order. It re-marks
 * the selection on the caller's classify objects and refreshes the adapter through the shared
 * items list. It then posts a LuckyBuyGameTypeFilterEvent on the default EventBus and closes the
 * dialog. Every close path runs onDismissListener, so that listener must be assigned before show
 * is called. Each show first dismisses any dialog still held in the dialog field.
 */
package com.quasanex.app.huov7.luckybuy.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.luckybuy.adapter.GameTypeFilterProvider
import com.quasanex.app.huov7.luckybuy.model.LuckyBuyGameTypeFilterEvent
import com.quasanex.app.huov7.model.GameClassifyListModel.GameClassify
import com.quasanex.app.huov7.shop.ui.GameClassifyItemDecoration
import com.quasanex.app.huov7.util.PhoneUtil
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.view.MyGridLayoutManager
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus

class GameTypeFilterDialogUtil {
    private var adapter: MultiTypeAdapter? = null
    private val items = Items()
    private var dialog: Dialog? = null
    /**
     * Stays null until show finds a matching typeid or an item is tapped. It is not reset between
     * shows, so a show with no match keeps the earlier value.
     */
    private var selectedTypeId : String ?= null
    /**
     * The dismiss listener set in show calls this without a check. If it is left unassigned, the
     * first close throws UninitializedPropertyAccessException.
     */
    lateinit var onDismissListener: OnDismissListener

    fun show(
        context: Context, classifies: java.util.ArrayList<GameClassify>, selectTypeId: String
    ) {
        // 销毁
        this.dismiss()
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_gametype_filter_dialog, null)
        dialog = Dialog(context, R.style.dialog_bg_style_status_bar)
        dialog?.setContentView(contentView)
        val llContainer = contentView.findViewById<LinearLayout>(R.id.ll_container)
        val recyclerView = contentView.findViewById<RecyclerView>(com.jisheng.yxq.R.id.recyclerView)
        val spaceTop = contentView.findViewById<View>(R.id.space_top)

        val window = dialog!!.window
        val lp = window!!.attributes
        val bnvHeight = PhoneUtil.getNavigationBarHeight(context)
        val isNavBarShow = PhoneUtil.hasNavigationBar(context)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = lp
        val layoutParams = llContainer.layoutParams as LinearLayout.LayoutParams
        // The window fills the screen, so the content is lifted above the navigation bar only when
        // one is present. For example, a 126 px bar becomes a 126 px bottom margin.
        if (isNavBarShow) {
            layoutParams.bottomMargin = bnvHeight
        }
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.show()
        recyclerView.layoutManager = MyGridLayoutManager(context, 4)
        recyclerView.itemAnimator = RecyclerViewNoAnimator()
        recyclerView.addItemDecoration(GameClassifyItemDecoration(BaseAppUtil.dpToPx(context, 16f), 4))

        // The top space acts as a tappable backdrop that closes the dialog, in addition to the
        // outside-touch cancel set above.
        spaceTop.setOnClickListener { dialog!!.dismiss() }
        // Flags are set in place on the caller's GameClassify objects, so the caller's list keeps
        // these selected states after the dialog closes.
        for (classify in classifies) {
            if (classify.typeid == selectTypeId) {
                classify.setSelected(true)
                selectedTypeId = selectTypeId
            } else {
                classify.setSelected(false)
            }
        }

        // The same Items instance is handed to the adapter below. Clearing it first keeps repeated
        // show calls from stacking duplicate rows.
        with(items) {
            clear()
            addAll(classifies)
        }

        adapter = MultiTypeAdapter(items)
        val itemProvider = GameTypeFilterProvider(context) as GameTypeFilterProvider
        adapter!!.register(GameClassify::class.java, itemProvider)
        recyclerView!!.adapter = adapter
        itemProvider.setOnItemClickListener(object : GameTypeFilterProvider.OnItemClickListener {
            override fun onItemClick(gameClassify: GameClassify) {
                // Every classify whose typeid equals the tapped one's is selected and all others
                // are cleared. The same loop sets selectedTypeId, which the !! below relies on.
                for (classify in classifies) {
                    if (gameClassify.typeid ==classify.typeid) {
                        classify.setSelected(true)
                        selectedTypeId = classify.typeid
                    } else {
                        classify.setSelected(false)
                    }
                }
                with(items) {
                    clear()
                    addAll(classifies)
                }
                adapter?.notifyDataSetChanged()
                llContainer.setFocusable(true)
                llContainer.setFocusableInTouchMode(true)
                EventBus.getDefault().post(
                    LuckyBuyGameTypeFilterEvent(
                        selectedTypeId!!,
                        gameClassify.typename
                    )
                )
                // This goes through the dismiss listener below, so onDismissListener also fires
                // after a pick, right after the event is posted.
                dismiss()
            }
        })

        // Runs on every close, whether from the top space, an outside touch, the back key, an item
        // pick or a later show call.
        dialog?.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(di: DialogInterface) {
                onDismissListener.onDismiss()
                llContainer.setFocusable(true)
                llContainer.setFocusableInTouchMode(true)
            }

        })
    }

    /**
     * Returns null and does nothing when no dialog has been created yet.
     */
    fun dismiss() = dialog?.dismiss()

    interface OnDismissListener {
        fun onDismiss()
    }

}
