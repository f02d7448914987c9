package com.quasanex.app.huov7.comment.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Body of favorite/add: a like on a comment (object_type 1) or a reply (object_type 2).
 */
public class AddFavoriteRequestBean extends BaseRequestBean {
    private long object_id;
    /**
     * 1 for a comment, 2 for a reply; object_id must be an id of that kind.
     */
    private int object_type;

    public void setObject_id(long object_id) {
        this.object_id = object_id;
    }

    public void setObject_type(int object_type) {
        this.object_type = object_type;
    }
}
