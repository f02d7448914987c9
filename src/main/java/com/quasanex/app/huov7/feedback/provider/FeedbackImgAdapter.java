package com.quasanex.app.huov7.feedback.provider;

import com.quasanex.app.huov7.adapter.CommentItemImageAdapter;

import java.util.ArrayList;

/**
 * The images of one feedback message, one grid cell per image address (as a comment's images).
 */
public class FeedbackImgAdapter extends CommentItemImageAdapter {

    /**
     * The list goes to CommentItemImageAdapter unchanged, and nothing else is added.
     */
    public FeedbackImgAdapter(ArrayList<String> images) {
        super(images);
    }
}
