/*
 * Builds and immediately shows a top-anchored dialog, laid out in code, for filtering goods by
 * game type and price. The constructor lays out a four-column grid of the given classifies, two
 * numeric price fields and reset/confirm buttons, then calls setFilterData with empty values so
 * the all-games entry starts selected. setFilterData and the grid's click handler both set
 * selectedTypeId together with the classifies' selected flags, and confirm() reads it. confirm()
 * posts a GoodsFilterEvent with the trimmed prices and the type, mapping the all-games id back to
 * an empty string, and closes the dialog, which then calls the optional OnDismissListener.
 */
package com.quasanex.app.huov7.shop.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.GameClassifyListModel.GameClassify;
import com.quasanex.app.huov7.shop.model.GoodsFilterEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The goods filter of the deal pages, shown as soon as it is made: a grid of game types and a
 * price range. "确定" posts the choice as a GoodsFilterEvent (empty strings for no filter; the
 * "all games" entry, typeid "-100", means no type), "重置" clears the choice.
 */
public class GoodsFilterDialogUtil {

    private static final String ALL_GAMES_TYPE_ID = "-100";

    private final Context context;
    /**
     * Not copied: setSelected is called on the caller's own elements.
     */
    private final List<GameClassify> classifies;
    private final Dialog dialog;
    private final EditText minPriceView;
    private final EditText maxPriceView;
    /**
     * Created before the constructor body runs; it reads classifies only when binding, after the
     * constructor has set it.
     */
    private final TypeAdapter adapter = new TypeAdapter();
    /**
     * Holds a classify's typeid or ALL_GAMES_TYPE_ID; once setFilterData has run, an empty type is
     * stored as the all-games id.
     */
    private String selectedTypeId = "";
    private OnDismissListener onDismissListener;

    public GoodsFilterDialogUtil(Context context, List<GameClassify> classifies) {
        this.context = context;
        this.classifies = classifies;
        // Padding, spacing and sizes are written in dp and converted to pixels for this context.
        int pad = dp(16);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(pad, pad, pad, pad);

        content.addView(label("游戏类型"));
        RecyclerView typeList = new RecyclerView(context);
        typeList.setLayoutManager(new GridLayoutManager(context, 4));
        // The same span count, 4, goes to the layout manager and the decoration, so the spacing
        // columns line up with the grid's.
        typeList.addItemDecoration(new GameClassifyItemDecoration(dp(10), 4));
        typeList.setAdapter(adapter);
        content.addView(typeList);

        content.addView(label("价格区间（元）"));
        LinearLayout priceRow = new LinearLayout(context);
        priceRow.setGravity(Gravity.CENTER_VERTICAL);
        minPriceView = priceInput("最低价");
        maxPriceView = priceInput("最高价");
        // Zero width with weight 1 gives both price fields an equal share of the row around the
        // dash.
        priceRow.addView(minPriceView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView dash = new TextView(context);
        dash.setText(" — ");
        priceRow.addView(dash);
        priceRow.addView(maxPriceView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(priceRow);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, pad, 0, 0);
        TextView reset = button("重置", Color.parseColor("#666666"), Color.parseColor("#F2F2F2"));
        TextView confirm = button("确定", Color.WHITE, Color.parseColor("#FF8A00"));
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0, dp(40), 1);
        buttons.addView(reset, buttonParams);
        buttons.addView(confirm, buttonParams);
        content.addView(buttons);
        // Reset only clears the choice on screen; nothing is posted until confirm.
        reset.setOnClickListener(v -> setFilterData("", "", ""));
        confirm.setOnClickListener(v -> confirm());

        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        // Top gravity with full width and wrap-content height places the panel across the top of
        // the screen.
        window.setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        // Fires for every way the dialog closes, including confirm and outside taps; the listener
        // field is read at that moment, so it can be set after the constructor has already shown
        // the dialog.
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });
        // Must come after both price fields are assigned, since it writes to them.
        setFilterData("", "", "");
        dialog.show();
    }

    /** Shows the filter in force: the game type (empty for all games) and the price range. */
    public void setFilterData(String typeId, String minPrice, String maxPrice) {
        // Example: a typeId of "" or null becomes "-100", the all-games entry; only a classify
        // whose typeid equals the result is marked, so an id matching none leaves no cell
        // highlighted.
        selectedTypeId = TextUtils.isEmpty(typeId) ? ALL_GAMES_TYPE_ID : typeId;
        for (GameClassify classify : classifies) {
            classify.setSelected(selectedTypeId.equals(classify.getTypeid()));
        }
        adapter.notifyDataSetChanged();
        // Null prices are shown as empty fields.
        minPriceView.setText(minPrice == null ? "" : minPrice);
        maxPriceView.setText(maxPrice == null ? "" : maxPrice);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void confirm() {
        // Example: with all games selected, "-100" becomes "" in the event, the same as no type
        // filter.
        String typeId = ALL_GAMES_TYPE_ID.equals(selectedTypeId) ? "" : selectedTypeId;
        // Prices go out as trimmed text without parsing; an empty field means no bound on that
        // side.
        EventBus.getDefault().post(new GoodsFilterEvent(minPriceView.getText().toString().trim(),
                maxPriceView.getText().toString().trim(), typeId));
        dismiss();
    }

    private TextView label(String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextSize(14);
        label.setTextColor(Color.parseColor("#333333"));
        label.setPadding(0, dp(8), 0, dp(8));
        return label;
    }

    private EditText priceInput(String hint) {
        EditText input = new EditText(context);
        input.setHint(hint);
        input.setTextSize(14);
        input.setSingleLine();
        // A plain number input class without decimal or sign flags, so only whole digits can be
        // typed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        return input;
    }

    private TextView button(String text, int textColor, int background) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(textColor);
        button.setBackgroundColor(background);
        return button;
    }

    private int dp(float value) {
        return BaseAppUtil.dpToPx(context, value);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView cell = new TextView(parent.getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(12);
            cell.setSingleLine();
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(30)));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final GameClassify classify = classifies.get(position);
            TextView cell = (TextView) holder.itemView;
            cell.setText(classify.getTypename());
            cell.setTextColor(classify.isSelected() ? Color.WHITE : Color.parseColor("#333333"));
            cell.setBackgroundColor(classify.isSelected() ? Color.parseColor("#FF8A00") : Color.parseColor("#F2F2F2"));
            // Tapping a cell selects its type even when it is already selected, so a type is not
            // cleared by tapping it again; reset brings back all games.
            cell.setOnClickListener(v -> {
                selectedTypeId = classify.getTypeid();
                for (GameClassify item : classifies) {
                    // Identity comparison marks exactly the tapped element and unmarks all others.
                    item.setSelected(item == classify);
                }
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return classifies.size();
        }
    }
}
