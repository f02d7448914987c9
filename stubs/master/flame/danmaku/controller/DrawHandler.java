// Stand-in for DanmakuFlameMaster's DrawHandler (master.flame.danmaku): its Callback hears a
// danmaku view's events. The one-letter names are the ones the app overrides.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {
    public interface Callback {
        /** The view is prepared and can start. */
        void d();

        /** The clock moved. */
        void a(DanmakuTimer timer);

        /** A danmaku was shown. */
        void a(BaseDanmaku danmaku);

        /** Nothing is left to draw. */
        void b();
    }
}
