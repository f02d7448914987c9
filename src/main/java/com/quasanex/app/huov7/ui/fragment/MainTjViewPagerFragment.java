/*
 * Shows a list whose rows can be SplitLine or GameBean entries, rendered through a
 * MultiTypeAdapter over the fragment's Items list. Once the lazy view is created, the fragment
 * listens on the default EventBus and redraws the whole list when it receives the string
 * "UPDATE_DATA". It registers in onCreateViewLazy and unregisters in onDestroyViewLazy, so events
 * only reach it while its view exists.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.provider.SplitLineViewProvider;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.jisheng.yxq.R;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页推荐ViewPage
 */
public class MainTjViewPagerFragment extends AutoLazyFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Items items = new Items();
    private MultiTypeAdapter adapter;
    /**
     * Compared with equals in updataDataEvent, so a poster must send exactly this string through
     * the default EventBus to trigger a redraw.
     */
    public static String updateDataAction = "UPDATE_DATA";

    /**
     * Reads the recyclerView field, so it must run only after the view is bound; onCreateViewLazy
     * calls it right after setContentView.
     */
    private void initRecyclerView(){
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        adapter = new MultiTypeAdapter(items);
        adapter.register(SplitLine.class,new SplitLineViewProvider());
        adapter.register(GameBean.class, new GameItemViewProvider(false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_main_tj_game_list);
        // Paired with the unregister in onDestroyViewLazy; EventBus throws if the same subscriber
        // is registered twice without unregistering.
        EventBus.getDefault().register(this);
        initRecyclerView();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the adapter can be notified even
     * when the string was posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataDataEvent(String data){
        if(updateDataAction.equals(data)){
            // Skips events that arrive before initRecyclerView has created the adapter.
            if(adapter != null && recyclerView != null){
                adapter.notifyDataSetChanged();
            }
        }
    }
}
