/*
 * Shows a TitleBean as a single line of text. onCreateViewHolder inflates item_title_provider, the
 * holder finds tv_title_name once, and each bind only replaces that text with the bean's title.
 */
package com.quasanex.app.huov7.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.model.TitleBean

import me.drakeet.multitype.ItemViewProvider

class TitleProvider  : ItemViewProvider<TitleBean, TitleProvider.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, bean: TitleBean) {
        holder.titleName.text = bean.title
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_title_provider, parent, false)
        var viewHolder = ViewHolder(root)
        return viewHolder
    }

    /**
     * The holder keeps the one title view so that rebinding does not search the layout again.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val titleName: TextView
        init{
            titleName = itemView.findViewById<TextView>(R.id.tv_title_name)
        }
    }
}
