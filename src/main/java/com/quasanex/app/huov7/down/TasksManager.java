package com.quasanex.app.huov7.down;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The download tasks and the views that show them. (Smallest form: the register of views per game
 * id, which the task callbacks go to.)
 */
public class TasksManager {

    private static final TasksManager INSTANCE = new TasksManager();

    private final Map<String, List<BaseDownView>> downViews = new HashMap<>();

    public static TasksManager getInstance() {
        return INSTANCE;
    }

    public void addDownView(String gameId, BaseDownView view) {
        List<BaseDownView> views = downViews.get(gameId);
        if (views == null) {
            views = new ArrayList<>();
            downViews.put(gameId, views);
        }
        if (!views.contains(view)) {
            views.add(view);
        }
    }

    public void removeDownView(String gameId, BaseDownView view) {
        List<BaseDownView> views = downViews.get(gameId);
        if (views != null) {
            views.remove(view);
            if (views.isEmpty()) {
                downViews.remove(gameId);
            }
        }
    }
}
