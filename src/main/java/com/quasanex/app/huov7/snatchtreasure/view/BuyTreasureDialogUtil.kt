/*
 * Builds a full-screen dialog where the user picks how many codes to buy, checks that choice
 * against stock and points, and hands the count to a BuyListener. showBuyDialog must run first. It
 * inflates the layout, binds the annotated views, stores price, stock and balance in fields, and
 * makes this object the click handler for every control. onClick then changes the count with the
 * minus, plus and preset buttons and recomputes the total. The buy button checks stock and points
 * before calling onBuy and dismissing.
 */
package com.quasanex.app.huov7.snatchtreasure.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.util.PhoneUtil
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.welvivex.views.imageview.roundedimageview.RoundedImageView

/**
 * The lateinit view fields exist only after showBuyDialog binds them, so onClick depends on being
 * reached through listeners that method attaches.
 */
class BuyTreasureDialogUtil(val context: Context) : View.OnClickListener {

    /**
     * Set by showBuyDialog; the buy branch calls it only once every check has passed.
     */
    private var buyListener: BuyListener? = null

    /**
     * Points for one code; the total is this times the count, e.g. 20 per code with count 5 shows
     * "100积分".
     */
    private var pointsPerCode: Int = 0
    /**
     * Stock left; a value of 0 makes the buy branch refuse before the count is even read.
     */
    private var remainingCount: Int = 0
    /**
     * The user's balance, compared against count times pointsPerCode when buying.
     */
    private var remainingPoints: Int = 0

    /**
     * The dialog shown most recently, kept so dismissDialog can close it from any branch or
     * caller.
     */
    private var dialog: Dialog? = null

    @BindView(R.id.space_top)
    lateinit var space_top: View

    @BindView(R.id.ll_container)
    lateinit var ll_container: LinearLayout

    @BindView(R.id.iv_close)
    lateinit var iv_close: ImageView

    @BindView(R.id.riv_treasure_icon)
    lateinit var riv_treasure_icon: RoundedImageView

    @BindView(R.id.tv_treasure_price)
    lateinit var tv_treasure_price: TextView

    @BindView(R.id.tv_amount)
    lateinit var tv_amount: TextView

    @BindView(R.id.tv_limit)
    lateinit var tv_limit: TextView

    @BindView(R.id.tv_reduce)
    lateinit var tv_reduce: TextView

    @BindView(R.id.tv_add)
    lateinit var tv_add: TextView

    @BindView(R.id.et_count)
    lateinit var et_count: EditText

    /**
     * The five, ten, fifty and hundred presets work as a single-choice group: the chosen one is
     * disabled and the rest enabled.
     */
    @BindView(R.id.tv_count_five)
    lateinit var tv_count_five: TextView
    @BindView(R.id.tv_count_ten)
    lateinit var tv_count_ten: TextView

    @BindView(R.id.tv_count_fifty)
    lateinit var tv_count_fifty: TextView

    @BindView(R.id.tv_count_hundred)
    lateinit var tv_count_hundred: TextView

    @BindView(R.id.tv_total_price)
    lateinit var tv_total_price: TextView

    @BindView(R.id.tv_remaining_integral)
    lateinit var tv_remaining_integral: TextView

    @BindView(com.jisheng.yxq.R.id.tv_buy)
    lateinit var tv_buy: TextView

    /**
     * 购买
     * @param remainingCount 夺宝码剩余数量
     * @param remainingPoints 剩余积分
     */
    @SuppressLint("SetTextI18n")
    fun showBuyDialog(
            context: Context,
            pointsPerCode: Int,
            remainingCount: Int,
            remainingPoints: Int,
            limit: Int,
            icon: String,
            buyListener: BuyListener
    ) {
        // Closes any dialog from an earlier call so two never stack; the view fields are then
        // rebound to the new layout.
        dismissDialog()

        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_buy_snatch_treasure_code_dialog, null)
        // Binding has to come before any use of the lateinit fields, including ll_container a few
        // lines down.
        ButterKnife.bind(this, rootView)

