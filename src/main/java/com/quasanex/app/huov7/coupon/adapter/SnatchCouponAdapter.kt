/*
 * Shows a list of SnatchCouponBean rows, each with an amount, a use condition, a status-dependent
 * action button, claim progress, a validity period and a countdown to the coupon's start or end.
 * onBindViewHolder first turns a fully claimed coupon that is not in status 3 into status 4. It
 * then picks the button and container states from the status and works out the seconds left toward
 * the start or end time. Beyond one day it shows whole days, otherwise it registers a FlashHook
 * with the shared CountdownManager to tick the timer view. Button and reminder-box taps both go to
 * onButtonClickListener.
 */
package com.quasanex.app.huov7.coupon.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.coupon.model.SnatchCouponBean
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.DateUtil
import com.quasanex.app.huov7.view.countDown.CountDownDefault
import com.quasanex.app.huov7.view.countDown.CountdownManager
import com.quasanex.app.huov7.view.countDown.FlashHook
import com.quasanex.app.huov7.view.countDown.TextViewTimer
import com.game.sdk.log.L

class SnatchCouponAdapter(private var couponBeans: List<SnatchCouponBean>) : RecyclerView.Adapter<SnatchCouponAdapter.ViewHolder>() {

    /**
     * Must be assigned before any row is tapped, because reading an unassigned lateinit property
     * throws.
     */
    lateinit var onButtonClickListener:OnButtonClickListener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_snatch_coupon_layout_new, parent, false)
        return ViewHolder(view);
    }

    override fun getItemCount(): Int = couponBeans.size

    override fun onBindViewHolder(holder:ViewHolder, position: Int) {
        val  snatchCouponBean:SnatchCouponBean = couponBeans.get(position);
        holder.amount.text = snatchCouponBean.amount.toString()

        // Any couponType other than 1 or 2 leaves useCondition untouched, so a reused holder keeps
        // the previous row's text.
        when (snatchCouponBean.couponType) {
            1 ->//无门槛
            {
                holder.useCondition.text = "无门槛"
            }
            2 ->//满减
            {
                holder.useCondition.text = "满${snatchCouponBean.withAmount}可用"
            }
        }

        //已领100%且不是可使用状态时，标记为已领完
        if (snatchCouponBean.status != 3){
            // This writes status 4 into the bean itself, so later binds and the click callback see
            // it too. For example, status 2 with takePercent 100 becomes 4 and shows "已领完", while
            // status 3 with 100 keeps "去使用".
            if (snatchCouponBean.takePercent==100){
                snatchCouponBean.status = 4
            }
        }

        val context = holder.itemView.context
        // Only statuses 1 to 5 set the button and containers; any other value leaves them as the
        // previous bind left them.
        when(snatchCouponBean.status){
            //未开始
            1->{
                //抢券
                holder.snatchOrUse.visibility = View.GONE
                //进度
                holder.percentContainer.visibility = View.GONE
                //预约框
                holder.remindContainer.visibility = View.VISIBLE

                //预约人数
                holder.reservationCount.text = "${CommonUtil.formatCount(snatchCouponBean.prebookCount)}人预约"
                //预告
                holder.preText.text = "开始"
            }
            //进行中
            2->{
                //抢券
                holder.snatchOrUse.visibility = View.VISIBLE
                //进度
                holder.percentContainer.visibility = View.VISIBLE
                //预约框
                holder.remindContainer.visibility = View.GONE

                //抢券按钮
                holder.snatchOrUse.text = "立即领券"
                holder.snatchOrUse.setTextColor(context.resources.getColor(R.color.color_red_f74c6b))
                holder.snatchOrUse.setBackgroundResource(R.drawable.snatch_coupon_bt_bg)

                //预告
                holder.preText.text = "结束"
            }
            //可使用
            3->{
                //抢券
                holder.snatchOrUse.visibility = View.VISIBLE
                //进度
                holder.percentContainer.visibility = View.VISIBLE
                //预约框
                holder.remindContainer.visibility = View.GONE

                //抢券按钮
                holder.snatchOrUse.text = "去使用"
                holder.snatchOrUse.setTextColor(context.resources.getColor(R.color.white))
                holder.snatchOrUse.setBackgroundResource(R.drawable.snatch_coupon_use_bt_bg)

                //预告
                holder.preText.text = "结束"
            }
            //已抢光
            4->{
                //抢券
                holder.snatchOrUse.visibility = View.VISIBLE
                //进度
                holder.percentContainer.visibility = View.VISIBLE
                //预约框
                holder.remindContainer.visibility = View.GONE

                //抢券按钮
                holder.snatchOrUse.text = "已领完"
                holder.snatchOrUse.setTextColor(context.resources.getColor(R.color.text_gray))
                holder.snatchOrUse.setBackgroundResource(R.drawable.snatch_coupon_end_bt_bg)

                //预告
                holder.preText.text = "结束"
            }
            //已预约
            5->{
                //抢券
                holder.snatchOrUse.visibility = View.VISIBLE
                //进度
                holder.percentContainer.visibility = View.INVISIBLE
                //预约框
                holder.remindContainer.visibility = View.GONE

                //抢券按钮
                holder.snatchOrUse.text = "取消提醒"
                holder.snatchOrUse.setTextColor(context.resources.getColor(R.color.color_red_f74c6b))
                holder.snatchOrUse.setBackgroundResource(R.drawable.snatch_coupon_bt_bg)

                //预告
                holder.preText.text = "开始"
            }
        }
        //抢券
        holder.snatchOrUse.setOnClickListener(object:View.OnClickListener{
            // The callback gets only the bean, so the receiver tells a grab, use or
            // cancel-reminder tap apart by its status, including the 4 set above.
            override fun onClick(v: View?) {
                onButtonClickListener?.onButtonClick(snatchCouponBean)
            }
        })
        //预约
        holder.remindContainer.setOnClickListener(object : View.OnClickListener{
            // The reminder box is visible only in status 1, and it reports through the same
            // callback as the button.
            override fun onClick(v: View?) {
                onButtonClickListener?.onButtonClick(snatchCouponBean)
            }
        })

        //计时
        //倒计时
        var countDownTime = 0L
        when(snatchCouponBean.status){
            // endTime is scaled by 1000 to compare with System.currentTimeMillis, and the
            // difference is cut back to whole seconds: 90,500 ms left gives 90. Any status outside
            // 1 to 5 keeps countDownTime at 0.
            2, 3, 4->{
                //已开始，可使用，已结束   判断是抢券结束时间
                countDownTime = (snatchCouponBean.endTime * 1000L - System.currentTimeMillis()) / 1000
            }
            // Statuses 1 and 5 count toward startTime instead of endTime. A time already passed
            // gives a negative value, which still takes the timer branch below.
            1,5->{
                //预约    开始时间
                countDownTime = (snatchCouponBean.startTime * 1000L - System.currentTimeMillis()) / 1000
            }
        }
        L.debug("SnatchCouponProvider", "countDownTime ==>   $countDownTime")
        val couponKey = snatchCouponBean.activityCouponId.toString()
        // The holder's timer view is stamped with the coupon id, so a hook registered by an
        // earlier bind can see that the view now belongs to another coupon and skip updating it.
        holder.countDown.setTag(R.id.tv_count_down, couponKey)

        // 86400 is the number of seconds in a day. For 200,000 s, day is 2 by integer division, so
        // preText reads "2天 结束" or "2天 开始" and the ticking timer stays hidden.
        if (countDownTime > 86400L){
            holder.countDown.visibility = View.GONE
            val day = countDownTime / 86400L
            when(snatchCouponBean.status){
                //已开始，可使用，已结束   判断是抢券结束时间
                2,3,4->{
                    //结束
                    holder.preText.text = "$day"+"天 结束"
                }
                //预约    开始时间
                1,5->{
                    //开始
                    holder.preText.text = "$day"+"天 开始"
                }
            }
        }else {
            holder.countDown.visibility = View.VISIBLE
            // The hook starts from countDownTime. onFlash changes the captured local variable, so
            // the count lives in this closure rather than in the bean.
            val mFlashHook = object : FlashHook(countDownTime) {
                override fun onFlash() {
                    // Each flash lowers the captured countDownTime by one and pushes the new value
                    // to this holder's timer view while the holder is still bound to this coupon.
                    countDownTime--
                    if (holder.countDown.getTag(R.id.tv_count_down) == couponKey) {
                        holder.countDown.setTime(countDownTime)
                    }
                }
            }
            val countDownDefaultImpl = CountDownDefault()
            val textViewTimer = holder.countDown
            // A new CountDownDefault is attached on each bind that reaches this branch.
            textViewTimer.setListener(countDownDefaultImpl)
            // The hook is registered under the coupon id, the same string stored as the view's
            // tag.
            CountdownManager.getInstance().register(snatchCouponBean.activityCouponId.toString(),mFlashHook)
        }

        //进度
        holder.progressBar.progress = snatchCouponBean.takePercent
        // takePercent drives both the bar and the label, so 45 gives a progress of 45 and "已领45%".
        holder.snatchedCount.text = "已领${snatchCouponBean.takePercent}%"
        //有效期
        //1表示固定时间，2表示灵活时间
        when (snatchCouponBean.validType) {
            // The valid start and end times get the same ×1000 scaling used for startTime and
            // endTime above, then are formatted as dates.
            1 ->{
                //有效期固定时间
                val startTime = snatchCouponBean.validStartTime*1000
                val formatStartTime = DateUtil.formatDate(startTime, "yyyy.MM.dd")

                val endTime = snatchCouponBean.validEndTime*1000
                val formatEndTime = DateUtil.formatDate(endTime, "yyyy.MM.dd")

                holder.validTime.text = "有效期：$formatStartTime - $formatEndTime"
            }
            // Flexible validity shows only a day count, for example "有效期：7天".
            2 ->{
                //有效期灵活时间
                holder.validTime.text = "有效期："+snatchCouponBean.validDays+"天"
            }
        }

    }

    /**
     * Child views are looked up once, when the holder is created.
     */
    class ViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val preText: TextView = itemView.findViewById(R.id.tv_pre_text)
        val countDown: TextViewTimer = itemView.findViewById(R.id.tv_count_down)
        val amount: TextView = itemView.findViewById(R.id.tv_amount)
        val useCondition: TextView = itemView.findViewById(R.id.tv_use_condition)
        val snatchOrUse: TextView = itemView.findViewById(R.id.tv_snatch_or_use)
        val percentContainer: RelativeLayout = itemView.findViewById(R.id.rl_percent_container)
        val progressBar: ProgressBar = itemView.findViewById(R.id.pb_progress)
        val snatchedCount: TextView = itemView.findViewById(R.id.tv_snatched_count)
        val remindContainer: LinearLayout = itemView.findViewById(R.id.ll_remind_container)
        val reservationCount: TextView = itemView.findViewById(R.id.tv_reservation_count)
        val validTime: TextView = itemView.findViewById(R.id.tv_valid_time)
        val llRightContainer: View = itemView.findViewById(R.id.ll_right_container)
    }

    /**
     * One method serves both the action button and the reminder box.
     */
    interface OnButtonClickListener {
        fun onButtonClick(snatchCouponBean:SnatchCouponBean)

    }


}
