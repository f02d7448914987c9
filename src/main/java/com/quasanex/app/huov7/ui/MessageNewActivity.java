/*
 * Builds a two-tab message centre: a ViewPager holds a system-message fragment and an
 * interactive-message fragment, and a sliding tab strip is tied to it. onCreate creates the two
 * fragment instances once, and the click handlers capture them. The read-all button calls into the
 * fragment of the current page. The delete-read button always calls the system fragment and is
 * shown only while page 0 is selected.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jisheng.yxq.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.InteractiveMessageFragment;
import com.quasanex.app.huov7.ui.fragment.SystemMessageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's messages: system messages and interactive messages (replies, answers). 全部已读 marks
 * the open tab's messages read; 删除已读, shown on the system tab, deletes the read system messages.
 */
public class MessageNewActivity extends ImmerseActivity {
    /**
     * Titles are in page order, and index 0 must stay the system tab because the click and page
     * handlers below test for position 0.
     */
    private static final String[] TAB_TITLES = {"系统消息", "互动消息"};

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageNewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_message_new);
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_titleName)).setText("消息中心");

        SystemMessageFragment systemMessages = SystemMessageFragment.newInstance();
        InteractiveMessageFragment interactiveMessages = InteractiveMessageFragment.newInstance();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(systemMessages);
        fragments.add(interactiveMessages);
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new VpAdapter(getSupportFragmentManager(), fragments, TAB_TITLES));
        ((SlidingTabLayout) findViewById(R.id.tablayout)).setViewPager(viewPager);

        // The current page picks the target: page 0 marks the system messages, and any other page
        // (only page 1 exists) sets the interactive ones read.
        findViewById(R.id.tv_all_read).setOnClickListener(v -> {
            if (viewPager.getCurrentItem() == 0) {
                systemMessages.markAllRead();
            } else {
                interactiveMessages.setMessagesRead();
            }
        });
        View deleteRead = findViewById(R.id.tv_delete_read);
        deleteRead.setOnClickListener(v -> systemMessages.deleteReadMessages());
        // Hides the delete button away from the system tab. This listener fires on page changes,
        // so on first display the button keeps the visibility given by the layout.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                deleteRead.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
