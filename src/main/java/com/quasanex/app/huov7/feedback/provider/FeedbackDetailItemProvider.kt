/*
 * Renders one message of a feedback conversation. A message goes on the user side when memId is
 * positive and on the customer-service side otherwise, while a title entry always goes on the user
 * side. Text may get a feedback-type prefix from FeedbackType.types, indexed with type minus 1.
 * Attached image URLs go into a five-column grid on the side that is shown. The ViewHolder sets up
 * both image grids once when it is created, and each bind only toggles visibility and swaps in a
 * new adapter.
 */
package com.quasanex.app.huov7.feedback.provider

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.feedback.model.FeedbackDetailItemBean
import com.quasanex.app.huov7.feedback.model.FeedbackType
import com.quasanex.app.huov7.util.DateUtil
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.view.MyGridLayoutManager

import me.drakeet.multitype.ItemViewProvider

class FeedbackDetailItemProvider : ItemViewProvider<FeedbackDetailItemBean, FeedbackDetailItemProvider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return FeedbackDetailItemProvider.ViewHolder(inflater.inflate(R.layout.feedback_detail_item_layout, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, data: FeedbackDetailItemBean) {
        // A title entry always uses the user side and always adds the type prefix, so its type
        // must be 1 or more: type 1 reads types[0], and type 0 would index -1 and throw.
        if (data.isTitle) {
            holder.imagesContainer.visibility = View.VISIBLE
            holder.kefuImagesContainer.visibility = View.GONE
            holder.contentText.text = FeedbackType.types[data.type - 1] + "反馈：" + data.content
            // images may be null or empty, and in either case the grid is hidden so a recycled
            // holder does not keep showing earlier images.
            if (data.images != null && data.images.size > 0) {
                holder.imagesRecycler.visibility = View.VISIBLE
                holder.bindImages(data.images, holder.imagesRecycler)
            } else {
                holder.imagesRecycler.visibility = View.GONE
            }
        } else {
            // A positive memId marks a message from the member, shown on the user side; zero or a
            // negative value sends it to the customer-service side.
            if (data.memId > 0) {
                holder.imagesContainer.visibility = View.VISIBLE
                holder.kefuImagesContainer.visibility = View.GONE
                // Empty content clears the previous text.
                if (data.content.isNotEmpty()) {
                    holder.contentText.text = data.content
                } else {
                    holder.contentText.text = ""
                }
                holder.contentText.setOnLongClickListener(ContentLongClickListener(data, holder))

            } else {
                holder.imagesContainer.visibility = View.GONE
                holder.kefuImagesContainer.visibility = View.VISIBLE
                if (data.content.isNotEmpty()) {
                    // Unlike title rows, the prefix is added here only when type is positive, so
                    // type 0 shows the content alone instead of indexing -1.
                    holder.kefuContentText.text = if (data.type > 0) {
                        FeedbackType.types[data.type - 1] + "反馈：" + data.content
                    } else data.content
                } else {
                    holder.kefuContentText.text = ""
                }
                holder.kefuContentText.setOnLongClickListener(KefuContentLongClickListener(data, holder))
            }

            // Only the recycler on the visible side is shown or hidden; the container for the
            // other side was already set to GONE above.
            if (data.images != null && data.images.size > 0) {
                if (data.memId > 0) {
                    holder.imagesRecycler.visibility = View.VISIBLE
                    holder.bindImages(data.images, holder.imagesRecycler)
                } else {
                    holder.kefuImagesRecycler.visibility = View.VISIBLE
                    holder.bindImages(data.images, holder.kefuImagesRecycler)
                }
            } else {
                if (data.memId > 0) {
                    holder.imagesRecycler.visibility = View.GONE
                } else {
                    holder.kefuImagesRecycler.visibility = View.GONE
                }
            }
        }
        // createTime is in seconds and is multiplied to milliseconds, then shown as year.month.day
        // hours:minutes.
        holder.timeText.text = DateUtil.formatDate(data.createTime * 1000L, "yyyy.MM.dd HH:mm")
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentText: TextView = itemView.findViewById(R.id.tv_content)
        val timeText: TextView = itemView.findViewById(R.id.tv_time)
        val imagesRecycler: RecyclerView = itemView.findViewById(R.id.recyclerView)
        val imagesContainer: RelativeLayout = itemView.findViewById(R.id.rl_container)

        val kefuContentText: TextView = itemView.findViewById(R.id.tv_content_kefu)
        val kefuImagesRecycler: RecyclerView = itemView.findViewById(R.id.recyclerView_kefu)
        val kefuImagesContainer: RelativeLayout = itemView.findViewById(R.id.rl_container_kefu)

        /**
         * The layout manager, animator and spacing decoration are set once here, because adding a
         * decoration on every bind would stack spacing on recycled holders. Only the user-side
         * grid gets the blue background.
         */
        init {
            imagesRecycler.layoutManager = MyGridLayoutManager(itemView.context, 5)
            imagesRecycler.setBackgroundResource(R.color.color_blue_56a0f8)
            imagesRecycler.itemAnimator = RecyclerViewNoAnimator()
            imagesRecycler.addItemDecoration(ImageSpacingDecoration())

            kefuImagesRecycler.layoutManager = MyGridLayoutManager(itemView.context, 5)
            kefuImagesRecycler.itemAnimator = RecyclerViewNoAnimator()
            kefuImagesRecycler.addItemDecoration(KefuImageSpacingDecoration())
        }

        /**
         * Setting a new adapter on every bind replaces whatever images the recycled holder showed
         * before.
         */
        fun bindImages(images: ArrayList<String>, recyclerview: RecyclerView) {
            recyclerview.adapter = FeedbackImgAdapter(images)
        }
    }

}
