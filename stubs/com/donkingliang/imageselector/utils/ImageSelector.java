// Stand-in for ImageSelector (com.donkingliang.imageselector): opens the system's image picker for
// a result. The caller reads the chosen paths from the result's "select_result" string list.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class ImageSelector {
    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private int maxSelectCount;
        private ArrayList<String> selected;

        /** Two picker options the callers switch off; the system picker has neither. */
        public ImageSelectorBuilder a(boolean on) {
            return this;
        }

        public ImageSelectorBuilder b(boolean on) {
            return this;
        }

        public ImageSelectorBuilder setMaxSelectCount(int count) {
            maxSelectCount = count;
            return this;
        }

        public ImageSelectorBuilder setSelected(ArrayList<String> images) {
            selected = images;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectCount > 1)
                    .putExtra("max_select_count", maxSelectCount)
                    .putStringArrayListExtra("selected", selected);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
