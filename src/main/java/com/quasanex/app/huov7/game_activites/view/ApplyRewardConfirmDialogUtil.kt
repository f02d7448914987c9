/*
 * Shows a full-screen confirmation dialog listing the reward stages from Apply_game_Activity:
 * those in ableStages in one list and, when unableStages is not empty, those in a second list
 * under its own title. show() builds the dialog, caps its height to the screen once it is laid
 * out, and fills both lists through ApplyRewardConfirmProvider, whose checkbox display follows
 * showCheckBox. On confirm, onClick checks the shared selectedStages list: it must hold at least
 * one stage, and each stage whose prizeType is not 1 needs at least getPrizeNum() of its prizes
 * checked. Only then is ApplyRewardSubmitEvent posted on EventBus and the OnConfirmClickListener
 * called with the dialog.
 */
package com.quasanex.app.huov7.game_activites.view

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.game_activites.adapter.ApplyRewardConfirmProvider
import com.quasanex.app.huov7.game_activites.model.ApplyRewardStageBean
import com.quasanex.app.huov7.game_activites.model.ApplyRewardSubmitEvent
import com.quasanex.app.huov7.game_activites.ui.Apply_game_Activity
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.PhoneUtil
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.game.sdk.log.L
import com.game.sdk.log.T
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter
import org.greenrobot.eventbus.EventBus

class ApplyRewardConfirmDialogUtil(val context: Context) : View.OnClickListener {

    private var dialog: Dialog? = null
    /**
     * Result of the stage check in onClick, reassigned for every stage examined.
     */
    private var allChecked = false

    /**
     * Static, so a single list is shared by every instance and outlives dismiss(). This class only
     * reads it and never fills or clears it.
     */
    companion object {
        @JvmField
        var selectedStages = ArrayList<ApplyRewardStageBean>()
    }

