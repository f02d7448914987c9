// Stand-in for DanmakuFlameMaster's DrawHandler (master.flame.danmaku): its Callback hears a
// danmaku view's events.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {
    public interface Callback {
        /** The view is prepared and can start. */
        void prepared();

        /** The clock moved. */
        void updateTimer(DanmakuTimer timer);

        /** A danmaku was shown. */
        void danmakuShown(BaseDanmaku danmaku);

        /** Nothing is left to draw. */
        void drawingFinished();
    }
}
