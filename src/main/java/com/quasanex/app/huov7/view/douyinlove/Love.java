package com.quasanex.app.huov7.view.douyinlove;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Layer over a video that answers a double tap with a red heart at the finger, which grows, rises
 * and fades out. Taps are otherwise left to the view's touch listener.
 */
public class Love extends RelativeLayout {

    private static final int HEART_COLOR = 0xFFFF2D55;

    private long lastDownTime;

    public Love(Context context) {
        super(context);
    }

    public Love(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Love(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long now = SystemClock.uptimeMillis();
            // A double tap is a down within the double-tap timeout of the previous down.
            // lastDownTime starts at 0, so the first tap never qualifies.
            if (now - lastDownTime <= ViewConfiguration.getDoubleTapTimeout()) {
                showHeart(event.getX(), event.getY());
            }
            // Updated on every down, so a third quick tap makes another heart.
            lastDownTime = now;
        }
        // Keep the rest of the gesture, so the touch listener sees it all.
        return true;
    }

    private void showHeart(float x, float y) {
        // 80 dp; at density 3 this is 240 px.
        int size = Math.round(80 * getResources().getDisplayMetrics().density);
        final ImageView heart = new ImageView(getContext());
        // The 100 x 100 path is scaled to whatever size the drawable gets.
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(heartPath(), 100, 100));
        drawable.getPaint().setColor(HEART_COLOR);
        heart.setImageDrawable(drawable);
        LayoutParams params = new LayoutParams(size, size);
        heart.setLayoutParams(params);
        // Centred on the finger horizontally, with the heart's bottom edge at the finger.
        heart.setX(x - size / 2f);
        heart.setY(y - size);
        // A slight random tilt, as a hand-drawn heart would have.
        heart.setRotation((float) (Math.random() * 40 - 20));
        addView(heart);
        heart.setScaleX(0.6f);
        heart.setScaleY(0.6f);
        // Grows from 0.6 to 1.4 times its size, rises by its own height and fades out, all over
        // 800 ms.
        heart.animate().scaleX(1.4f).scaleY(1.4f).translationYBy(-size).alpha(0f)
                .setDuration(800)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Removed at the end, so hearts do not pile up as children.
                        removeView(heart);
                    }
                })
                .start();
    }

    /** A heart in a 100 x 100 box. */
    private static Path heartPath() {
        Path path = new Path();
        // The tip is at the bottom (50, 95), and the two lobes meet at (50, 28).
        path.moveTo(50, 95);
        path.cubicTo(10, 65, 0, 40, 15, 20);
        path.cubicTo(28, 5, 45, 10, 50, 28);
        path.cubicTo(55, 10, 72, 5, 85, 20);
        path.cubicTo(100, 40, 90, 65, 50, 95);
        path.close();
        return path;
    }
}
