package com.quasanex.app.huov7.view.ShowAllTextView;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;

import com.quasanex.app.huov7.view.CommentTextView;

/**
 * Text view that folds a long text: past maxShowLines lines the text is cut and ends with
 * "...全文", whose tap goes to the OnAllSpanClickListener. A tap elsewhere is a normal click.
 */
public class ShowAllTextView extends CommentTextView {

    private static final String ELLIPSIS = "...";
    private static final String SHOW_ALL = "全文";

    /**
     * The default never folds.
     */
    private int maxShowLines = Integer.MAX_VALUE;
    private CharSequence myText = "";
    private ShowAllSpan.OnAllSpanClickListener onAllSpanClickListener;

    public ShowAllTextView(Context context) {
        super(context);
    }

    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowAllTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxShowLines(int maxShowLines) {
        this.maxShowLines = maxShowLines;
    }

    public void setOnAllSpanClickListener(ShowAllSpan.OnAllSpanClickListener onAllSpanClickListener) {
        this.onAllSpanClickListener = onAllSpanClickListener;
    }

    /** Shows the whole text, then folds it once it is laid out, if it runs past maxShowLines. */
    public void setMyText(CharSequence text) {
        final CharSequence shown = text == null ? "" : text;
        myText = shown;
        setText(shown);
        // Folding waits for the layout of the whole text, which exists only after the view has
        // laid it out.
        post(new Runnable() {
            @Override
            public void run() {
                // A recycled row may have been given another text meanwhile.
                if (myText == shown) {
                    fold(shown);
                }
            }
        });
    }

    private void fold(CharSequence text) {
        Layout layout = getLayout();
        // No layout yet, or a text within maxShowLines lines, stays whole. When folding,
        // maxShowLines is expected to be at least 1, since line maxShowLines - 1 is read.
        if (layout == null || layout.getLineCount() <= maxShowLines) {
            return;
        }
        int end = layout.getLineEnd(maxShowLines - 1);
        // Trailing line breaks are dropped, so "..." ends the last shown line instead of starting
        // a new one.
        while (end > 0 && text.charAt(end - 1) == '\n') {
            end--;
        }
        // Room on the last shown line for "...全文".
        end = Math.max(0, end - ELLIPSIS.length() - SHOW_ALL.length());
        SpannableStringBuilder builder = new SpannableStringBuilder(text.subSequence(0, end));
        builder.append(ELLIPSIS);
        int start = builder.length();
        builder.append(SHOW_ALL);
        builder.setSpan(new ShowAllSpan(new ShowAllSpan.OnAllSpanClickListener() {
            @Override
            public void onClick(View widget) {
                // The field is read at tap time, so a listener set after folding still gets the
                // tap.
                if (onAllSpanClickListener != null) {
                    onAllSpanClickListener.onClick(widget);
                }
            }
        }), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
    }
}
