/*
 * Pages through MediaResource items in a ViewPager, building each page as an ImageView or, when
 * isVideo holds, a VideoView, and tagging it with its position. showPage runs on every page change
 * and once after the first layout. It updates the counter, releases the previous video and starts
 * the one on the new page. playing is the single video that onPause, onResume and onDestroy act
 * on, and destroyItem clears it when its page is dropped.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.VideoView;
import com.jisheng.yxq.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.MediaResource;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures and videos one a page, opened at the one tapped, with "n/total" over them. type 1: a
 * game's media, whose videos (MediaResource type 2) play on their page; type 2: pictures a user
 * sent, all shown as pictures. A tap on a picture closes the viewer.
 */
public class GameMediaResourceDetailActivity extends ImmerseActivity {

    private List<MediaResource> resources;
    private int type;
    private TextView tvIndicator;
    /** The video of the page shown, or null. */
    private VideoView playing;

    public static void launchWithType(Context context, ArrayList<MediaResource> resources, int position, int type) {
        Intent intent = new Intent(context, GameMediaResourceDetailActivity.class);
        // Sent as a Serializable extra and cast back to a List in onCreate.
        intent.putExtra("resources", resources);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_game_media_resource_detail);
        resources = (List<MediaResource>) getIntent().getSerializableExtra("resources");
        // A missing extra becomes an empty list, so the pager has no pages.
        if (resources == null) {
            resources = new ArrayList<>();
        }
        // A missing type counts as 1, the mode in which videos play.
        type = getIntent().getIntExtra("type", 1);
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        tvIndicator = findViewById(com.quasanex.app.huov7.R.id.tv_indicator);

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new MediaPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(viewPager, position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(position, false);
        // Opening at position 0 fires no page change, and pages may not exist yet; the posted call
        // shows the opening page after layout, when findViewWithTag can find it.
        viewPager.post(() -> showPage(viewPager, viewPager.getCurrentItem()));
    }

    private boolean isVideo(MediaResource resource) {
        // In type 2 every resource, video or not, is drawn as a picture.
        return type == 1 && resource.getType() == 2;
    }

    /** Shows "n/total" and plays the page's video, stopping the one before. */
    private void showPage(ViewPager viewPager, int position) {
        // The counter is 1-based: position 0 of 5 reads 1/5.
        tvIndicator.setText((position + 1) + "/" + resources.size());
        if (playing != null) {
            playing.release();
            playing = null;
        }
        // The tag set in instantiateItem is a boxed Integer, and findViewWithTag matches it by
        // equals.
        View page = viewPager.findViewWithTag(position);
        // An image page, or a page not built yet, leaves playing null.
        if (page instanceof VideoView) {
            playing = (VideoView) page;
            playing.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playing != null) {
            playing.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playing != null) {
            playing.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playing != null) {
            playing.release();
        }
    }

    private class MediaPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return resources.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key is the View that instantiateItem returned.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MediaResource resource = resources.get(position);
            View page;
            if (isVideo(resource)) {
                // Not started here; showPage starts it once its page is selected.
                VideoView videoView = new VideoView(container.getContext());
                videoView.setUrl(resource.getUrl());
                page = videoView;
            } else {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtils.loadImage(imageView, resource.getUrl(), R.mipmap.default_icon_5);
                // Only picture pages close the viewer on a tap.
                imageView.setOnClickListener(v -> finish());
                page = imageView;
            }
            page.setTag(position);
            container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Dropping the playing page releases its player and clears playing, so showPage and
            // onDestroy don't touch it again.
            if (object == playing) {
                playing.release();
                playing = null;
            }
            container.removeView((View) object);
        }
    }
}
