/*
 * Shows a full-screen dialog holding a CalendarView so the user can pick a day, starting from the
 * date kept in Apply_game_Activity's static selectedYear, selectedMonth and selectedDay. show()
 * builds a new dialog on each call, seeds the year, month and day fields, and registers this
 * object as the click, select and year listener. onCalendarSelect then overwrites those fields on
 * each selection, and the confirm button passes the latest values to the OnItemClickListener given
 * to show(). Tapping the top space closes the dialog, but confirming leaves it open for the caller
 * to close.
 */
package com.quasanex.app.huov7.game_activites.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.game_activites.ui.Apply_game_Activity
import com.quasanex.app.huov7.util.PhoneUtil
import com.game.sdk.log.L
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

class ApplyRewardCalendarSelectDialogUtil(context: Context) : View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    private var context = context

    private var dialog: Dialog? = null

    private var calendarView: CalendarView? = null
    /**
     * Header showing "<year>年<month>月", set in show() and again on each selection.
     */
    private var yearMonthView: TextView? = null

    /**
     * Last chosen date parts, 0 until show() seeds them, then passed unchanged to onDateSelected
     * when confirm is tapped.
     */
    private var year = 0
    private var month = 0
    private var day = 0

    @SuppressLint("SetTextI18n")
    fun show(mSelectedCalendar: Calendar, onItemClickListener: OnItemClickListener) {
        // Closes any dialog still open from an earlier call before the dialog field is replaced,
        // so that window is not left open without a reference.
        dismiss()
        val inflate = LayoutInflater.from(context).inflate(R.layout.applyreward_calendar_select_dialog_layout, null)
        dialog = Dialog(context, R.style.dialog_bg_style_status_bar)
        dialog!!.setContentView(inflate)

        val layoutCalendar = inflate.findViewById<LinearLayout>(R.id.ll_container)
        val spaceTop = inflate.findViewById<View>(R.id.space_top)
        calendarView = inflate.findViewById<CalendarView>(R.id.calendarView)
        yearMonthView = inflate.findViewById<TextView>(R.id.tv_year_month)
        val confirm = inflate.findViewById<TextView>(com.jisheng.yxq.R.id.tv_confirm)

        spaceTop.setOnClickListener(this)
        confirm.setOnClickListener(this)
        calendarView?.setOnYearChangeListener(this)
        calendarView?.setOnCalendarSelectListener(this)
        calendarView?.setOnlyCurrentMode()

        itemClickListener = onItemClickListener
        calendarView!!.setSelectStartCalendar(mSelectedCalendar)
        // The calendar moves to the kept date only when the kept year is above 0. Otherwise it
        // stays on the page the view opens with.
        if (Apply_game_Activity.selectedYear > 0) {
            calendarView!!.scrollToCalendar(Apply_game_Activity.selectedYear, Apply_game_Activity.selectedMonth, Apply_game_Activity.selectedDay)
        }

        // year, month and day fall back to the view's current values only when the kept values
        // are 0 or less.
        year = if (Apply_game_Activity.selectedYear > 0) Apply_game_Activity.selectedYear else calendarView!!.curYear
        month = if (Apply_game_Activity.selectedMonth > 0) Apply_game_Activity.selectedMonth else calendarView!!.curMonth
        day = if (Apply_game_Activity.selectedDay > 0) Apply_game_Activity.selectedDay else calendarView!!.curDay

        yearMonthView?.setText(year.toString() + "年" + month + "月")

        val b: Boolean = PhoneUtil.hasNavigationBar(context)
        L.debug("BuyTreasureDialogUtil", "底部导航栏是否显示--->  $b")
        val window: Window = dialog!!.window!!
        val wl: WindowManager.LayoutParams = window.attributes
        val navigationBarHeight: Int = PhoneUtil.getNavigationBarHeight(context)
        wl.width = WindowManager.LayoutParams.MATCH_PARENT
        wl.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = wl
        val layoutParams = layoutCalendar.layoutParams as LinearLayout.LayoutParams
        // The params object is the one the container already uses, so changing it before show()
        // lets the first layout lift the calendar above the navigation bar. Without a bar, the
        // margin from the layout file stays.
        if (b) layoutParams.bottomMargin = navigationBarHeight

        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.show()
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.space_top -> dismiss()
            com.jisheng.yxq.R.id.tv_confirm -> {
                // Sends whatever the fields last held, whether seeded in show() or set by
                // onCalendarSelect. It does not dismiss, so the listener must call dismiss() if
                // the dialog should close.
                itemClickListener?.onDateSelected(year, month, day)
            }
        }

    }

    fun dismiss() = dialog?.dismiss()

    /**
     * Runs both for taps and for selections not made by a tap (isClick false). The header and
     * fields change in both cases, and only taps are logged.
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        yearMonthView?.text = calendar.year.toString() + "年" + calendar.month.toString() + "月"

        year = calendar.year
        month = calendar.month
        day = calendar.day
        if (isClick) {

            L.debug("CalendarLog", "$year" + "年" + "$month" + "月" + "$day" + "日")
        }

    }

    /**
     * Left empty, so an out-of-range pick keeps the previous year, month and day.
     */
    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    override fun onYearChange(year: Int) {

    }

    /**
     * Stays null until show() assigns it, and it is kept after dismiss().
     */
    private var itemClickListener: OnItemClickListener? = null
    interface OnItemClickListener {
        fun onDateSelected(year: Int, month: Int, day: Int)
    }
}
