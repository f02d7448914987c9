package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

import butterknife.ButterKnife;

/**
 * The game search screen, in the smallest form its binder and the game list providers (which
 * close it once a game is picked) need: its views, and the back button.
 */
public class SearchActivity extends ImmerseActivity {
    ImageView ivTitleLeft;
    EditText etSearch;
    ImageView ivSearch;
    RecyclerView rcyHotSearch;
    LinearLayout llHotSearch;
    RecyclerView rcySearchReault;
    SwipeRefreshLayout swrefresh;
    LinearLayout activitySearch;
    RecyclerView rcyHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        if (view.getId() == com.jisheng.yxq.R.id.iv_titleLeft) {
            finish();
        }
    }
}
