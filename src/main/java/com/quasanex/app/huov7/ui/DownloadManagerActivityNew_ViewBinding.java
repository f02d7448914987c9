/*
 * Binds the download manager screen by finding ten views in the root view and assigning them to
 * the activity's fields. Clicks on six of those views are sent to the activity's single onClick
 * method. The six clickable views are also kept in this object's fields, so unbind can detach
 * their listeners after it nulls the activity's fields. Construction must follow layout inflation,
 * and unbind may run only once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.view.DownloadingGamesView;
import com.jisheng.yxq.R;

public class DownloadManagerActivityNew_ViewBinding implements Unbinder {
  private DownloadManagerActivityNew activity;

  /**
   * These clickable views are kept only so unbind can clear their listeners, and each is null
   * after unbind.
   */
  private View titleLeftView;
  private View editIconView;
  private View editTextView;
  private View downloadingGamesView;
  private View selectAllView;
  private View deleteView;

  @UiThread
  public DownloadManagerActivityNew_ViewBinding(DownloadManagerActivityNew activity,
      View view) {
    this.activity = activity;

    // findRequiredView throws if the ID is missing, and castView throws if the view is not an
    // ImageView, so the field is never left null on success.
    View titleLeft =
        Utils.findRequiredView(view, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    activity.ivTitleLeft = Utils.castView(titleLeft, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = titleLeft;
    // Every listener forwards the clicked view itself, so onClick must tell the six sources apart
    // by view ID. The debouncing base ignores clicks that arrive while an earlier one is still
    // being debounced.
    titleLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    activity.tvTitleName =
        Utils.findRequiredViewAsType(view, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    View edit =
        Utils.findRequiredView(view, com.quasanex.app.huov7.R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    activity.ivEdit = Utils.castView(edit, com.quasanex.app.huov7.R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    editIconView = edit;
    edit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    View edit2 =
        Utils.findRequiredView(view, com.quasanex.app.huov7.R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    activity.tvEdit = Utils.castView(edit2, com.quasanex.app.huov7.R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editTextView = edit2;
    edit2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    View downloadingGames =
        Utils.findRequiredView(view, com.quasanex.app.huov7.R.id.downloading_games, "field 'downloadingGames' and method 'onClick'");
    // Cast to the app's own DownloadingGamesView type; a layout that uses a different class for
    // this ID fails here.
    activity.downloadingGames = Utils.castView(downloadingGames, com.quasanex.app.huov7.R.id.downloading_games, "field 'downloadingGames'", DownloadingGamesView.class);
    downloadingGamesView = downloadingGames;
    downloadingGames.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    // The list and the two layouts get no listener, so unbind only nulls their fields.
    activity.rcyDownloadComplite =
        Utils.findRequiredViewAsType(view, com.quasanex.app.huov7.R.id.rcy_download_complite, "field 'rcyDownloadComplite'", RecyclerView.class);
    View selectAll =
        Utils.findRequiredView(view, com.quasanex.app.huov7.R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
    activity.tvSelectAll = Utils.castView(selectAll, com.quasanex.app.huov7.R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    selectAllView = selectAll;
    selectAll.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    View delete =
        Utils.findRequiredView(view, com.quasanex.app.huov7.R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    activity.tvDelete = Utils.castView(delete, com.quasanex.app.huov7.R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = delete;
    delete.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    activity.llEditMenu =
        Utils.findRequiredViewAsType(view, com.quasanex.app.huov7.R.id.ll_edit_menu, "field 'llEditMenu'", LinearLayout.class);
    activity.activityDownLoadManager =
        Utils.findRequiredViewAsType(view, com.quasanex.app.huov7.R.id.activity_down_load_manager, "field 'activityDownLoadManager'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying into a local lets the activity's fields be cleared after this.activity is set to
    // null.
    DownloadManagerActivityNew activity = this.activity;
    // Calling unbind twice throws before any listener removal below, so the second call changes
    // nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.ivTitleLeft = null;
    activity.tvTitleName = null;
    activity.ivEdit = null;
    activity.tvEdit = null;
    activity.downloadingGames = null;
    activity.rcyDownloadComplite = null;
    activity.tvSelectAll = null;
    activity.tvDelete = null;
    activity.llEditMenu = null;
    activity.activityDownLoadManager = null;

    // Removing each listener stops a view that outlives the binding from calling onClick on the
    // unbound activity, and nulling the field releases the view from this object.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    editIconView.setOnClickListener(null);
    editIconView = null;
    editTextView.setOnClickListener(null);
    editTextView = null;
    downloadingGamesView.setOnClickListener(null);
    downloadingGamesView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
