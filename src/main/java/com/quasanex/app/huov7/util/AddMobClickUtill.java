package com.quasanex.app.huov7.util;

import android.util.Log;

/**
 * The app's statistics events: one method an event, each with its own event id and, where the
 * caller gives one, a label. The statistics SDK is not in the build yet, so events only go to the
 * log (tag "MobClick").
 */
public class AddMobClickUtill {
    /**
     * These event ids are what the statistics count under. Renaming one starts a new event.
     */
    private static final String TAG = "MobClick";

    // Home tabs and entries
    public static void onRecommendTab() {
        report("home_tab_recommend", null);
    }

    public static void onNewGameTab() {
        report("home_tab_new_game", null);
    }

    public static void onRankTab() {
        report("home_tab_rank", null);
    }

    public static void onRankEntryClick() {
        report("home_rank_entry", null);
    }

    public static void onTrailerClick() {
        report("home_trailer", null);
    }

    public static void onHuodongDialogClick() {
        report("home_activity_dialog", null);
    }

    public static void reportHolidayBannerClick() {
        report("home_holiday_banner", null);
    }

    public static void reportNewGameBannerClick() {
        report("new_game_banner", null);
    }

    public static void recentNewGameClick() {
        report("recent_new_game", null);
    }

    public static void todayFirstReleaseClick() {
        report("today_first_release", null);
    }

    public static void onWeeklyHotClick() {
        report("weekly_hot_game", null);
    }

    public static void onPopularRecommendClick() {
        report("popular_recommend_game", null);
    }

    public static void onEditorRecommendClick() {
        report("editor_recommend_game", null);
    }

    /**
     * Labelled with the game title given by the caller.
     */
    public static void onSpecialGameClick(String title) {
        report("special_game", title);
    }

    public static void onSpecialTopicClick(String topic) {
        report("special_topic", topic);
    }

    /** A tap on a home special-activities entry, labelled with its channel tag. */
    public static void recordClick(String channelTag) {
        report("special_activities", channelTag);
    }

    public static void clickGameCategory(String category) {
        report("game_category", category);
    }

    /** A tap that opens a game's detail or club from a list row. */
    public static void reportClickEvent() {
        report("game_entry_click", null);
    }

    // Welfare
    public static void onNewUserTaskStart() {
        report("new_user_task_start", null);
    }

    public static void onBigGiftTaken() {
        report("new_user_big_gift_taken", null);
    }

    public static void onBigGiftTaskScore() {
        report("new_user_big_gift_score", null);
    }

    public static void onSnatchTreasureClick() {
        report("snatch_treasure", null);
    }

    public static void onVipCenterClick() {
        report("vip_center", null);
    }

    public static void reportCheckGiftDialogClick() {
        report("every_day_check_gift", null);
    }

    public static void recordReturnGiftReceived() {
        report("return_gift_received", null);
    }

    private static void report(String eventId, String label) {
        // Logged as "eventId [label]", or just the event id when there is no label.
        Log.i(TAG, label == null ? eventId : eventId + " [" + label + "]");
    }
}
