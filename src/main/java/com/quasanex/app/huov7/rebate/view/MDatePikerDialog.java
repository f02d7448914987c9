package com.quasanex.app.huov7.rebate.view;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * Date picker for a payment date: days after today cannot be picked.
 */
public class MDatePikerDialog extends DatePickerDialog {

    public MDatePikerDialog(Context context, OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, listener, year, month, dayOfMonth);
        // The limit is taken once, at construction, so the last pickable day stays fixed while the
        // dialog is open.
        getDatePicker().setMaxDate(System.currentTimeMillis());
    }
}
