/*
 * Builds a dialog whose content view is made in code: a centred vertical row holding a spinner and
 * a text line that stays empty until a title is set.
 */
package com.welvivex.rxvolley;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small loading dialog: a spinner and, once setTitle is called, a line of text under it. */
public class LoadingDialogView extends Dialog {
    private final TextView textView;

    public LoadingDialogView(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels with the screen density, so at density 2.0 the padding is 32 px
        // on each side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        textView = new TextView(context);
        layout.addView(textView);
        setContentView(layout);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Does not call Dialog.setTitle, so the text lands in the line under the spinner and not
        // in the window's own title.
        textView.setText(title);
    }
}
