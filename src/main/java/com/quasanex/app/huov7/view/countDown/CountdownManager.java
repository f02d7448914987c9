package com.quasanex.app.huov7.view.countDown;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One ticking clock for all the countdowns on screen: each registered FlashHook is flashed once a
 * second until its time is up, then dropped. A hook registered again under the same key replaces
 * the old one. The clock runs only while there are hooks.
 */
public class CountdownManager {

    private static CountdownManager instance;

    /**
     * Ticks run on the main thread, and the map is not synchronized, so register must run there
     * too.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, FlashHook> hooks = new LinkedHashMap<>();
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Loops over a copy, so an onFlash that registers or replaces hooks does not break the
            // loop.
            for (Map.Entry<String, FlashHook> entry : new ArrayList<>(hooks.entrySet())) {
                // Removes the entry only if the key still maps to this hook. A hook registered
                // again under the key during this tick is kept.
                if (!entry.getValue().flash() && hooks.get(entry.getKey()) == entry.getValue()) {
                    hooks.remove(entry.getKey());
                }
            }
            // The clock stops once no hooks are left; the next register starts it again.
            running = !hooks.isEmpty();
            if (running) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static synchronized CountdownManager getInstance() {
        if (instance == null) {
            instance = new CountdownManager();
        }
        return instance;
    }

    /** Called on the main thread. */
    public void register(String key, FlashHook hook) {
        hooks.put(key, hook);
        // Keeps a single chain of ticks. Without this check, every register would post another
        // tick and the clock would run faster.
        if (!running) {
            running = true;
            handler.postDelayed(tick, 1000);
        }
    }
}
