/*
 * Binds a StartServerGame to a row that shows a game's server opening: its icon, name, up to two
 * categories, server name and start time. The constructor's mode decides whether the row offers a
 * remind toggle (2) or hides it (3). In mode 2, taps go to onRemindListener with the game and a
 * position, and that lateinit field must be assigned beforehand. Row taps go to an
 * OnBindClickListener built from the game.
 */
package com.quasanex.app.huov7.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.model.StartServerGame
import com.quasanex.app.huov7.util.GlideUtils

import java.text.SimpleDateFormat
import java.util.Date

import me.drakeet.multitype.ItemViewProvider

class StartServerGamesProvider(private var mode: Int)
    : ItemViewProvider<StartServerGame, StartServerGamesProvider.ViewHolder>() {

    lateinit var onRemindListener: OnRemindListener

    override fun onBindViewHolder(holder: ViewHolder, game: StartServerGame) {
        GlideUtils.loadImage(holder.gameIcon,game.icon,R.mipmap.default_icon_2)
        holder.gameName.text = game.gameName.toString()
        val gameClassifyList = game.gameClassifyList
        // For example, ["RPG", "Card", "Idle"] shows "RPG·Card"; an empty list leaves the view's
        // earlier text unchanged.
        if (!gameClassifyList.isEmpty()) {
            if (gameClassifyList.size == 1) {
                holder.typeName.text = gameClassifyList[0]
            } else {
                holder.typeName.text = gameClassifyList[0] + "·" + gameClassifyList[1]
            }
        }
        holder.serverName.text = game.serName.toString()
        var time: String? = null
        try {
            val format = SimpleDateFormat("MM-dd HH:mm")
            // startTime is in seconds, so it is multiplied by 1000 into milliseconds before being
            // formatted as month-day hour:minute.
            time= format.format(Date(game.startTime * 1000L))
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        // If time is still null, the field is cleared so that it does not keep a recycled row's
        // time.
        if (time == null) {
            holder.startServerTime.text = ""
        } else {
            holder.startServerTime.text = time
        }

        // Only modes 2 and 3 touch the remind view; any other mode leaves its visibility, text and
        // listener as they were.
        when(mode){
            2 -> {
                holder.remind.visibility = View.VISIBLE
                // When isRemind is true a reminder already exists, so the button offers to cancel
                // it and uses the default background.
                if(game.isRemind){
                    holder.remind.text = "取消提醒"
                    holder.remind.setBackgroundResource(R.drawable.shape_startserver_remind_default_bg)
                }else{
                    holder.remind.text = "添加提醒"
                    holder.remind.setBackgroundResource(R.drawable.shape_startserver_remind_bg)
                }
                holder.remind.setOnClickListener(object: View.OnClickListener{
                    override fun onClick(v: View?) {
                        // getPosition() is evaluated when the tap happens, not when the row was
                        // bound.
                        onRemindListener?.onRemind(game, getPosition())
                    }

                })
            }
            3 -> holder.remind.visibility = View.GONE
        }
        holder.itemView.setOnClickListener(OnBindClickListener(game))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_startserver_child_layout, parent, false)
        var viewHolder = ViewHolder(root)
        return viewHolder
    }

    interface OnRemindListener{
        fun onRemind(game: StartServerGame, position: Int)
    }

    /**
     * The child views are looked up once, in the property initialisers, when the holder is
     * created.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gameIcon: ImageView = itemView.findViewById(R.id.riv_game_icon)
        val gameName: TextView = itemView.findViewById(R.id.tv_game_name)
        val typeName: TextView = itemView.findViewById(R.id.tv_type_name)
        val serverName: TextView = itemView.findViewById(R.id.tv_server_name)
        val startServerTime: TextView = itemView.findViewById(R.id.tv_start_server_time)
        val remind: TextView = itemView.findViewById(R.id.tv_remind)
    }

}
