// Stand-in for DanmakuFlameMaster's IDanmakuView (master.flame.danmaku): a view that shows
// danmakus; its listener hears taps. The one-letter names are the ones the app overrides.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.IDanmakus;

public interface IDanmakuView {
    interface OnDanmakuClickListener {
        /** A tap on danmakus; true when used. */
        boolean a(IDanmakus danmakus);

        /** A long press on danmakus; true when used. */
        boolean b(IDanmakus danmakus);

        /** A tap on the view away from any danmaku; true when used. */
        boolean a(IDanmakuView view);
    }
}
