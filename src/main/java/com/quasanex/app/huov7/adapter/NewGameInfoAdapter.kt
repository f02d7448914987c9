/*
 * Shows each NewGameInfoDataBean as a row with a picture, a type tag, game name, post title, post
 * text and a month-day date. The tag text, its background and the small icon switch together
 * between a red guide style and a blue news style based on post_type. Tapping a row hands its bean
 * to a NewGameInfoOnClickListener created on every bind.
 */
package com.quasanex.app.huov7.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.model.NewGameInfoDataBean

import java.text.SimpleDateFormat
import java.util.Date

class NewGameInfoAdapter(private val dataList: List<NewGameInfoDataBean>) : RecyclerView.Adapter<NewGameInfoAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_newgame_infomation, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataBean = dataList[position]
        Glide.with(holder.itemView.context)
            .load(dataBean.picture)
            .into(holder.gameImage)

        // 分类
        if(dataBean.post_type != 3){
            // Only post_type 3 gets the red "guide" styling; every other value, including
            // unexpected ones, gets the blue "news" styling.
            holder.tagText.setBackgroundResource(R.mipmap.newgame_info_tag_blue)
            holder.tagText.text = "资讯"
            holder.fbIcon.setBackgroundResource(R.mipmap.fb_blue_icon)
        }else{
            holder.tagText.setBackgroundResource(R.mipmap.newgame_info_tag_red)
            holder.tagText.text = "攻略"
            holder.fbIcon.setBackgroundResource(R.mipmap.fb_red_icon)
        }

        holder.gameName.text = dataBean.name
        holder.infoTitle.text = dataBean.post_title
        holder.infoDesc.text = dataBean.post_content

        // 时间
        val time = dataBean.post_modified * 1000L
        // post_modified is scaled from seconds to milliseconds and printed as month and day in the
        // device time zone, e.g. "03月15日".
        val format1 = SimpleDateFormat("MM月dd日")
        val dateText = format1.format(Date(time))
        holder.dateText.text = dateText

        // A new listener on every bind stops a reused row from opening the bean it showed before.
        holder.itemView.setOnClickListener(NewGameInfoOnClickListener(dataBean))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gameImage: ImageView = itemView.findViewById(R.id.iv_game_img)
        val tagText: TextView = itemView.findViewById(R.id.tv_tag)
        val gameName: TextView = itemView.findViewById(R.id.tv_game_name)
        val infoTitle: TextView = itemView.findViewById(R.id.tv_info_title)
        val infoDesc: TextView = itemView.findViewById(R.id.tv_info_des)
        val fbIcon: ImageView = itemView.findViewById(R.id.iv_fb_icon)
        val dateText: TextView = itemView.findViewById(R.id.tv_date)
    }
}
