package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.MediaResource;

import java.util.ArrayList;

/**
 * The media viewer (images and videos), in the smallest form the game detail's media row needs:
 * how it is opened. The screen itself is written with the other ui screens.
 */
public class GameMediaResourceDetailActivity extends ImmerseActivity {

    /** Opens the viewer on mediaList at position; type says who opens it (1 game detail, 2 others). */
    public static void launchWithType(Context context, ArrayList<MediaResource> mediaList, int position, int type) {
        Intent intent = new Intent(context, GameMediaResourceDetailActivity.class);
        intent.putExtra("mediaList", mediaList);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
