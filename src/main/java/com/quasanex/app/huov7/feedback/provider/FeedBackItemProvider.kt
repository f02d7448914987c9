/*
 * Binds each feedback entry to a swipeable row in a multitype list and keeps track of which row is
 * swiped open. Every row bound by one provider shares currentSwipeLayout. The swipe delegate sets
 * it when a row opens and clears it when the row closes, so opening one row closes the one opened
 * before. The row's touch listener and its delete button also close the open row. The delete
 * button then passes the entry to onDeleteListener, which is lateinit and must be assigned before
 * any delete tap.
 */
package com.quasanex.app.huov7.feedback.provider

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.feedback.model.FeedbackBean
import com.quasanex.app.huov7.util.DateUtil
import com.welvivex.views.recyclerview.swipe.BGASwipeItemLayout

import me.drakeet.multitype.ItemViewProvider

class FeedBackItemProvider : ItemViewProvider<FeedbackBean, FeedBackItemProvider.ViewHolder>() {

    /**
     * Receives the entry whose delete button was tapped; this provider only closes the swipe row
     * before calling it and does not remove the entry from the list itself.
     */
    lateinit var onDeleteListener: OnDeleteListener
    /**
     * The single row currently swiped open across all bound holders, or null when none is; every
     * row's listeners read and reset it.
     */
    var currentSwipeLayout: BGASwipeItemLayout? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_feedback_layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, feedback: FeedbackBean) {
        // INVISIBLE rather than GONE keeps the indicator's space in the layout, so the row does
        // not shift when the flag changes.
        if (feedback.hasNews == 0) {
            holder.newMsgView.visibility = View.INVISIBLE
        } else {
            holder.newMsgView.visibility = View.VISIBLE
        }
        holder.problemTypeText.text = feedback.typeText
        holder.contentText.text = feedback.content
        // updateTime is in seconds, so for example 1,600,000,000 becomes 1,600,000,000,000
        // milliseconds before formatting.
        holder.timeText.text = DateUtil.formatDate(feedback.updateTime * 1000L)
        // Status 2 grays out both the type and the content text; any other status sets the normal
        // colors again, which a recycled holder needs because it may still carry the gray.
        if (feedback.status == 2) {
            holder.problemTypeText.setTextColor(holder.itemView.context.resources.getColor(R.color.color_gray_a5a5a5))
            holder.contentText.setTextColor(holder.itemView.context.resources.getColor(R.color.color_gray_a5a5a5))
        } else {
            holder.problemTypeText.setTextColor(holder.itemView.context.resources.getColor(R.color.color_black_2a2e4))
            holder.contentText.setTextColor(holder.itemView.context.resources.getColor(R.color.color_gray_454f63))
        }

        holder.itemView.setOnClickListener(OnFeedbackClickListener(feedback))
        // While another row is open, touching this row closes that row and returns true, consuming
        // the event so this touch does not also act as a click; with no row open the touch passes
        // through.
        holder.itemView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                var isDisallowIntercept = false
                if (currentSwipeLayout != null && view != currentSwipeLayout) {
                    currentSwipeLayout?.close()
                    currentSwipeLayout = null
                    isDisallowIntercept = true
                }
                return isDisallowIntercept
            }
        })
        holder.swipeRoot.setDelegate(object : BGASwipeItemLayout.BGASwipeItemLayoutDelegate {
            override fun onBGASwipeItemLayoutStartOpen(bgaSwipeItemLayout: BGASwipeItemLayout) {

            }

            // Closes the previously open row before recording this one, so at most one row stays
            // open at a time.
            override fun onBGASwipeItemLayoutOpened(bgaSwipeItemLayout: BGASwipeItemLayout) {
                if (currentSwipeLayout != null && bgaSwipeItemLayout != currentSwipeLayout) {
                    currentSwipeLayout?.close()
                }
                currentSwipeLayout = bgaSwipeItemLayout
            }

            override fun onBGASwipeItemLayoutClosed(bgaSwipeItemLayout: BGASwipeItemLayout) {
                currentSwipeLayout = null
            }
        })
        // A recycled holder may still be swiped open from an earlier item, so every bind starts
        // the row closed.
        holder.swipeRoot.close()
        holder.deleteText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Clears the open row first, so nothing stays swiped open or tracked once the
                // delete is handed to the listener.
                if (currentSwipeLayout != null) {
                    currentSwipeLayout?.close()
                    currentSwipeLayout = null
                }
                onDeleteListener?.onDelete(feedback)
            }
        })
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val swipeRoot: BGASwipeItemLayout = itemView.findViewById(R.id.item_swipe_root)
        val deleteText: TextView = itemView.findViewById(R.id.tv_item_swipe_delete)
        val contentText: TextView = itemView.findViewById(R.id.tv_feedback_content)
        val problemTypeText: TextView = itemView.findViewById(R.id.tv_problem_type)
        val timeText: TextView = itemView.findViewById(R.id.tv_time)
        val newMsgView: View = itemView.findViewById(R.id.view_has_new_msg)

    }

    interface OnDeleteListener {
        fun onDelete(feedback: FeedbackBean)
    }

}
