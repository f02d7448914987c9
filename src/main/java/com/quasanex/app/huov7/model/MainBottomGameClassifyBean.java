package com.quasanex.app.huov7.model;

import java.util.ArrayList;
import java.util.List;

/** The hot categories row of the home list. */
public class MainBottomGameClassifyBean {
    /**
     * Starts empty and is never null; there is no setter, so add to the returned list.
     */
    private List<GameClassifyListModel.GameClassify> gameclassifyList = new ArrayList<>();

    public List<GameClassifyListModel.GameClassify> getGameclassifyList() {
        return gameclassifyList;
    }
}
