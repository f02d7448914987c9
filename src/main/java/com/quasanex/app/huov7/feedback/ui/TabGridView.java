package com.quasanex.app.huov7.feedback.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that is as tall as all its rows, so it can sit inside a scrolling parent.
 */
public class TabGridView extends GridView {

    public TabGridView(Context context) {
        super(context);
    }

    public TabGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a MeasureSpec can carry (the top two bits hold the mode,
        // hence >> 2) measures every row, so the grid never scrolls itself and its parent must
        // scroll it.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
