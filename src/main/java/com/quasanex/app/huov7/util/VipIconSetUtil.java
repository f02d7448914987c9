/*
 * Builds the VIP badge as a drawable in code instead of from image resources. Both public methods
 * make a LevelBadge from the level, a colour and the view's screen density, then set it on the
 * ImageView. The badge takes its preferred size from the density. It draws a pill-shaped
 * background with centred text sized to whatever bounds the view gives it.
 */
package com.quasanex.app.huov7.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Shows a VIP level as a small badge ("V3"): gold for a running VIP, grey for an expired one.
 */
public class VipIconSetUtil {
    private static final int GOLD = Color.parseColor("#F5A623");
    private static final int GREY = Color.parseColor("#BBBBBB");

    public static void setVipIcon(int level, ImageView imageView) {
        // Density turns the badge's dp size into pixels, so on a density-2 screen the badge asks
        // for 60 x 30 px.
        imageView.setImageDrawable(new LevelBadge(level, GOLD, imageView.getResources().getDisplayMetrics().density));
    }

    public static void setExpiredVipIcon(int level, ImageView imageView) {
        imageView.setImageDrawable(new LevelBadge(level, GREY, imageView.getResources().getDisplayMetrics().density));
    }

    /** A rounded badge, 30 x 15 dp, with "V" and the level in white. */
    private static class LevelBadge extends Drawable {
        private final String text;
        private final float density;
        private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        LevelBadge(int level, int color, float density) {
            this.text = "V" + level;
            this.density = density;
            background.setColor(color);
            textPaint.setColor(Color.WHITE);
            textPaint.setFakeBoldText(true);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            RectF bounds = new RectF(getBounds());
            // Using half the height as the corner radius makes the ends fully round: a 30 px tall
            // badge gets 15 px corners, a pill shape.
            float radius = bounds.height() / 2;
            canvas.drawRoundRect(bounds, radius, radius, background);
            // Text size follows the drawn height, not the intrinsic one, so a view that stretches
            // the badge also enlarges the text: 30 px tall gives 21 px text.
            textPaint.setTextSize(bounds.height() * 0.7f);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // ascent is negative and descent positive, so subtracting their mean from the centre
            // puts the glyphs' middle on centerY: ascent -20 and descent 5 put the baseline 7.5 px
            // below the centre.
            float baseline = bounds.centerY() - (fm.ascent + fm.descent) / 2;
            canvas.drawText(text, bounds.centerX(), baseline, textPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return Math.round(30 * density);
        }

        @Override
        public int getIntrinsicHeight() {
            return Math.round(15 * density);
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and the colour filter go to both paints, so the background and the text fade
            // or tint together.
            background.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            background.setColorFilter(colorFilter);
            textPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because the rounded corners leave transparent pixels.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
