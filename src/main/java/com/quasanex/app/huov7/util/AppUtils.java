package com.quasanex.app.huov7.util;

import android.text.Editable;
import android.widget.EditText;

/**
 * Input helpers.
 */
public class AppUtils {

    /**
     * Drops emoji and other symbol characters from the field's text, keeping the cursor at the
     * same place in what remains. Text without such characters is left untouched, so calling this
     * from a TextWatcher does not loop.
     */
    public static void filterInput(EditText editText) {
        Editable text = editText.getText();
        StringBuilder kept = new StringBuilder();
        int cursor = editText.getSelectionEnd();
        int newCursor = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int type = Character.getType(c);
            // A character outside the BMP, such as most emoji, is two chars, both of type
            // SURROGATE, so both halves are dropped.
            boolean drop = type == Character.SURROGATE || type == Character.OTHER_SYMBOL
                    || type == Character.PRIVATE_USE;
            if (!drop) {
                kept.append(c);
                // Only kept characters before the old cursor move it. "a😀b" with the cursor at 4
                // becomes "ab" with the cursor at 2.
                if (i < cursor) {
                    newCursor++;
                }
            }
        }
        if (kept.length() != text.length()) {
            editText.setText(kept);
            editText.setSelection(Math.min(newCursor, kept.length()));
        }
    }
}
