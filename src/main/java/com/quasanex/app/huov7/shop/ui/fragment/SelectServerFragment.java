/*
 * Shows the given server names as a one-column list, built once from the fragment's arguments with
 * one ServerNameBean per name. newInstance stores a copy of the names in the arguments, and
 * onCreateViewLazy reads them back and binds them through a ServerItemProvider. While its view
 * exists, the fragment listens for SelectServerEvent on the main thread. It finishes the hosting
 * activity on any such event, whoever posted it.
 */
package com.quasanex.app.huov7.shop.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.shop.adapter.ServerItemProvider;
import com.quasanex.app.huov7.shop.model.SelectServerEvent;
import com.quasanex.app.huov7.shop.model.ServerNameBean;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:选择区服. The servers of the small account to pick from; a pick is posted as a
 * SelectServerEvent (by the row) and closes the screen, as a typed-in server does.
 */
public class SelectServerFragment extends AutoLazyFragment {

    /** serverNames may be null: the list is then empty. */
    public static SelectServerFragment newInstance(List<String> serverNames) {
        SelectServerFragment fragment = new SelectServerFragment();
        Bundle args = new Bundle();
        // A copy, so later changes to the caller's list do not reach the arguments; null stays
        // null.
        args.putStringArrayList("serverNames", serverNames == null ? null : new ArrayList<>(serverNames));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_select_server);
        EventBus.getDefault().register(this);
        Items items = new Items();
        // Relies on the arguments set by newInstance; a null list leaves items empty.
        List<String> serverNames = getArguments().getStringArrayList("serverNames");
        if (serverNames != null) {
            for (String name : serverNames) {
                ServerNameBean bean = new ServerNameBean();
                bean.serverName = name;
                items.add(bean);
            }
        }
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(ServerNameBean.class, new ServerItemProvider(null));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectServerEvent(SelectServerEvent event) {
        // The activity may already be gone when the event arrives, and then nothing is finished.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        // Matches the register in onCreateViewLazy, so a later server pick cannot finish an
        // activity through a fragment whose view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyViewLazy();
    }
}
