package com.quasanex.app.huov7.adapter;

import com.quasanex.app.huov7.model.SpecialLableBean;

import java.util.List;

/** The tag chips of a game in a topic grid cell: the same chips as TagActivitesAdapter. */
public class TagSpecialGirdAdapter extends TagActivitesAdapter {
    /**
     * The tag list goes to TagActivitesAdapter, which draws the chips; this class adds nothing to
     * it.
     */
    public TagSpecialGirdAdapter(List<SpecialLableBean> tags) {
        super(tags);
    }
}
