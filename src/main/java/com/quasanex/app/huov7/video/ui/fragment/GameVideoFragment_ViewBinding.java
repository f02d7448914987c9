/*
 * Binds GameVideoFragment's annotated fields and click handler. The constructor looks up each
 * required view in source, casts it into the fragment's field and, for the five clickable views,
 * installs a listener that forwards to GameVideoFragment.onClick. unbind reverses this by clearing
 * the fragment's fields and then removing the listeners.
 */
package com.quasanex.app.huov7.video.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.welvivex.views.viewpager.SViewPager;

public class GameVideoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private GameVideoFragment target;

  /**
   * The clickable views are kept here as well, so unbind can still remove their listeners after
   * the fragment's fields have been nulled.
   */
  private View viewTvMe;

  private View viewTvRecommendVideo;

  private View viewIvDanmakuSwitch;

  private View viewTvHistoryVideo;

  private View viewLlDanmakuSwitchContainer;

  @UiThread
  public GameVideoFragment_ViewBinding(final GameVideoFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of the wrong type; the description string names the field
    // in that error.
    target.vp_video = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vp_video'", SViewPager.class);
    // The tv_me id comes from a different R class than the other ids.
    view = Utils.findRequiredView(source, com.jisheng.yxq.R.id.tv_me, "field 'tv_me' and method 'onClick'");
    target.tv_me = Utils.castView(view, com.jisheng.yxq.R.id.tv_me, "field 'tv_me'", TextView.class);
    viewTvMe = view;
    // The debouncing listener drops rapid repeat clicks before they reach the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommend_video, "field 'tv_recommend_video' and method 'onClick'");
    target.tv_recommend_video = Utils.castView(view, R.id.tv_recommend_video, "field 'tv_recommend_video'", TextView.class);
    viewTvRecommendVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_video, "field 'tv_history_video' and method 'onClick'");
    target.tv_history_video = Utils.castView(view, R.id.tv_history_video, "field 'tv_history_video'", TextView.class);
    viewTvHistoryVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_danmaku_switch_container, "field 'll_danmaku_switch_container' and method 'onClick'");
    // Stored as a plain View, so no cast is needed.
    target.ll_danmaku_switch_container = view;
    viewLlDanmakuSwitchContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_danmaku_switch, "field 'iv_danmaku_switch' and method 'onClick'");
    target.iv_danmaku_switch = Utils.castView(view, R.id.iv_danmaku_switch, "field 'iv_danmaku_switch'", ImageView.class);
    viewIvDanmakuSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws, because target was already nulled by the first. Subclasses that override
   * this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_video = null;
    target.tv_me = null;
    target.tv_recommend_video = null;
    target.tv_history_video = null;
    target.ll_danmaku_switch_container = null;
    target.iv_danmaku_switch = null;

    // Listeners are removed through the saved references, since the fragment's fields were already
    // set to null above.
    viewTvMe.setOnClickListener(null);
    viewTvMe = null;
    viewTvRecommendVideo.setOnClickListener(null);
    viewTvRecommendVideo = null;
    viewTvHistoryVideo.setOnClickListener(null);
    viewTvHistoryVideo = null;
    viewLlDanmakuSwitchContainer.setOnClickListener(null);
    viewLlDanmakuSwitchContainer = null;
    viewIvDanmakuSwitch.setOnClickListener(null);
    viewIvDanmakuSwitch = null;
  }
}
