// Stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku): keeps its danmakus, its
// clock and its prepared, started, paused and shown states, and calls back, but draws nothing.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.List;

public class DanmakuView extends View implements IDanmakuView {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private DanmakuContext context;
    private boolean prepared, started, paused, drawingCache;
    private long startedAt, pausedAt;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        clickListener = listener;
    }

    /** Prepares with the parser's danmakus and these settings; the callback hears prepared() after. */
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        this.context = context;
        // The parsed danmakus are dropped and the view starts empty, unlike DanmakuFlameMaster,
        // which shows what the parser gives.
        parser.getDanmakus();
        removeAllDanmakus();
        prepared = true;
        main.post(() -> {
            if (callback != null && prepared) callback.prepared();
        });
    }

    /** Whether to keep drawn danmakus in a cache. */
    public void enableDanmakuDrawingCache(boolean enable) {
        // The flag is only stored; this stub never caches or draws anything.
        drawingCache = enable;
    }

    /** Starts the clock. */
    public void start() {
        started = true;
        paused = false;
        startedAt = android.os.SystemClock.uptimeMillis();
    }

    /** Adds a danmaku. */
    public void addDanmaku(BaseDanmaku danmaku) {
        synchronized (danmakus) {
            danmakus.add(danmaku);
        }
        main.post(() -> {
            // This stub reports a danmaku as shown right after it is added, if started, even while
            // paused or hidden, rather than when it is drawn.
            if (callback != null && started) callback.danmakuShown(danmaku);
        });
    }

    /** The view's time in ms: how long it has run, less pauses. */
    public long getCurrentTime() {
        if (!started) return 0;
        return (paused ? pausedAt : android.os.SystemClock.uptimeMillis()) - startedAt;
    }

    /** Whether prepared. */
    public boolean isPrepared() {
        return prepared;
    }

    /** Whether paused. */
    public boolean isPaused() {
        return paused;
    }

    /** Pauses. */
    public void pause() {
        if (!started || paused) return;
        paused = true;
        pausedAt = android.os.SystemClock.uptimeMillis();
    }

    /** Resumes. */
    public void resume() {
        if (!paused) return;
        startedAt += android.os.SystemClock.uptimeMillis() - pausedAt;
        paused = false;
    }

    /** Shows the danmakus. */
    public void show() {
        setVisibility(VISIBLE);
    }

    /** Hides the danmakus. */
    public void hide() {
        setVisibility(INVISIBLE);
    }

    /** Removes every danmaku. */
    public void removeAllDanmakus() {
        synchronized (danmakus) {
            danmakus.clear();
        }
    }

    /** Clears the screen. */
    public void clear() {
        invalidate();
    }

    /** Stops and lets go of everything. */
    public void release() {
        prepared = false;
        started = false;
        paused = false;
        removeAllDanmakus();
    }
}