    /**
     * 确认提交
     */
    fun show(showCheckBox: Boolean, onConfirmClickListener: OnConfirmClickListener) {
        // Closes a dialog left open by an earlier call before the dialog field and listener are
        // replaced.
        dismiss()
        confirmClickListener = onConfirmClickListener
        val inflate = LayoutInflater.from(context).inflate(R.layout.applyreward_confirm_dialog_layout, null)
        dialog = Dialog(context, R.style.dialog_bg_style_status_bar)
        dialog!!.setContentView(inflate)

        val spaceTop = inflate.findViewById<View>(R.id.space_top)
        val layoutContainer = inflate.findViewById<RelativeLayout>(com.jisheng.yxq.R.id.rl_container)
        val confirm = inflate.findViewById<TextView>(com.jisheng.yxq.R.id.tv_confirm)
        reachTargetRecycler = inflate.findViewById<RecyclerView>(R.id.recyclerView_reach_target)
        notReachTargetTitle = inflate.findViewById<TextView>(R.id.tv_not_reach_target_title)
        notReachTargetRecycler = inflate.findViewById<RecyclerView>(R.id.recyclerView_not_reach_target)

        val navBar = PhoneUtil.hasNavigationBar(context)
        L.debug("BuyTreasureDialogUtil", "底部导航栏是否显示--->  $navBar")
        val window = dialog!!.window!!
        val wl = window.attributes
        val navigationBarHeight: Int = PhoneUtil.getNavigationBarHeight(context)
        wl.width = WindowManager.LayoutParams.MATCH_PARENT
        wl.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = wl

        val layoutParams = layoutContainer.layoutParams as LinearLayout.LayoutParams
        // Lifts the container above the navigation bar only when one is reported. The layout
        // listener below changes this same params object.
        if (navBar) layoutParams.bottomMargin = navigationBarHeight
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.show()

        spaceTop.setOnClickListener(this)
        confirm.setOnClickListener(this)

        // The listener is never removed, so it runs after every layout pass. Once the measured
        // height reaches the screen height minus 105 dp, the height is pinned to that limit; for
        // example, a 2000 px screen at density 3 gives 2000 - 315 = 1685 px. Below the limit, the
        // height is left as it is.
        layoutContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutHeight = layoutContainer.measuredHeight
                L.debug("AAAAAA", "测量的高度为：$layoutHeight")

                val screenHeight = BaseAppUtil.getScreenHeight(context)
                val maxHeight = screenHeight - BaseAppUtil.dpToPx(context, 105f)
                if (layoutHeight >= maxHeight) layoutParams.height = maxHeight

                layoutContainer.requestLayout()
            }
        })


        reachTargetRecycler!!.setLayoutManager(MyLinearLayoutManager(context))
        reachTargetRecycler!!.itemAnimator = RecyclerViewNoAnimator()
        reachTargetRecycler!!.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // spacing below each stage item
                outRect.bottom = BaseAppUtil.dpToPx(context, 10f)
            }
        })

        notReachTargetRecycler!!.setLayoutManager(MyLinearLayoutManager(context))
        notReachTargetRecycler!!.itemAnimator = RecyclerViewNoAnimator()
        notReachTargetRecycler!!.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // spacing below each stage item
                outRect.bottom = BaseAppUtil.dpToPx(context, 10f)
            }
        })


        // Items receives the stage references from Apply_game_Activity.ableStages once, so later
        // changes to that list reach this adapter only when show() runs again.
        val ableStages = Items()
        val mAdapter = MultiTypeAdapter(ableStages)
        val confirmProvider = ApplyRewardConfirmProvider(showCheckBox)
        mAdapter.register(ApplyRewardStageBean::class.java, confirmProvider)
        reachTargetRecycler!!.adapter = mAdapter
        ableStages.addAll(Apply_game_Activity.ableStages)
        mAdapter.notifyDataSetChanged()

        // Only rows in the reached list get this listener. When checkboxes are shown, a tap
        // redraws just the tapped row, found with indexOf in ableStages.
        confirmProvider.onItemClickListener = object : ApplyRewardConfirmProvider.OnItemClickListener {
            override fun onItemClick(bean: ApplyRewardStageBean) {
                if (showCheckBox) mAdapter.notifyItemChanged(ableStages.indexOf(bean))
            }
        }

        val unableStages = Apply_game_Activity.unableStages
        // A null or empty unableStages hides both the title and the second list.
        if (unableStages != null && unableStages.size > 0) {
            notReachTargetTitle!!.visibility = View.VISIBLE
            notReachTargetRecycler!!.visibility = View.VISIBLE
            val items2 = Items()
            val mAdapter2 = MultiTypeAdapter(items2)
            // A separate provider with no click listener, so taps in this list never cause a row
            // refresh from this class.
            mAdapter2.register(ApplyRewardStageBean::class.java, ApplyRewardConfirmProvider(showCheckBox))
            notReachTargetRecycler!!.adapter = mAdapter2
            items2.addAll(Apply_game_Activity.unableStages)
            mAdapter2.notifyDataSetChanged()
        } else {
            notReachTargetTitle!!.visibility = View.GONE
            notReachTargetRecycler!!.visibility = View.GONE
        }

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.space_top -> dismiss()
            com.jisheng.yxq.R.id.tv_confirm -> {
                // Taps that CommonUtil.isFastClick() flags are ignored entirely, with no toast.
                if (!CommonUtil.isFastClick()){
                    // The empty case returns here, so the loop below always runs at least once and
                    // allChecked never keeps a value from an earlier click.
                    if (selectedStages.size == 0){
                        T.show(context, "请至少选择一个档位")
                        return
                    }

                    L.debug("666666---->", " 被选中的档位数量为：" + selectedStages.size)

                    for (bean in selectedStages) {
                        // A stage with prizeType 1 passes without its prizes being checked; any
                        // other type counts the checked entries in bean.list. For example,
                        // getPrizeNum() of 2 with one prize checked gives 1 >= 2, which is false,
                        // so the loop stops at that stage and the toast below is shown.
                        if (bean.prizeType == 1) {
                            allChecked = true
                        } else {
                            val prizeNum = bean.getPrizeNum()
                            var num = 0
                            for (prizeBean in bean.list) {
                                if (prizeBean.isChecked) num++
                            }
                            allChecked = num >= prizeNum
                        }
                        if (!allChecked) break
                    }

                    if (allChecked) {
                        // The event is posted before the listener runs. The dialog stays open and
                        // is handed to the listener, which decides whether to close it.
                        EventBus.getDefault().post(ApplyRewardSubmitEvent(selectedStages))
                        confirmClickListener?.onConfirmClick(dialog)
                    } else {
                        T.show(context, "检测您有任选奖励未选或未选满，请确认后再提交")
                    }
                }
            }
        }
    }

    fun dismiss() = dialog?.dismiss()


    /**
     * Set by show(). The three view fields below are also filled only there and are read with !!
     * inside it.
     */
    private var confirmClickListener: OnConfirmClickListener? = null

    private var reachTargetRecycler: RecyclerView? = null
    private var notReachTargetTitle: TextView? = null
    private var notReachTargetRecycler: RecyclerView? = null

    interface OnConfirmClickListener {
        fun onConfirmClick(dialog: Dialog?)
    }
}
