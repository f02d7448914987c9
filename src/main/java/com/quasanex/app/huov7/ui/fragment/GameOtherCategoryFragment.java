/*
 * Shows a list of game categories beside a vertical pager with one page per category, and a bar
 * with two drop-down pickers for sort order and size range. initData reads the starting index from
 * the arguments, resets the sort state and requests the category list. The response builds both
 * the list and the pages so that their indices line up. Picking a category moves the pager and
 * hides the sort bar on the first entry. Picking a sort or size writes public static fields and
 * posts a GameOtherCategorySortEvent; those fields are shared by every instance and outlive it, so
 * initSortData sets them back each time a view is created.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameCategoryItemAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ChoiceVideoPauseOrPlayEvent;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.GameOtherCategorySortEvent;
import com.quasanex.app.huov7.util.AddMobClickUtill;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyGridLayoutManager;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.app.huov7.view.VerticalViewPager;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.domain.NotProguard;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameOtherCategoryFragment extends AutoLazyFragment {
    @BindView(R.id.rlv_category)
    RecyclerView rlv_category;
    @BindView(R.id.ll_sort_sontainer)
    View ll_sort_sontainer;
    @BindView(R.id.tv_sort_default)
    TextView tv_sort_default;
    @BindView(R.id.iv_arrow_left)
    ImageView iv_arrow_left;
    @BindView(R.id.tv_sort_size)
    TextView tv_sort_size;
    @BindView(R.id.iv_arrow_right)
    ImageView iv_arrow_right;
    @BindView(com.jisheng.yxq.R.id.viewpager)
    VerticalViewPager viewpager;
    /**
     * Entries shown in the left list; index 0 is the added 精选 entry, so index i pairs with page i
     * in fragments.
     */
    private ArrayList<GameClassifyListModel.GameClassify> categories = new ArrayList<>();
    /**
     * Index of the entry and page to open first, read from the arguments; it indexes categories
     * directly, so it must be below the number of entries once they load.
     */
    private int subPosition;
    private GameCategoryItemAdapter categoryAdapter;
    /**
     * Written on each category click and never reset here, so as a static field it keeps the last
     * choice across instances.
     */
    public static int selectedCategoryPosition = 0;//记录当前选择的分类
    /**
     * Each popup is built on its first open and the same window is reused on later opens.
     */
    PopupWindow sortPopup;
    PopupWindow sizePopup;
    private VpAdapter pagerAdapter;
    /**
     * Pages in the same order as categories; VpAdapter holds this same list rather than a copy.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<GameHallSortBean> sortList = new ArrayList<>();
    private List<GameHallSortBean> sizeSortList = new ArrayList<>();
    private SortBeanAdapter sortAdapter;
    private SortBeanAdapter sizeSortAdapter;
    /**
     * Id of the chosen sort entry, one of 0, 1 or 2 from sortList.
     */
    public static int selectedSortId = 0;
    /**
     * Size bounds in M for the chosen size entry; the 全部大小 entry maps to 0 and 10000.
     */
    public static int minSize = 0;
    public static int maxSize = 10000;

    /**
     * Fetches the category list; everything that depends on it is set up in the callback, so the
     * pager and list stay empty until a non-empty response arrives.
     */
    private void loadCategories() {
        HttpParams params = AppApi.createParams("game/gametype");
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.setEnabled(false);
        request.request(AppApi.buildUrl("game/gametype"),new HttpJsonCallBackDialog<GameClassifyListModel>() {

            @Override
            public void onDataSuccess(GameClassifyListModel data) {
                // A null model or a count of zero leaves the screen empty; data.getData() itself
                // is assumed non-null.
                if (data != null && data.getData().getCount() > 0) {
                    List<GameClassifyListModel.GameClassify> others = new ArrayList<>();
                    for (GameClassifyListModel.GameClassify gameClassify : data.getData().getList()) {
                        others.add(gameClassify);
                    }
                    // The 精选 entry with typeid -100 goes first only when the server returned
                    // categories, and fragments always gets the choiceness page first, so
                    // categories index i pairs with fragments index i.
                    if (others.size() > 0) {
                        categories.add(new GameClassifyListModel.GameClassify("-100", "精选"));
                    }
                    categories.addAll(others);
                    fragments.add(ChoicenessOtherGameListFragment.newInstance());
                    for (GameClassifyListModel.GameClassify category : others) {
                        fragments.add(GameOtherListNewFragment.newInstance(category.getTypeid()));
                    }
                    pagerAdapter = new VpAdapter(getChildFragmentManager(), fragments);
                    // Keeps every page alive so switching categories does not rebuild them; the
                    // limit grows with the category count.
                    viewpager.setOffscreenPageLimit(fragments.size());
                    viewpager.setCanScroll(false);
                    viewpager.setAdapter(pagerAdapter);
                    // Pager and list both start at subPosition; with subPosition 2 the list
                    // highlights and scrolls to entry 2 and the pager shows page 2.
                    viewpager.setCurrentItem(subPosition);
                    rlv_category.setLayoutManager(new MyLinearLayoutManager(GameOtherCategoryFragment.this.mContext));
                    rlv_category.setItemAnimator(new RecyclerViewNoAnimator());
                    categoryAdapter = new GameCategoryItemAdapter(categories);
                    // Throws IndexOutOfBoundsException if subPosition is not below the entry
                    // count.
                    categories.get(subPosition).setSelected(true);
                    rlv_category.setAdapter(categoryAdapter);
                    rlv_category.smoothScrollToPosition(subPosition);
                    // Marks the clicked entry and unmarks the rest by comparing typeid, so the
                    // match is by id rather than by index; the matched entry's name also goes to
                    // AppApi.categoryName and to the analytics call.
                    categoryAdapter.setOnItemClickListener(position -> {
                        GameClassifyListModel.GameClassify category = categories.get(position);
                        for (GameClassifyListModel.GameClassify gameClassify : categories) {
                            if (category.getTypeid().equals(gameClassify.getTypeid())) {
                                gameClassify.setSelected(true);
                                AppApi.categoryName = gameClassify.getTypename() + "";
                                AddMobClickUtill.clickGameCategory(gameClassify.getTypename() + "");
                            } else {
                                gameClassify.setSelected(false);
                            }
                        }
                        categoryAdapter.notifyDataSetChanged();
                        selectedCategoryPosition = position;
                        rlv_category.smoothScrollToPosition(position);
                        viewpager.setCurrentItem(position);
                        // Index 0 is the 精选 page, which hides the sort bar; any other index shows
                        // it.
                        if(position == 0){
                            ll_sort_sontainer.setVisibility(View.GONE);
                        }else{
                            ll_sort_sontainer.setVisibility(View.VISIBLE);
                        }
                        // The first argument is false only for index 0, and the clicked index is
                        // passed as the third argument.
                        EventBus.getDefault().post(new ChoiceVideoPauseOrPlayEvent(position != 0, 1, position));

                    });
                }
            }
        });
    }

    /**
     * The ids here are what selectedSortId holds and what the size switch below maps to M ranges.
     * The initial true flags match the static defaults, which are set back here.
     */
    private void initSortData() {
        // The filters are static and survive earlier instances, so they are set back to the
        // defaults matching the entries flagged true below.
        selectedSortId = 0;
        minSize = 0;
        maxSize = 10000;
        // Appends rather than replaces, so each call adds another full set; it runs once per
        // initData.
        sortList.add(new GameHallSortBean(0, "默认排序", true));
        sortList.add(new GameHallSortBean(1, "最新上架", false));
        sortList.add(new GameHallSortBean(2, "评分最高", false));

        // Size ids start at 1, unlike sort ids, and the switch in showSizePopup depends on these
        // exact values.
        sizeSortList.add(new GameHallSortBean(1, "全部大小", true));
        sizeSortList.add(new GameHallSortBean(2, "50M以下", false));
        sizeSortList.add(new GameHallSortBean(3, "50M-100M", false));
        sizeSortList.add(new GameHallSortBean(4, "100M-200M", false));
        sizeSortList.add(new GameHallSortBean(5, "200M-500M", false));
        sizeSortList.add(new GameHallSortBean(6, "500M以上", false));
    }

    /**
     * Uses ll_sort_sontainer, so it must run after the content view is set.
     */
    private void initData() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            subPosition = bundle.getInt("subPosition", 0);
        }
        // Same rule as a category click: the sort bar is hidden only on index 0.
        if(subPosition == 0){
            ll_sort_sontainer.setVisibility(View.GONE);
        }else{
            ll_sort_sontainer.setVisibility(View.VISIBLE);
        }
        // The sort lists are filled before the request, so the popups have entries even before the
        // response arrives.
        initSortData();
        loadCategories();
    }

    /**
     * Both pickers are anchored to the whole sort bar, so each popup drops below the bar and takes
     * its width.
     */
    @OnClick({R.id.ll_sort_left_container, R.id.ll_sort_right_container})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sort_left_container:
                showSortPopup(ll_sort_sontainer);
                break;
            case R.id.ll_sort_right_container:
                showSizePopup(ll_sort_sontainer);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the start index in the arguments bundle, which the platform keeps across fragment
     * recreation, for initData to read back.
     */
    public static GameOtherCategoryFragment newInstance(int subPosition) {
        GameOtherCategoryFragment fragment = new GameOtherCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("subPosition", subPosition);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_game_category);
        initData();

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
    }

    /**
     * The window and adapter are built on the first call only; later calls re-show the same
     * window, so its width stays that of parent at the first open.
     */
    private void showSortPopup(View parent) {
        if (sortPopup != null) {
            sortPopup.showAsDropDown(parent, 0, 0);
            iv_arrow_left.setBackgroundResource(R.mipmap.hall_arrow_up_icon);
            return;
        }
        View sortView;
        sortPopup = new PopupWindow(mContext);
        sortView = LayoutInflater.from(mContext).inflate(R.layout.layout_game_hall_sort, null);
        sortPopup.setContentView(sortView);
        sortPopup.setWidth(parent.getWidth());
        // 40dp fits one row of the three-column grid, which holds all three sort entries.
        sortPopup.setHeight(BaseAppUtil.dpToPx(mContext, 40.0F));
        sortPopup.setTouchable(true);
        sortPopup.setFocusable(true);
        sortPopup.setOutsideTouchable(true);
        // A background drawable together with outside touch lets a tap outside the window dismiss
        // it.
        sortPopup.setBackgroundDrawable(new BitmapDrawable());
        sortPopup.showAsDropDown(parent, 0, 0);
        iv_arrow_left.setBackgroundResource(R.mipmap.hall_arrow_up_icon);
        RecyclerView rlv_sort = sortView.findViewById(R.id.rlv_sort);
        rlv_sort.setLayoutManager(new MyGridLayoutManager(mContext, 3));
        rlv_sort.setItemAnimator(new RecyclerViewNoAnimator());
        sortAdapter = new SortBeanAdapter(mContext, sortList);
        rlv_sort.setAdapter(sortAdapter);
        // Records the chosen id in the static field, shows its name highlighted in the bar, marks
        // only this entry, then closes and posts the event; for example position 1 sets
        // selectedSortId to 1 and the label to 最新上架.
        sortAdapter.setOnItemClickListener(position -> {
            // 排序规则：
            //0：默认排序；1：最新上架；2：评分最高
            selectedSortId = sortList.get(position).id;
            tv_sort_default.setText(sortList.get(position).name);
            tv_sort_default.setTextColor(mContext.getResources().getColor(R.color.color_ff7200));
            for (int i = 0; i < sortList.size(); i++) {
                GameHallSortBean sizeBean = sortList.get(i);
                if (i == position) {
                    sizeBean.isSelected = true;
                } else {
                    sizeBean.isSelected = false;
                }
            }
            sortAdapter.notifyDataSetChanged();
            sortPopup.dismiss();
            EventBus.getDefault().post(new GameOtherCategorySortEvent());
        });
        // Registered on the first build, so the arrow flips back down on every later dismissal
        // too, including taps outside.
        sortPopup.setOnDismissListener(() -> iv_arrow_left.setBackgroundResource(R.mipmap.hall_arrow_down_icon));
    }

    /**
     * Size picker; same build-once-and-reuse pattern as showSortPopup, with a taller window.
     */
    private void showSizePopup(View parent) {
        if (sizePopup != null) {
            sizePopup.showAsDropDown(parent, 0, 0);
            iv_arrow_right.setBackgroundResource(R.mipmap.hall_arrow_up_icon);
            return;
        }
        View sortView;
        sizePopup = new PopupWindow(mContext);
        sortView = LayoutInflater.from(mContext).inflate(R.layout.layout_game_hall_sort, null);
        sizePopup.setContentView(sortView);
        sizePopup.setWidth(parent.getWidth());
        // 80dp fits the six size entries as two rows of three.
        sizePopup.setHeight(BaseAppUtil.dpToPx(mContext, 80.0F));
        sizePopup.setTouchable(true);
        sizePopup.setFocusable(true);
        sizePopup.setOutsideTouchable(true);
        sizePopup.setBackgroundDrawable(new BitmapDrawable());
        sizePopup.showAsDropDown(parent, 0, 0);
        iv_arrow_right.setBackgroundResource(R.mipmap.hall_arrow_up_icon);
        RecyclerView rlv_sort = sortView.findViewById(R.id.rlv_sort);
        rlv_sort.setLayoutManager(new MyGridLayoutManager(mContext, 3));
        rlv_sort.setItemAnimator(new RecyclerViewNoAnimator());
        sizeSortAdapter = new SortBeanAdapter(mContext, sizeSortList);
        rlv_sort.setAdapter(sizeSortAdapter);
        sizePopup.setOnDismissListener(() -> iv_arrow_right.setBackgroundResource(R.mipmap.hall_arrow_down_icon));
        // Unlike the sort picker, this maps the entry id to minSize and maxSize; for example id 4
        // (100M-200M) sets 100 and 200. An id outside 1 to 6 would leave the previous bounds in
        // place.
        sizeSortAdapter.setOnItemClickListener(position -> {
            // 内存大小，1：全部大小;2:50M以下;3:50M-100M;4:100M-200M;5:200M-500M;6:500M以上
            tv_sort_size.setText(sizeSortList.get(position).name);
            tv_sort_size.setTextColor(mContext.getResources().getColor(R.color.color_ff7200));
            for (int i = 0; i < sizeSortList.size(); i++) {
                GameHallSortBean sizeBean = sizeSortList.get(i);
                if (i == position) {
                    sizeBean.isSelected = true;
                } else {
                    sizeBean.isSelected = false;
                }
            }
            switch (sizeSortList.get(position).id){
                case 1:
                    minSize = 0;
                    maxSize = 10000;
                    break;
                case 2:
                    minSize = 0;
                    maxSize = 50;
                    break;
                case 3:
                    minSize = 50;
                    maxSize = 100;
                    break;
                case 4:
                    minSize = 100;
                    maxSize = 200;
                    break;
                case 5:
                    minSize = 200;
                    maxSize = 500;
                    break;
                case 6:
                    minSize = 500;
                    maxSize = 10000;
                    break;
            }
            sizeSortAdapter.notifyDataSetChanged();
            sizePopup.dismiss();
            // The event is built with no arguments; the new bounds travel only through the static
            // fields.
            EventBus.getDefault().post(new GameOtherCategorySortEvent());
        });
    }

    /**
     * Mutable entry for both pickers; the click handlers flip isSelected in place and
     * onBindViewHolder reads it back on rebind.
     */
    @NotProguard
    class GameHallSortBean {

        public GameHallSortBean(int id, String name, boolean isSelected) {
            this.id = id;
            this.name = name;
            this.isSelected = isSelected;
        }

        public int id;
        public String name;
        public boolean isSelected;

    }

    /**
     * Adapter for both pickers; it keeps the caller's list, so the handlers edit the beans
     * directly and then call notifyDataSetChanged.
     */
    class SortBeanAdapter extends RecyclerView.Adapter<SortBeanAdapter.ViewHolder> {
        private Context context;
        private List<GameHallSortBean> datas;
        private OnItemClickListener itemClickListener;

        public SortBeanAdapter(Context context, List<GameHallSortBean> datas) {
            this.context = context;
            this.datas = datas;
        }


        public void setOnItemClickListener(OnItemClickListener l) {
            itemClickListener = l;
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows.
            return datas == null ? 0 : datas.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            GameHallSortBean gameHallSortBean = datas.get(i);
            viewHolder.tv_sort_size.setText(gameHallSortBean.name);
            // The selected entry uses the orange color, the rest the main black.
            if (gameHallSortBean.isSelected) {
                viewHolder.tv_sort_size.setTextColor(context.getResources().getColor(R.color.color_ff7200));
            } else {
                viewHolder.tv_sort_size.setTextColor(context.getResources().getColor(R.color.text_main_black));
            }
            // Reports i as captured at bind time; every selection change calls
            // notifyDataSetChanged, so rows are rebound and the captured index stays current.
            viewHolder.itemView.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(i);
                }
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_sort_size_layout, viewGroup, false);
            return new ViewHolder(view);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_sort_size)
            TextView tv_sort_size;

            public ViewHolder(@NonNull View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Callback used by both picker adapters; the position is the row's index in that adapter's
     * list.
     */
    interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Serves pages from the prebuilt list, returning the same fragment instance for a given index
     * every time.
     */
    public class VpAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> list;

        public VpAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.list = fragments;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int pos) {
            return list.get(pos);
        }

    }
}
