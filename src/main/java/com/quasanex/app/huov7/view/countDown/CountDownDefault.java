package com.quasanex.app.huov7.view.countDown;

import java.util.Locale;

/** Shows the seconds left as HH:mm:ss, and 00:00:00 once the time is up. */
public class CountDownDefault implements TextViewTimer.OnTimeListener {

    @Override
    public void onTime(TextViewTimer view, long seconds) {
        // Negative seconds show as 00:00:00. Hours do not wrap at a day: 90,000 s shows as
        // 25:00:00.
        long left = Math.max(0, seconds);
        view.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", left / 3600, left % 3600 / 60, left % 60));
    }
}
