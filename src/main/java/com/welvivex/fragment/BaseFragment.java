package com.welvivex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The fragment base: a subclass builds its view in onCreateContentView, with the inflater and
 * container below, and hands it to setContentView.
 */
public class BaseFragment extends Fragment {
    /** Log tag: the fragment's class name, under the names the fragments use for it. */
    protected String TAG = getClass().getSimpleName();
    /**
     * All four names hold the same value, set once at construction.
     */
    protected String tag = TAG;
    protected String logTag = TAG;
    protected String mTag = TAG;
    protected LayoutInflater inflater;
    protected ViewGroup container;
    protected Context context;
    private View contentView;
    private boolean creatingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        this.context = getActivity();
        // The flag lets getView return the view under construction, since super.getView is null
        // until onCreateView returns.
        creatingView = true;
        onCreateContentView(savedInstanceState);
        creatingView = false;
        // Null if onCreateContentView sets no view, and then the fragment has no UI.
        return contentView;
    }

    /** While the view is being made, the view set so far (the fragments look their views up in it). */
    @Override
    public View getView() {
        return creatingView ? contentView : super.getView();
    }

    protected void onCreateContentView(Bundle savedInstanceState) {
    }

    public void setContentView(View view) {
        contentView = view;
    }
}
