/*
 * Shows a dropdown list of ApplySelectItemBean choices below an anchor view and reports the tapped
 * choice to a listener. The popup, its RecyclerView and its adapter are built on the first show()
 * call and reused on later calls. Rows are bound by the nested provider. Its click callback passes
 * the bean to onItemSelectListener and then dismisses the popup.
 */
package com.quasanex.app.huov7.game_activites.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.game_activites.model.ApplySelectItemBean
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import me.drakeet.multitype.ItemViewProvider
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/**
 * selectItemBeans is read only when the popup is first built, so later changes to that list never
 * reach the rows.
 */
class ApplyRewardSelectPop(private val anchor: View, private val selectItemBeans: ArrayList<ApplySelectItemBean>, val onItemSelectListener: OnItemSelectListener) {

    private var recyclerView : RecyclerView? = null

    private var popupWindow: PopupWindow? = null

    private var adapter : MultiTypeAdapter? = null

    private val context = anchor.context

    private val items = Items()

    interface OnItemSelectListener{
        fun onItemSelected(item : ApplySelectItemBean)
    }

    /**
     * Reports false until show() has created the window, then reports whether that window is
     * currently showing.
     */
    val isPopupShowing : Boolean
        get() {
            return if(popupWindow == null){
                false
            }else{
                popupWindow!!.isShowing
            }
        }

    fun getPopupWindow(): PopupWindow? {
        return popupWindow
    }

    fun show(){
        if(popupWindow == null){
            val contentView = LayoutInflater.from(context).inflate(R.layout.layout_apply_reward_select_pop, null)
            // Height comes from the anchor's height using integer arithmetic. A 40 px anchor gives
            // 3*40=120, then /2=60, then *9=540 px. A 41 px anchor gives 123/2=61, then 549 px.
            val height = 3 * anchor.height / 2 * 9
            popupWindow = PopupWindow(contentView).apply {
                width = BaseAppUtil.dpToPx(context, 200f)
                this.height = height
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Being focusable lets the popup receive key events, so the back key dismisses it.
                isFocusable = true
                this.contentView = contentView
            }
            recyclerView = contentView.findViewById<RecyclerView>(com.jisheng.yxq.R.id.recyclerView)

            // This runs only inside the first-build branch, so repeated show() calls do not add
            // the beans again.
            items.addAll(selectItemBeans)
            recyclerView!!.layoutManager = MyLinearLayoutManager(context)
            recyclerView!!.itemAnimator = RecyclerViewNoAnimator()
            adapter = MultiTypeAdapter(items)
            val provider = ApplySelectItemProvider()
            adapter!!.register(ApplySelectItemBean::class.java, provider)
            recyclerView!!.adapter = adapter
            // The listener is assigned in the same call that attaches the adapter, before any row
            // can be bound or tapped. The callback notifies the caller first and dismisses the
            // popup afterwards.
            provider.onItemClickListener = object : ApplySelectItemProvider.OnItemClickListener{
                override fun onItemClick(data: ApplySelectItemBean) {
                    onItemSelectListener?.onItemSelected(data)
                    popupWindow?.dismiss()
                }

            }
        }
        // An open popup is dismissed before it is shown again, so every show() re-positions it
        // under the anchor.
        if(isPopupShowing){
            popupWindow?.dismiss()
        }
        // Drops the popup a quarter of the anchor's height below the anchor's bottom edge, for
        // example 10 px for a 40 px anchor.
        popupWindow?.showAsDropDown(anchor, 0, anchor.height/4)
    }

    class ApplySelectItemProvider : ItemViewProvider<ApplySelectItemBean, ApplySelectItemProvider.ViewHolder>(){
        interface OnItemClickListener {
            fun onItemClick(item: ApplySelectItemBean)
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            val view = inflater.inflate(R.layout.item_apply_reward_select_layout, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, bean: ApplySelectItemBean) {
            // Only the first row hides its divider, so dividers appear between rows and never
            // above the list.
            if(holder.adapterPosition == 0){
                holder.divider.visibility = View.GONE
            }else{
                holder.divider.visibility = View.VISIBLE
            }
            holder.nameView.text = bean.name
            // The click listener is replaced on every bind, so a recycled holder reports the bean
            // it currently shows.
            holder.itemView.setOnClickListener {
                onItemClickListener?.onItemClick(bean)
            }
        }

        lateinit var onItemClickListener: OnItemClickListener

        class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
            val divider: View = itemView.findViewById<View>(com.jisheng.yxq.R.id.view_divider)
            val nameView: TextView = itemView.findViewById<TextView>(R.id.tv_select_name)
        }
    }
}
