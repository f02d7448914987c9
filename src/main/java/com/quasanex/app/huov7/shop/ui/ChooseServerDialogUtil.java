/*
 * Builds and shows a full-screen dialog for picking a game server. Each showDialog call closes any
 * previous dialog, inflates a fresh layout, binds its views into this object's fields, fills in
 * the game header, and lists the given server names with the current one marked selected. A name
 * can also be typed into the edit text. Pressing the keyboard's done action posts a
 * SelectServerEvent on the default EventBus and closes the dialog. The view fields, items,
 * serverList, adapter and dialog are all replaced or refilled on every call, so they reflect only
 * the latest call.
 */
package com.quasanex.app.huov7.shop.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.shop.adapter.ServerItemProvider;
import com.quasanex.app.huov7.shop.model.SelectServerEvent;
import com.quasanex.app.huov7.shop.model.ServerNameBean;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.PhoneUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.game.sdk.log.T;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

public class ChooseServerDialogUtil {
    private Context context;
    private Dialog dialog;
    @BindView(R.id.space_top)
    View space_top;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(com.jisheng.yxq.R.id.riv_game_icon)
    RoundedImageView riv_game_icon;
    @BindView(com.jisheng.yxq.R.id.tv_game_name)
    TextView tv_game_name;
    @BindView(R.id.tv_total_recharge)
    TextView tv_total_recharge;
    @BindView(com.jisheng.yxq.R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list for the adapter; after showDialog fills both, it holds the same ServerNameBean
     * objects as serverList.
     */
    Items items = new Items();
    private MultiTypeAdapter adapter;
    /**
     * Cleared at the start of each showDialog call, together with items, so both hold only the
     * names passed to the latest call.
     */
    private List<ServerNameBean> serverList = new ArrayList<>();
    @BindView(R.id.et_server_name)
    EditText et_server_name;

    public ChooseServerDialogUtil(Context context) {
        this.context = context;
    }

    /**
     * serverNames must not be null, because the for-each loop below iterates it; gameServerName
     * may be null or empty, in which case no row is selected and the edit text is left untouched.
     */
    public void showDialog(String gameIcon, String gameName, String gameServerName, String totalRecharge, List<String> serverNames) {

        // Closes the dialog from an earlier call before the dialog field is overwritten, so this
        // object never leaves more than one on screen.
        dismissDialog();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_server, null);
        // Rebinds the annotated fields to views of the newly inflated layout; every step below
        // that touches those fields depends on this running first.
        ButterKnife.bind(this, view);
        dialog = new Dialog(context, R.style.dialog_bg_style_status_bar);
        dialog.setContentView(view);
        Window window = dialog.getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        // When a navigation bar is present, the container's bottom margin is set to the bar's
        // height so the content is not hidden under it; the change is made before show(), so it
        // applies at the first layout.
        boolean hasNavigationBar = PhoneUtil.hasNavigationBar(context);
        //获取虚拟导航栏的高度
        int navigationBarHeight = PhoneUtil.getNavigationBarHeight(context);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_container.getLayoutParams();
        if (hasNavigationBar) {
            params.bottomMargin = navigationBarHeight;
        }

        dialog.setCanceledOnTouchOutside(true);

        dialog.show();

        // The space above the container works as a dismiss area, in addition to the outside-touch
        // cancelling set above.
        space_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        tv_game_name.setText(gameName);
        tv_total_recharge.setText(totalRecharge);
        GlideUtils.loadImage(riv_game_icon, gameIcon, R.mipmap.default_icon_2);

        boolean hasSelected = false;
        serverList.clear();
        items.clear();
        // A bean is marked selected only on an exact, case-sensitive match with gameServerName;
        // for example, with gameServerName "S2" and names ["S1", "S2"], only the second bean is
        // selected.
        for (String item : serverNames) {
            ServerNameBean bean = new ServerNameBean();
            bean.serverName = item;
            if (TextUtils.isEmpty(gameServerName) || !gameServerName.equals(item)) {
                bean.isSelected = false;
            } else {
                bean.isSelected = true;
            }
            serverList.add(bean);
        }

        items.addAll(serverList);
        // Repeats the match to find out whether gameServerName appears in the list at all.
        for (ServerNameBean bean : serverList) {
            if (!TextUtils.isEmpty(gameServerName) && gameServerName.equals(bean.serverName)) {
                hasSelected = true;
                break;
            }
        }

        // A current name that is not in the list, such as "S9" for ["S1", "S2"], is put into the
        // edit text with the cursor at its end, so it stays visible and can be confirmed with the
        // done key.
        if (!hasSelected && !TextUtils.isEmpty(gameServerName)) {
            et_server_name.setText(gameServerName);
            et_server_name.setSelection(gameServerName.length());
        }

        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        adapter = new MultiTypeAdapter(items);
        // The provider is given this call's dialog instance.
        ServerItemProvider provider = new ServerItemProvider(dialog);
        adapter.register(ServerNameBean.class, provider);

        recyclerView.setAdapter(adapter);

        et_server_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action is handled; the input is trimmed, so whitespace alone
                // counts as empty and leaves the dialog open with a toast.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String serverName = et_server_name.getText().toString().trim();
                    if (TextUtils.isEmpty(serverName)) {
                        T.show(context, "请选择或输入服务器名称");
                    } else {
                        //发送事件
                        EventBus.getDefault().post(new SelectServerEvent(serverName));
                        dismissDialog();
                    }
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // for it still runs.
                return false;
            }
        });
    }

    /**
     * 关闭dialog
     */
    public void dismissDialog() {
        // Guards against a call made before showDialog has created any dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
