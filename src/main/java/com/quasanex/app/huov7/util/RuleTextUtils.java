/*
 * Builds an agreement sentence in which four document titles are blue, non-underlined clickable
 * spans. The first two open PrivacyPolicyActivity with type 1 or 2; the other two open
 * SnatchTreasureRuleActivity with a title and a fixed page address. Each range starts at indexOf
 * of the title in the fixed sentence and ends at that start plus the title's character count,
 * book-title marks included, so editing the sentence or a title requires updating the matching
 * count.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureRuleActivity;
import com.quasanex.app.huov7.ui.PrivacyPolicyActivity;

public class RuleTextUtils {

    /**
     * Returns a new SpannableString on each call. ClickableSpan clicks fire only when the TextView
     * uses a movement method such as LinkMovementMethod.
     */
    public SpannableString buildRuleText(final Context context) {
        SpannableString spannableString = new SpannableString("您可以通过阅读完整的《游戏圈隐私政策》、《游戏圈用户协议》、《第三方信息共享清单》、《应用权限使用规则》来了解详细信息");

        /**获取《游戏圈隐私政策》开始和结束的坐标*/
        int start = spannableString.toString().indexOf("《游戏圈隐私政策》");
        // 9 is the length of 《游戏圈隐私政策》: seven characters plus the two marks.
        int end = start + 9;
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //跳转隐私政策
                PrivacyPolicyActivity.start(context, 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Removes the default ClickableSpan underline; the color comes from the separate
                // ForegroundColorSpan.
                ds.setUnderlineText(false);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3b86ff")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        /**获取《游戏圈用户协议》开始和结束的坐标*/
        start = spannableString.toString().indexOf("《游戏圈用户协议》");
        // 《游戏圈用户协议》 is also 9 characters long, so the same offset applies.
        end = start + 9;
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //跳转用户协议
                PrivacyPolicyActivity.start(context, 2);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3b86ff")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        /**获取《第三方信息共享清单》开始和结束的坐标*/
        start = spannableString.toString().indexOf("《第三方信息共享清单》");
        // 《第三方信息共享清单》 is nine characters plus two marks, giving 11.
        end = start + 11;
        {
            // The block scope lets each of the last two spans capture its own URL_SHARE constant.
            final String URL_SHARE = "https://host.example/public/shareInfoList.html";
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    SnatchTreasureRuleActivity.start(context, "第三方信息共享清单", URL_SHARE);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3b86ff")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        /**获取《应用权限使用规则》开始和结束的坐标*/
        start = spannableString.toString().indexOf("《应用权限使用规则》");
        // 《应用权限使用规则》 is eight characters plus two marks, giving 10.
        end = start + 10;
        {
            final String URL_SHARE = "https://host.example/public/rule.html";
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    SnatchTreasureRuleActivity.start(context, "应用权限使用规则", URL_SHARE);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3b86ff")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
