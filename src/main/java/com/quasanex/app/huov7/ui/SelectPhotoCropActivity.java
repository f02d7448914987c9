/*
 * Turns a picked image into a cropped JPEG file for another screen. onCreate shows a plain
 * coloured view and launches the system content picker. onActivityResult takes the returned Uri,
 * runs crop and posts the file path with the caller's type on EventBus, then finishes whether or
 * not a picture came back. The width, height and type extras set by start are read during the crop
 * and for the file name.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.game.sdk.log.T;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.welvivex.photopicker.beans.SelectPhotoEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick a picture (the system's picker), cuts its centre to width x height pixels,
 * saves it as a JPEG and posts a SelectPhotoEvent with the caller's type and the file's path.
 */
public class SelectPhotoCropActivity extends ImmerseActivity {
    private static final int REQUEST_PICK = 1;

    public static void start(Context context, String type, int colorRes, int width, int height) {
        Intent intent = new Intent(context, SelectPhotoCropActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("colorRes", colorRes);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View background = new View(this);
        // colorRes is a colour resource id, not a colour value; android.R.color.black is used when
        // the extra is absent.
        background.setBackgroundColor(getResources().getColor(getIntent().getIntExtra("colorRes", android.R.color.black)));
        setContentView(background);
        // Launching only on first creation keeps a recreated activity from opening a second picker
        // while the first result is pending.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, another request code or an empty result skips the event but still reaches
        // finish().
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                SelectPhotoEvent event = new SelectPhotoEvent();
                event.type = getIntent().getStringExtra("type");
                event.path = crop(data.getData()).getAbsolutePath();
                EventBus.getDefault().post(event);
            } catch (IOException e) {
                T.show(this, "图片读取失败");
            }
        }
        finish();
    }

    /** The picture's centre at the asked aspect, scaled to the asked size, saved in the cache. */
    private File crop(Uri uri) throws IOException {
        Bitmap picture;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            picture = BitmapFactory.decodeStream(in);
        }
        // decodeStream returns null for data it cannot decode instead of throwing, so this turns
        // that case into the IOException caught by the caller.
        if (picture == null) {
            throw new IOException("not a picture: " + uri);
        }
        int width = getIntent().getIntExtra("width", picture.getWidth());
        int height = getIntent().getIntExtra("height", picture.getHeight());
        // the largest part of the picture with the asked aspect, from its centre
        int cropWidth = Math.min(picture.getWidth(), picture.getHeight() * width / height);
        int cropHeight = Math.min(picture.getHeight(), picture.getWidth() * height / width);
        // Example: a 4000x3000 picture with 600x600 asked gives cropWidth min(4000, 3000) = 3000
        // and cropHeight min(3000, 4000) = 3000. The region then starts at x (4000-3000)/2 = 500,
        // y 0.
        Bitmap centre = Bitmap.createBitmap(picture, (picture.getWidth() - cropWidth) / 2,
                (picture.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        // Scales with filtering to the exact asked size, which enlarges the region when it is
        // smaller than that size.
        Bitmap scaled = Bitmap.createScaledBitmap(centre, width, height, true);
        // The file goes in the app cache, named by the type and the current time in milliseconds,
        // so separate picks get separate files unless they land in the same millisecond.
        File file = new File(getCacheDir(), getIntent().getStringExtra("type") + "_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
