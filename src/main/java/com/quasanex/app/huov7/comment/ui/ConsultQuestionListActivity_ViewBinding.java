/*
 * Binds the views and click handlers of ConsultQuestionListActivity from a source view by their
 * resource ids, and releases them again in unbind. The constructor looks up each required view,
 * writes it into the activity's field and, for the back icon, tip icon and consult button,
 * installs a debouncing listener that forwards to the activity's onClick. The three clickable
 * views are also kept here so unbind can remove their listeners after clearing the activity's
 * fields.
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
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

public class ConsultQuestionListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private ConsultQuestionListActivity target;

  private View viewTitleLeft;

  private View viewTipMsg;

  private View viewConsult;

  @UiThread
  public ConsultQuestionListActivity_ViewBinding(final ConsultQuestionListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the source view, and castView then checks
    // the type before it is stored in the activity field.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'iv_titleLeft' and method 'onClick'");
    target.iv_titleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'iv_titleLeft'", ImageView.class);
    viewTitleLeft = view;
    // All three listeners forward to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.iv_tip_msg, "field 'iv_tip_msg' and method 'onClick'");
    target.iv_tip_msg = Utils.castView(view, com.quasanex.app.huov7.R.id.iv_tip_msg, "field 'iv_tip_msg'", ImageView.class);
    viewTipMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_game_img = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'iv_game_img'", RoundedImageView.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_qus_and_answer_count = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_qus_and_answer_count, "field 'tv_qus_and_answer_count'", TextView.class);
    target.tv_played_count = Utils.findRequiredViewAsType(source, R.id.tv_played_count, "field 'tv_played_count'", TextView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The consult button is bound only for its click and has no activity field.
    view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_consult, "method 'onClick'");
    viewConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultQuestionListActivity target = this.target;
    // A second unbind call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_titleLeft = null;
    target.tv_titleName = null;
    target.iv_tip_msg = null;
    target.iv_game_img = null;
    target.tv_game_name = null;
    target.tv_qus_and_answer_count = null;
    target.tv_played_count = null;
    target.swrefresh = null;
    target.recyclerView = null;

    // Listeners are removed from the kept views so they no longer reach the activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTipMsg.setOnClickListener(null);
    viewTipMsg = null;
    viewConsult.setOnClickListener(null);
    viewConsult = null;
  }
}
