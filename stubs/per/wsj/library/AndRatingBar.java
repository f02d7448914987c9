// Stand-in for AndRatingBar (per.wsj.library): a star rating bar, here Android's own RatingBar.
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class AndRatingBar extends RatingBar {
    public AndRatingBar(Context context, AttributeSet attrs) {
        // This is a plain RatingBar, so AndRatingBar's own star attributes have no effect here.
        super(context, attrs);
    }
}
