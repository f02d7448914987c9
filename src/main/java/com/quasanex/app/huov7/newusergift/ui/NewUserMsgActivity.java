/*
 * Displays one message with its title, content and send time. The caller passes all three as
 * intent extras through start(). initViews reads them back, formats the time and fills the views.
 * The content goes into an EditText rather than a TextView.
 */
package com.quasanex.app.huov7.newusergift.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.util.DateUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.jisheng.yxq.R;

public class NewUserMsgActivity extends ImmerseActivity {

    ImageView backImage;

    TextView titleText;

    TextView timeText;

    EditText contentEdit;

    String content = "";

    String title ="";

    long time = 0;

    private String format = "";

    /**
     * time is in seconds; initViews multiplies it by 1000 before formatting.
     */
    public static void start(Context context, String content, String title,long time) {
        Intent intent = new Intent(context, NewUserMsgActivity.class);
        intent.putExtra("content",content);
        intent.putExtra("title",title);
        intent.putExtra("time",time);
        context.startActivity(intent);
    }

    private void initViews(){
        timeText = (TextView)findViewById(R.id.tv_time);
        titleText = (TextView)findViewById(com.quasanex.app.huov7.R.id.tv_title_inside);
        backImage = (ImageView) findViewById(R.id.iv_titleLeft);
        contentEdit = (EditText)findViewById(com.quasanex.app.huov7.R.id.tv_content);

        content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("title");
        // A missing "time" extra defaults to 0.
        time = getIntent().getLongExtra("time",0);
        contentEdit.setText(content);
        titleText.setText(title);
        // Seconds to milliseconds; e.g. 1 becomes 1000 before DateUtil formats it as "yyyy-MM-dd
        // HH:mm".
        format =  DateUtil.formatDate(time*1000, "yyyy-MM-dd HH:mm");
        timeText.setText(format);

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_new_user_msg);
        initViews();
    }
}
