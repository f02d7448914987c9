/*
 * Connects the activity's annotated fields to views found by id in the given root, and sends
 * clicks on the back icon, tip icon and reply text through debouncing listeners to the activity's
 * onClick. unbind reverses this: it clears every field and listener and then refuses to run a
 * second time.
 */
package com.quasanex.app.huov7.comment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jisheng.yxq.R;

public class ConsultAnswerListActivity_ViewBinding implements Unbinder {
  private ConsultAnswerListActivity target;

  /**
   * The three clickable views are held here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View titleLeftView;

  private View tipMsgView;

  private View replyView;

  @UiThread
  public ConsultAnswerListActivity_ViewBinding(ConsultAnswerListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup that fails at once if the layout lacks this id, instead of leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
    target.iv_titleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    // These ids come from the app's own R class, unlike those above from the imported R, and must
    // match the activity's annotations.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.iv_tip_msg, "field 'iv_tip_msg' and method 'onClick'");
    target.iv_tip_msg = Utils.castView(view, com.quasanex.app.huov7.R.id.iv_tip_msg, "field 'iv_tip_msg'", ImageView.class);
    tipMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom_container = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.bottom_container, "field 'bottom_container'");
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_reply, "field 'tv_reply' and method 'onClick'");
    target.tv_reply = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_reply, "field 'tv_reply'", TextView.class);
    replyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultAnswerListActivity target = this.target;
    // Clearing target first is what makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.iv_tip_msg = null;
    target.bottom_container = null;
    target.tv_reply = null;
    target.swrefresh = null;
    target.recyclerView = null;

    // Removes the listeners so the views no longer hold callbacks into the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    tipMsgView.setOnClickListener(null);
    tipMsgView = null;
    replyView.setOnClickListener(null);
    replyView = null;
  }
}
