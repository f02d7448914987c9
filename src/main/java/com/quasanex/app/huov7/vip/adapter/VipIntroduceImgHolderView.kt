/*
 * Provides one page of a ConvenientBanner-style carousel that introduces VIP benefits: an image
 * plus a tip line. createView inflates layout_vip_introduce_img and stores the image and tip views
 * in lateinit fields. updateUI therefore has to run after createView on the same instance. The
 * page's data is an image resource id. The page position picks the tip: fixed texts for positions
 * 0, 2, 3 and 5, and the constructor's two strings for positions 1 and 4.
 */
package com.quasanex.app.huov7.vip.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.quasanex.app.huov7.R
import com.welvivex.views.convenientbanner.holder.Holder

/**
 * 会员介绍图片及文字
 */
class VipIntroduceImgHolderView(private val valueAddTip: String, private val costTip: String, point: Int) : Holder<Any> {
    lateinit var imageView: ImageView
    lateinit var tipView: TextView

    override fun createView(context: Context): View {
        // Inflated with no parent, so the carousel adding the view decides its layout parameters.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_vip_introduce_img, null)
        imageView = view.findViewById<View>(R.id.imageView) as ImageView
        imageView.setScaleType(ImageView.ScaleType.FIT_XY)
        tipView = view.findViewById<View>(com.jisheng.yxq.R.id.tv_tip) as TextView
        return view
    }

    override fun updateUI(context: Context, position: Int, data: Any) {
        // data must be a Number holding a drawable resource id; anything else throws
        // ClassCastException here.
        setImageAndTip(context, position, (data as Number).toInt())
    }

    fun setImageAndTip(context: Context, position: Int, imageResource: Int) {
        imageView.setImageResource(imageResource)
        // Every case sets visibility explicitly, because a reused page may have hidden the tip. A
        // position outside 0–5, such as 6, hides it.
        when (position) {
            0 -> {
                tipView.visibility = View.VISIBLE
                tipView.text = "成为会员后，完成每日任务获得额外积分加成。\n会员每升一级，每日任务积分会大幅度增加。"
            }
            1 -> {
                tipView.visibility = View.VISIBLE
                tipView.text = valueAddTip
            }
            2 -> {
                tipView.visibility = View.VISIBLE
                tipView.text = "会员签到享有积分加成，会员每升级\n一级，每日签到分数按百分比增加。"
            }
            3 -> {
                tipView.visibility = View.VISIBLE
                tipView.text = "会员每月享5次补签特权，年费会员每月享7次\n补签特权，仅限当月使用，过期失效。"
            }
            4 -> {
                tipView.visibility = View.VISIBLE
                tipView.text = costTip
            }
            5 -> {
                tipView.visibility = View.VISIBLE
                tipView.text = "会员享有额外签到任务，完成后获得大量积分"
            }
            else -> tipView.visibility = View.GONE
        }
    }
}
