/*
 * Binds the views of a search screen into fields of a SearchNewActivity and later clears them. The
 * constructor finds twelve views in the given root view by resource id, casts each to its expected
 * widget type, and stores it in the activity's field. unbind nulls the same twelve fields and
 * drops the activity reference. The constructor must run before the activity reads those fields,
 * and unbind may run only once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  private SearchNewActivity target;

  @UiThread
  public SearchNewActivity_ViewBinding(SearchNewActivity target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing or the view has another type,
    // findRequiredViewAsType throws rather than returning null, and the quoted field name shows
    // which binding failed.
    target.rl_title_container = Utils.findRequiredViewAsType(source, R.id.rl_title_container, "field 'rl_title_container'", RelativeLayout.class);
    // Three ids come from com.jisheng.yxq.R rather than com.quasanex.app.huov7.R, so renaming them in
    // either resource set breaks these lookups.
    target.iv_titleLeft = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.llHotSearch = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'llHotSearch'", LinearLayout.class);
    target.llSearchHistoryTitle = Utils.findRequiredViewAsType(source, R.id.ll_search_history_title, "field 'llSearchHistoryTitle'", LinearLayout.class);
    target.tv_clear_history = Utils.findRequiredViewAsType(source, R.id.tv_clear_history, "field 'tv_clear_history'", TextView.class);
    target.tfl_history = Utils.findRequiredViewAsType(source, R.id.tfl_history, "field 'tfl_history'", TagFlowLayout.class);
    target.tv_hot_search_title = Utils.findRequiredViewAsType(source, R.id.tv_hot_search_title, "field 'tv_hot_search_title'", TextView.class);
    target.rcyHotSearch = Utils.findRequiredViewAsType(source, R.id.rcy_hot_search, "field 'rcyHotSearch'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.rcySearchResult = Utils.findRequiredViewAsType(source, com.jisheng.yxq.R.id.rcy_search_result, "field 'rcySearchResult'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNewActivity target = this.target;
    // A second call throws instead of doing nothing, so each binding must be paired with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so the activity no longer holds its views;
    // a field added to one list must be added to the other.
    target.rl_title_container = null;
    target.iv_titleLeft = null;
    target.et_search = null;
    target.tv_search = null;
    target.llHotSearch = null;
    target.llSearchHistoryTitle = null;
    target.tv_clear_history = null;
    target.tfl_history = null;
    target.tv_hot_search_title = null;
    target.rcyHotSearch = null;
    target.swrefresh = null;
    target.rcySearchResult = null;
  }
}
