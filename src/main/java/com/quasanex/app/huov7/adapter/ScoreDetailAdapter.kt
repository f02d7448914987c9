/*
 * Turns a list of score rows into RecyclerView items, each with five star icons and a progress
 * bar. The constructor copies the list once and getItemCount reports the size of that copy.
 * onCreateViewHolder inflates a row, and its ViewHolder looks up the views a single time.
 * onBindViewHolder then sets which stars are visible from the row's score and sets the bar's
 * progress from its percent.
 */
package com.quasanex.app.huov7.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.model.CommentScoreDetailBean

class ScoreDetailAdapter(scoreDetails: List<CommentScoreDetailBean>) : RecyclerView.Adapter<ScoreDetailAdapter.ViewHolder>() {

    /**
     * toList makes a separate snapshot, so later changes to the caller's list do not reach the
     * adapter, and nothing in the adapter replaces it.
     */
    private val scoreDetails = scoreDetails.toList()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val  bean = scoreDetails[position]
        // Stars are revealed from the right end: a score of N leaves the last N icons visible and
        // the first 5 − N invisible. For example, a score of 3 hides starOne and starTwo and shows
        // starThree to starFive. INVISIBLE rather than GONE keeps the space of each hidden star,
        // so the visible ones stay in their places.
        when(bean.score) {
            1 -> {
                holder.starOne.visibility = View.INVISIBLE
                holder.starTwo.visibility = View.INVISIBLE
                holder.starThree.visibility = View.INVISIBLE
                holder.starFour.visibility = View.INVISIBLE
                holder.starFive.visibility = View.VISIBLE
            }
            2 -> {
                holder.starOne.visibility = View.INVISIBLE
                holder.starTwo.visibility = View.INVISIBLE
                holder.starThree.visibility = View.INVISIBLE
                holder.starFour.visibility = View.VISIBLE
                holder.starFive.visibility = View.VISIBLE
            }
            3 -> {
                holder.starOne.visibility = View.INVISIBLE
                holder.starTwo.visibility = View.INVISIBLE
                holder.starThree.visibility = View.VISIBLE
                holder.starFour.visibility = View.VISIBLE
                holder.starFive.visibility = View.VISIBLE
            }
            4 -> {
                holder.starOne.visibility = View.INVISIBLE
                holder.starTwo.visibility = View.VISIBLE
                holder.starThree.visibility = View.VISIBLE
                holder.starFour.visibility = View.VISIBLE
                holder.starFive.visibility = View.VISIBLE
            }
            5 -> {
                holder.starOne.visibility = View.VISIBLE
                holder.starTwo.visibility = View.VISIBLE
                holder.starThree.visibility = View.VISIBLE
                holder.starFour.visibility = View.VISIBLE
                holder.starFive.visibility = View.VISIBLE
            }
        }
        // toInt turns the percent into the whole number the bar's progress takes.
        holder.progressBar.progress = bean.percent.toInt()
    }

    override fun getItemCount(): Int {
        return scoreDetails.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_score_detail_layout, parent, false)
        return ViewHolder(view)
    }

    /**
     * Each view is found once when the holder is built and is reused on every bind of that row.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val starOne: ImageView = itemView.findViewById(R.id.iv_start_one)
        val starTwo: ImageView = itemView.findViewById(R.id.iv_start_two)
        val starThree: ImageView = itemView.findViewById(R.id.iv_start_three)
        val starFour: ImageView = itemView.findViewById(R.id.iv_start_four)
        val starFive: ImageView = itemView.findViewById(R.id.iv_start_five)
        val progressBar: ProgressBar = itemView.findViewById(com.jisheng.yxq.R.id.pb_progress)
    }
}