        val dialog = Dialog(context, R.style.dialog_bg_style_status_bar)
        dialog.setContentView(rootView)
        this@BuyTreasureDialogUtil.dialog = dialog

        val bottomNavigationBarShow = PhoneUtil.hasNavigationBar(context)
        L.log(
                "BuyTreasureDialogUtil",
                "底部导航栏是否显示--->  " + bottomNavigationBarShow
        )
        // The window is stretched to fill the screen, and the layout's top space works as a
        // backdrop whose tap dismisses, through onClick.
        val window = dialog.window!!
        val layoutParams = window.attributes
        val navigationBarHeight = PhoneUtil.getNavigationBarHeight(this@BuyTreasureDialogUtil.context)

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams

        val llManagerLayoutParams =
                ll_container.layoutParams as LinearLayout.LayoutParams
        // With a navigation bar present, a bottom margin equal to its height lifts the container
        // above the bar; otherwise the layout's own margin stays.
        if (bottomNavigationBarShow) {
            llManagerLayoutParams.bottomMargin = navigationBarHeight
        }

        dialog.setCanceledOnTouchOutside(true)
        dialog.show()

        // Stored after show(), but before any listener is attached, so every onClick sees these
        // values.
        this.buyListener = buyListener
        this.pointsPerCode = pointsPerCode
        this.remainingCount = remainingCount
        this.remainingPoints = remainingPoints

        tv_treasure_price.text = "" + pointsPerCode + "积分=1夺宝码"
        tv_amount.text = "剩余${remainingCount}个夺宝码"
        tv_limit.text = limit.toString()
        // The first total uses whatever number the freshly inflated et_count holds, e.g. 1 at 20
        // points per code gives "20积分".
        tv_total_price.text = (pointsPerCode * et_count.text.toString().toInt()).toString() + "积分"
        tv_remaining_integral.text = "剩余积分：$remainingPoints"

        GlideUtils.loadImage(riv_treasure_icon, icon, R.mipmap.default_icon_1)

        space_top.setOnClickListener(this)
        iv_close.setOnClickListener(this)
        tv_reduce.setOnClickListener(this)
        tv_add.setOnClickListener(this)
        tv_count_five.setOnClickListener(this)
        tv_count_ten.setOnClickListener(this)
        tv_count_fifty.setOnClickListener(this)
        tv_count_hundred.setOnClickListener(this)
        tv_buy.setOnClickListener(this)

        // Typed edits do not recompute tv_total_price; only the button branches in onClick do.
        et_count.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(p0: Editable?) {
                val newCount = p0.toString().trim()
                if (newCount.isBlank()) {
                    T.show(this@BuyTreasureDialogUtil.context, "请输入购买数量")
                } else {
                    // Only the exact text "0" is replaced; writing "1" fires this watcher again,
                    // and that second pass leaves the text alone.
                    if (newCount == "0") {
                        et_count.text = Editable.Factory.getInstance().newEditable("1")
                    }
                    // Puts the cursor at the end, since replacing the text would otherwise leave
                    // it at the start.
                    et_count.setSelection(et_count.text.length)
                }
            }

