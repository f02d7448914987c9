/*
 * Binds the fragment_exchange_coin layout, a LinearLayout containing a RecyclerView and a
 * SwipeRefreshLayout, both looked up through com.jisheng.yxq.R in bind. Only the three-argument
 * inflate exists, so callers always state the parent and whether to attach.
 */
package com.quasanex.app.huov7.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quasanex.app.huov7.R;

public final class FragmentExchangeCoinBinding implements ViewBinding {

    @NonNull
    public final RecyclerView contentList;

    /**
     * Non-null once constructed, since bind throws before the constructor runs if swrefresh is
     * absent.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    private final LinearLayout rootLayout;

    private FragmentExchangeCoinBinding(@NonNull LinearLayout rootLayout,
                                        @NonNull RecyclerView contentList,
                                        @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootLayout = rootLayout;
        this.contentList = contentList;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentExchangeCoinBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs the layout params here. With attachToParent true the view is added
        // afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_exchange_coin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExchangeCoinBinding bind(@NonNull View rootView) {
        String id;
        // If recyclerView is absent, the break leaves id as "recyclerView"; if only swrefresh is
        // absent, id reads "swrefresh". The throw below names whichever one it is.
        missingId:
        {
            id = "recyclerView";
            RecyclerView contentList = rootView.findViewById(com.jisheng.yxq.R.id.recyclerView);
            if (contentList != null) {
                id = "swrefresh";
                SwipeRefreshLayout swipeRefresh = rootView.findViewById(com.jisheng.yxq.R.id.swrefresh);
                if (swipeRefresh != null) {
                    // The cast requires the layout root to be a LinearLayout.
                    return new FragmentExchangeCoinBinding((LinearLayout) rootView, contentList,
                            swipeRefresh);
                }
                break missingId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
