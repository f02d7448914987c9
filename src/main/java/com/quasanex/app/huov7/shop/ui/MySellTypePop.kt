/*
 * Shows a dropdown list of sell types laid over an anchor view, and reports the id of the tapped
 * type to the caller's listener before dismissing itself. On the first call, show() builds the
 * popup, the RecyclerView and the adapter, and copies sellTypeBeans into items. Later changes to
 * that list therefore never reach the popup. Every call then dismisses any visible popup and opens
 * it again, shifted up by the anchor's height. The nested provider sizes and colours each row from
 * the anchor's size and the item's id, and passes row clicks to the listener that show() installs.
 */
package com.quasanex.app.huov7.shop.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.shop.model.SellTypeBean
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.view.MyLinearLayoutManager

import me.drakeet.multitype.ItemViewProvider
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class MySellTypePop(private val anchor: View, private val sellTypeBeans: ArrayList<SellTypeBean>, val onSelectTypeClickListener: OnSelectTypeClickListener){

    private val context: Context = anchor.context
    /**
     * Created once by the first show() and kept for every later show.
     */
    private var recyclerView: RecyclerView? = null
    private val items = Items()
    private var adapter: MultiTypeAdapter? = null
    /**
     * Stays null until the first show(), so callers reading it before then get null.
     */
    var popupWindow:PopupWindow? = null
        private set

    fun show(){
        // Everything inside this block runs once per instance; later calls only reposition and
        // reshow the existing popup.
        if(popupWindow == null){

            val view = LayoutInflater.from(context).inflate(R.layout.my_sell_type_pop_layout,null)
            // first row has the anchor's height, every further row one and a half times that
            val height =  anchor.height + anchor.height * 3 / 2 * (sellTypeBeans.size-1) + 3
            popupWindow = PopupWindow(view, anchor.width+3, height, true)
            popupWindow!!.run {
                // A transparent background leaves only the rows' own backgrounds visible.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            popupWindow!!.contentView = view

            recyclerView = view.findViewById(com.jisheng.yxq.R.id.recyclerView)
            // Adds references to the same beans, so the list is filled only once per instance.
            items.addAll(sellTypeBeans)
            recyclerView!!.layoutManager = MyLinearLayoutManager(context)
            recyclerView!!.itemAnimator = RecyclerViewNoAnimator()
            adapter = MultiTypeAdapter(items)
            val provider = MySellTypeBeanItemProvider(anchor)
            adapter!!.register(SellTypeBean::class.java,provider)
            recyclerView!!.adapter = adapter

            // The provider reads this lateinit field only inside a row's click lambda, so it has
            // to be set before any row can be tapped. The popup is not shown until further down,
            // so no row can be tapped before this.
            provider.onItemClickListener = object : MySellTypeBeanItemProvider.OnItemClickListener{
                override fun onItemClick(data: SellTypeBean) {
                    onSelectTypeClickListener.onTypeSelected(data.id)
                    popupWindow?.dismiss()
                }

            }
        }
        // A popup that is already visible is closed first, so calling show() again moves it back
        // into place instead of stacking it.
        if(isShowing){
            popupWindow?.run { dismiss() }
        }
        // A y offset of minus the anchor's height lines the popup's top up with the anchor's top,
        // so the anchor-sized first row sits exactly over the anchor.
        popupWindow?.run { showAsDropDown(anchor,0,-anchor.height)  }

    }

    /**
     * False before the first show(), because no popup exists yet.
     */
    val isShowing: Boolean
        get() = popupWindow?.run { isShowing } ?: false

    interface OnSelectTypeClickListener{
        fun onTypeSelected(id:Int)
    }


    /**
     * Builds one popup row per SellTypeBean, sizing it from the anchor that the enclosing popup
     * was opened on.
     */
    class MySellTypeBeanItemProvider(private val anchor: View): ItemViewProvider<SellTypeBean, MySellTypeBeanItemProvider.ViewHolder>() {

        lateinit var onItemClickListener: OnItemClickListener

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            val view = inflater.inflate(R.layout.item_sell_type_layout, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, data: SellTypeBean) {
            holder.nameView.text = "${data.name}"
            holder.countView.text = "${data.count}"
            // id 0 is drawn as the selected tab over the anchor, ids 1..6 as list rows
            when(data.id){
                0 -> {
                    holder.itemView.isSelected = true
                    val layoutParams = holder.itemView.layoutParams
                    layoutParams.width = anchor.width
                    layoutParams.height = anchor.height
                    holder.itemView.layoutParams = layoutParams
                    holder.itemView.setBackgroundResource(R.drawable.my_sell_tab_bg)
                    holder.nameView.setTextColor(holder.itemView.context.resources.getColor(R.color.white_fe))
                    holder.countView.setTextColor(holder.itemView.context.resources.getColor(R.color.white_fe))
                    // Only the selected row puts the count in parentheses.
                    holder.countView.text = "(${data.count})"
                    holder.iconView.visibility = View.VISIBLE
                }
                // An id outside 0..6 matches neither branch, so a recycled holder keeps the size,
                // colours and icon from its last bind.
                1,2,3,4,5,6 -> {
                    holder.itemView.isSelected = false
                    val layoutParams = holder.itemView.layoutParams
                    layoutParams.width = anchor.width
                    layoutParams.height = anchor.height * 3/2
                    holder.itemView.layoutParams = layoutParams
                    holder.itemView.setBackgroundResource(R.color.white_fe)
                    holder.nameView.setTextColor(holder.itemView.context.resources.getColor(R.color.color_black_25))
                    holder.countView.setTextColor(holder.itemView.context.resources.getColor(R.color.color_black_25))
                    holder.countView.text = "${data.count}"
                    holder.iconView.visibility = View.GONE
                }
            }

            // The listener is set again on every bind, so a recycled holder reports the bean it
            // currently shows.
            holder.itemView.setOnClickListener { onItemClickListener.onItemClick(data) }
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val nameView:TextView = itemView.findViewById(R.id.tv_type_name)
            val countView:TextView = itemView.findViewById(R.id.tv_count)
            val iconView:ImageView = itemView.findViewById(R.id.iv_sell_type)
        }

        interface OnItemClickListener{
            fun onItemClick(data: SellTypeBean)
        }
    }
}