            override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
            ) {
            }

            override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
            ) {
            }
        })
    }

    /**
     * Every bound control routes here; the view id selects the branch.
     */
    override fun onClick(view: View) {
        // Read once before the switch; the minus and plus branches step from this snapshot.
        val countString = et_count.text.toString().trim()
        when (view.id) {
            R.id.space_top -> {
                dismissDialog()
            }
            R.id.iv_close -> {
                dismissDialog()
            }
            R.id.tv_reduce -> {
                if (countString.isEmpty()) {
                    T.show(context, "请输入购买数量")
                    return
                }
                // Steps down only from above 1, e.g. 3 becomes 2, while 1 shows the minimum-one
                // message and stays.
                if (countString.toInt() > 1) {
                    et_count.text = Editable.Factory.getInstance()
                            .newEditable("${countString.toInt() - 1}")
                    tv_total_price.text =
                            (pointsPerCode * et_count.text.toString()
                                    .toInt()).toString() + "积分"
                    // A stepped count matches no preset's selection any more, so all four are
                    // enabled again.
                    tv_count_five.isEnabled = true
                    tv_count_ten.isEnabled = true
                    tv_count_fifty.isEnabled = true
                    tv_count_hundred.isEnabled = true
                } else {
                    T.show(context, "最少购买一个哦")
                }
            }
            R.id.tv_add -> {
                if (countString.isEmpty()) {
                    T.show(context, "请输入购买数量")
                    return
                }

                // Plus has no upper bound here; stock and balance limits are checked only when
                // buying.
                et_count.text = Editable.Factory.getInstance()
                        .newEditable("${countString.toInt() + 1}")
                tv_total_price.text =
                        (pointsPerCode * et_count.text.toString()
                                .toInt()).toString() + "积分"
                tv_count_five.isEnabled = true
                tv_count_ten.isEnabled = true
                tv_count_fifty.isEnabled = true
                tv_count_hundred.isEnabled = true
            }
            R.id.tv_count_five -> {
                tv_count_five.isEnabled = false
                tv_count_ten.isEnabled = true
                tv_count_fifty.isEnabled = true
                tv_count_hundred.isEnabled = true
                et_count.text = Editable.Factory.getInstance().newEditable("5")
                // The total uses the preset constant directly instead of reparsing the field.
                tv_total_price.text = (pointsPerCode * 5).toString() + "积分"
            }
            R.id.tv_count_ten -> {
                tv_count_five.isEnabled = true
                tv_count_ten.isEnabled = false
                tv_count_fifty.isEnabled = true
                tv_count_hundred.isEnabled = true
                et_count.text = Editable.Factory.getInstance().newEditable("10")
                tv_total_price.text = (pointsPerCode * 10).toString() + "积分"
            }
            R.id.tv_count_fifty -> {
                tv_count_five.isEnabled = true
                tv_count_ten.isEnabled = true
                tv_count_fifty.isEnabled = false
                tv_count_hundred.isEnabled = true
                et_count.text = Editable.Factory.getInstance().newEditable("50")
                tv_total_price.text = (pointsPerCode * 50).toString() + "积分"
            }
            R.id.tv_count_hundred -> {
                tv_count_five.isEnabled = true
                tv_count_ten.isEnabled = true
                tv_count_fifty.isEnabled = true
                tv_count_hundred.isEnabled = false
                et_count.text = Editable.Factory.getInstance().newEditable("100")
                tv_total_price.text = (pointsPerCode * 100).toString() + "积分"
            }
            // Checks run in order: sold out, empty input, above stock, above balance. With price
            // 20, count 5 and balance 90, the total of 100 exceeds 90 and the purchase is refused.
            com.jisheng.yxq.R.id.tv_buy -> {
                if (remainingCount == 0) {
                    T.show(context, "夺宝码已售馨，请参与下期吧")
                    return
                }
                val newCount = et_count.text.toString()
                if (newCount.isBlank()) {
                    T.show(context, "请输入购买数量")
                    return
                }
                if (newCount.toInt() > remainingCount) {
                    T.show(context, "夺宝码剩余$remainingCount，购买失败")
                    return
                }
                if (newCount.toInt() * pointsPerCode > remainingPoints) {
                    T.show(context, "积分不足，购买失败")
                    return
                }
                // The listener gets the count that passed the checks, and only then does the
                // dialog close.
                buyListener?.onBuy(newCount.toInt())
                dismissDialog()
            }
        }
    }

    /**
     * Implemented by the caller of showBuyDialog to carry out the purchase.
     */
    interface BuyListener {
        fun onBuy(newCount: Int)
    }

    /**
     * Does nothing when no dialog has been shown yet, because dialog is still null.
     */
    fun dismissDialog() = dialog?.dismiss()
}
