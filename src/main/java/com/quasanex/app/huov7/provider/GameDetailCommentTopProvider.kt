/*
 * Binds the top block of a game detail comment page from one GameDetailCommentTopBean: a score
 * summary with a per-score breakdown list, a community entry card, and a preview of at most three
 * official news items. Every bind builds new layout managers and adapters for both nested lists
 * and attaches new click listeners that capture the bean. The community card and the see-all icon
 * both start Game_Player_Club_Activity with the game id and name, while the game rule row's
 * handler does nothing.
 */
package com.quasanex.app.huov7.provider

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.adapter.ScoreDetailAdapter
import com.quasanex.app.huov7.game_activites.ui.Game_Player_Club_Activity
import com.quasanex.app.huov7.model.GameDetailCommentTopBean
import com.quasanex.app.huov7.model.OfficialNewsBean
import com.quasanex.app.huov7.util.AddMobClickUtill
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator
import com.quasanex.app.huov7.view.MyLinearLayoutManager

import me.drakeet.multitype.ItemViewProvider
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class GameDetailCommentTopProvider : ItemViewProvider<GameDetailCommentTopBean, GameDetailCommentTopProvider.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.layout_gamedetail_comment_top, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, bean: GameDetailCommentTopBean) {
        // A positive score is shown as is, and half of it drives the rating bar; for example, a
        // score of 8.6 sets the rating to 4.3.
        if(bean.score > 0){
            val apprise = (bean.score / 2)
            holder.gradedView.text = bean.score.toString()
            holder.ratingBar.rating = apprise
            holder.scoreCountView.text = "${bean.scoreCount}评分"
        }else{
            holder.scoreContainer.visibility = View.GONE
            holder.gradedView.text = "暂无评分"
            holder.ratingBar.visibility = View.GONE
            holder.scoreCountView.visibility = View.GONE
        }
        //展示评分详细
        holder.recyclerView.layoutManager = MyLinearLayoutManager(holder.itemView.context)
        holder.recyclerView.itemAnimator = RecyclerViewNoAnimator()
        val scoreDetailListBeans = bean.scoreDetails
        // A new breakdown adapter is created from the bean's score details on every bind.
        val scoreDetailAdapter = ScoreDetailAdapter(scoreDetailListBeans)
        holder.recyclerView.adapter = scoreDetailAdapter
        holder.nameView.text = "${bean.gameName}问答社区"
        //隐藏此控件
        holder.answerCountView.visibility = View.GONE
        //展示最新资讯内容
        val officialNewsList = bean.officialNewsList
        // Three cases: more than three news items shows the see-all icon; one to three shows the
        // list without see-all; zero hides the whole news card.
        val officialCount = officialNewsList.size
        if(officialCount > 3){
            holder.seeAllView.visibility = View.VISIBLE
        }else{
            holder.seeAllView.visibility = View.GONE
            if (1 <= officialCount && 3 >= officialCount) {
                holder.officialNewsRecycler.visibility = View.VISIBLE
            } else {
                holder.officialNewsContainer.visibility = View.GONE
            }
        }
        holder.officialNewsRecycler.layoutManager = MyLinearLayoutManager(holder.itemView.context)
        holder.officialNewsRecycler.itemAnimator = RecyclerViewNoAnimator()
        val items = Items()
        val multiTypeAdapter = MultiTypeAdapter(items)
        // The preview is capped at three entries; for example, five news items put only indexes 0,
        // 1 and 2 into the list, and the rest are reached through see-all.
        if (officialCount > 3) {
            items.add(officialNewsList[0])
            items.add(officialNewsList[1])
            items.add(officialNewsList[2])
        } else {
            items.addAll(officialNewsList)
        }
        // The OfficialNewsBean provider is registered before the adapter is attached, so the
        // adapter knows how to bind these items when the list lays them out.
        multiTypeAdapter.register(OfficialNewsBean::class.java, OfficialNewsProvider())
        holder.officialNewsRecycler.adapter = multiTypeAdapter

        // New listener objects are created each bind, so a recycled holder always acts on the bean
        // it currently shows.
        holder.communityContainer.setOnClickListener(CommunityClickListener(bean))
        holder.seeAllView.setOnClickListener(OfficialNewsClickListener(bean))
        holder.gameRuleContainer.setOnClickListener(GameRuleClickListener(holder))
    }


    /**
     * Holds the ViewHolder, but onClick has no body, so taps on the game rule row do nothing.
     */
    class GameRuleClickListener(private val holder: ViewHolder) : View.OnClickListener{
        override fun onClick(v: View?) {
        }

    }

    /**
     * Opens the club activity with the game id, converted to a string, and the game name, after
     * reporting a click event.
     */
    class OfficialNewsClickListener(private val bean: GameDetailCommentTopBean) : View.OnClickListener{
        override fun onClick(v: View?) {
            AddMobClickUtill.reportClickEvent()
            val context = v?.context
            val intent = Intent(context, Game_Player_Club_Activity::class.java)
            intent.putExtra("gameid", "${bean.gid}")
            intent.putExtra("gameName", bean.gameName)
            context?.startActivity(intent)

        }

    }

    /**
     * Takes the same path as the see-all listener: it reports a click event, then starts the club
     * activity with the same two extras.
     */
    class CommunityClickListener(private val bean: GameDetailCommentTopBean) : View.OnClickListener{

        override fun onClick(v: View?) {
            AddMobClickUtill.reportClickEvent()
            val context = v?.context
            val intent = Intent(context, Game_Player_Club_Activity::class.java)
            intent.putExtra("gameid", "${bean.gid}")
            intent.putExtra("gameName", bean.gameName)
            context?.startActivity(intent)
        }

    }

    /**
     * The view lookups run once when the holder is created, and the bind step reuses them for
     * every bean.
     */
    class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        val scoreContainer = itemView.findViewById<RelativeLayout>(R.id.rl_score_container)
        val gradedView = itemView.findViewById<TextView>(R.id.tv_graded)
        val ratingBar = itemView.findViewById<RatingBar>(R.id.rating_score)
        val scoreCountView = itemView.findViewById<TextView>(R.id.tv_score_count)
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
        val communityContainer = itemView.findViewById<CardView>(R.id.cv_community_container)
        val nameView = itemView.findViewById<TextView>(R.id.tv_name)
        val answerCountView = itemView.findViewById<TextView>(R.id.tv_answer_count)
        val officialNewsContainer = itemView.findViewById<CardView>(R.id.cv_officialnews_container)
        val officialNewsRecycler = itemView.findViewById<RecyclerView>(R.id.rclv_official_news)
        val seeAllView = itemView.findViewById<ImageView>(R.id.iv_see_all)
        val gameRuleContainer = itemView.findViewById<LinearLayout>(R.id.ll_game_rule)
    }
}
