// Stand-in for DanmakuFlameMaster's IDanmakuView (master.flame.danmaku): a view that shows
// danmakus; its listener hears taps.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.IDanmakus;

public interface IDanmakuView {
    interface OnDanmakuClickListener {
        /** A tap on danmakus; true when used. */
        boolean onDanmakuClick(IDanmakus danmakus);

        /** A long press on danmakus; true when used. */
        boolean onDanmakuLongClick(IDanmakus danmakus);

        /** A tap on the view away from any danmaku; true when used. */
        boolean onViewClick(IDanmakuView view);
    }
}
