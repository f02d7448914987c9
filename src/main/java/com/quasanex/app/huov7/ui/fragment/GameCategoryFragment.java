package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameCategoryItemAdapter;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ChoiceVideoPauseOrPlayEvent;
import com.quasanex.app.huov7.model.GameCategorySortEvent;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.app.huov7.view.VerticalViewPager;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The game hall's category tab: a category list on the left and, beside it, a vertical pager
 * whose page 0 is the "精选" page (ChoicenessGameListFragment) and page n the games of the n-th
 * category (GameListNewFragment). The category pages share one sort order and size filter, kept
 * in the static fields below and set from the sort bar.
 */
public class GameCategoryFragment extends AutoLazyFragment {
    /** The category page shown; 0 is "精选". */
    public static int selectedPosition = 0;
    /** The sort order of the category pages: 0 default, 1 newest, 2 best rated. */
    public static int sortType = 0;
    /** The size filter of the category pages in M; 0 to 10000 is any size. */
    public static int sizeMin = 0;
    /**
     * Always set together with sizeMin, from one row of SIZE_RANGES.
     */
    public static int sizeMax = 10000;

    /**
     * Index i is the sortType value it sets: 0 default, 1 newest, 2 best rated.
     */
    private static final String[] SORT_NAMES = {"默认排序", "最新上架", "评分最高"};
    private static final String[] SIZE_NAMES = {"全部大小", "50M以下", "50M-100M", "100M-200M", "200M-500M", "500M以上"};
    /**
     * Parallel to SIZE_NAMES, so keep both the same length. Row i is the {min, max} in M for name
     * i; for example, "50M-100M" is {50, 100}.
     */
    private static final int[][] SIZE_RANGES = {{0, 10000}, {0, 50}, {50, 100}, {100, 200}, {200, 500}, {500, 10000}};

    private final List<GameClassifyListModel.GameClassify> categories = new ArrayList<>();
    private final List<Fragment> pages = new ArrayList<>();
    private RecyclerView categoryList;
    private View sortBar;
    private VerticalViewPager viewpager;
    private int subPosition;

    /** subPosition is the category page to open on (0 is "精选"). */
    public static GameCategoryFragment newInstance(int subPosition) {
        GameCategoryFragment fragment = new GameCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("subPosition", subPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_game_category);
        if (getArguments() != null) {
            // Without arguments, subPosition stays 0, the "精选" page.
            subPosition = getArguments().getInt("subPosition", 0);
        }
        categoryList = (RecyclerView) findViewById(R.id.rlv_category);
        sortBar = findViewById(R.id.ll_sort_sontainer);
        viewpager = (VerticalViewPager) findViewById(com.jisheng.yxq.R.id.viewpager);
        // "精选" has no sort bar.
        sortBar.setVisibility(subPosition == 0 ? View.GONE : View.VISIBLE);
        TextView sortText = (TextView) findViewById(R.id.tv_sort_default);
        TextView sizeText = (TextView) findViewById(R.id.tv_sort_size);
        findViewById(R.id.ll_sort_left_container).setOnClickListener(v ->
                showChoices(SORT_NAMES, (ImageView) findViewById(R.id.iv_arrow_left), choice -> {
                    sortType = choice;
                    choose(sortText, SORT_NAMES[choice]);
                }));
        findViewById(R.id.ll_sort_right_container).setOnClickListener(v ->
                showChoices(SIZE_NAMES, (ImageView) findViewById(R.id.iv_arrow_right), choice -> {
                    sizeMin = SIZE_RANGES[choice][0];
                    sizeMax = SIZE_RANGES[choice][1];
                    choose(sizeText, SIZE_NAMES[choice]);
                }));
        loadCategories();
    }

    private void loadCategories() {
        NetRequest request = NetRequest.of(this);
        request.setParams(AppApi.createParams("game/gametype"));
        request.request(AppApi.buildUrl("game/gametype"), new HttpJsonCallBackDialog<GameClassifyListModel>() {
            @Override
            public void onDataSuccess(GameClassifyListModel data) {
                // No list, or a count of 0, leaves the pager empty, without even the "精选" page.
                if (data == null || data.getData() == null || data.getData().getCount() <= 0) {
                    return;
                }
                // "精选" goes first with id -100, so list index n and page n are the same category.
                categories.add(new GameClassifyListModel.GameClassify("-100", "精选"));
                pages.add(ChoicenessGameListFragment.newInstance());
                for (GameClassifyListModel.GameClassify category : data.getData().getList()) {
                    categories.add(category);
                    pages.add(GameListNewFragment.newInstance(category.getTypeid()));
                }
                showCategories();
            }
        });
    }

    private void showCategories() {
        // A subPosition past the last page falls back to "精选".
        int start = subPosition < pages.size() ? subPosition : 0;
        // Every page stays alive, so switching categories never rebuilds a page or reloads it from
        // scratch.
        viewpager.setOffscreenPageLimit(pages.size());
        // Swiping is off; pages change only from the category list.
        viewpager.setCanScroll(false);
        viewpager.setAdapter(new VpAdapter(getChildFragmentManager(), pages, null));
        viewpager.setCurrentItem(start);
        selectedPosition = start;
        categories.get(start).setSelected(true);
        categoryList.setLayoutManager(new MyLinearLayoutManager(mContext));
        categoryList.setItemAnimator(new RecyclerViewNoAnimator());
        GameCategoryItemAdapter adapter = new GameCategoryItemAdapter(categories);
        categoryList.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            // Exactly one category is marked selected at a time.
            for (int i = 0; i < categories.size(); i++) {
                categories.get(i).setSelected(i == position);
            }
            adapter.notifyDataSetChanged();
            selectedPosition = position;
            viewpager.setCurrentItem(position);
            sortBar.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            // Only the "精选" page plays videos.
            EventBus.getDefault().post(new ChoiceVideoPauseOrPlayEvent(position != 0, 1, position));
        });
    }

    /** Shows the chosen filter and has the category pages load again with it. */
    private void choose(TextView label, String name) {
        label.setText(name);
        // The label stays orange once any choice is made, including the default one.
        label.setTextColor(getResources().getColor(R.color.color_ff7200));
        EventBus.getDefault().post(new GameCategorySortEvent());
    }

    /** A drop-down of the names under the sort bar; the arrow points up while it is open. */
    private void showChoices(String[] names, ImageView arrow, OnChoice onChoice) {
        PopupMenu menu = new PopupMenu(mContext, sortBar);
        for (int i = 0; i < names.length; i++) {
            // The item id is the index in names, and the listener hands it back as the choice.
            menu.getMenu().add(0, i, i, names[i]);
        }
        menu.setOnMenuItemClickListener(item -> {
            onChoice.onChoice(item.getItemId());
            return true;
        });
        // Runs on every close, with or without a choice, so the arrow never stays up.
        menu.setOnDismissListener(m -> arrow.setBackgroundResource(R.mipmap.hall_arrow_down_icon));
        // The arrow points up for as long as the menu is open.
        arrow.setBackgroundResource(R.mipmap.hall_arrow_up_icon);
        menu.show();
    }

    private interface OnChoice {
        void onChoice(int index);
    }
}
