// Stand-in for the image cropper's crop screen: no UI. It reads the source picture named in the
// "CROP_IMAGE_EXTRA_BUNDLE" extra ("CROP_IMAGE_EXTRA_SOURCE" URI, "CROP_IMAGE_EXTRA_OPTIONS"
// d.l.a.a.f_2), crops it centred to the options' aspect ratio m:n when l (fixed ratio) is set,
// writes the crop as JPEG to the app's cache dir and finishes with RESULT_OK and a d.l.a.a.d_2
// under "CROP_IMAGE_EXTRA_RESULT". An unreadable source finishes with result code 204 and the
// error in the d_2.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import d.l.a.a.d_2;
import d.l.a.a.f_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    private static final int RESULT_CROP_ERROR = 204;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = null;
        f_2 options = null;
        if (bundle != null) {
            bundle.setClassLoader(f_2.class.getClassLoader());
            source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
            options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        }
        Intent result = new Intent();
        try {
            Bitmap picture = read(source);
            // The crop goes to the cache dir under a time-based name, not to the output URI the
            // cropper library's options can name.
            File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                // Always JPEG at quality 90: the options' output format, quality and size are not
                // read here, unlike the cropper library.
                crop(picture, options).compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            result.putExtra("CROP_IMAGE_EXTRA_RESULT", new d_2(Uri.fromFile(out), null));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra("CROP_IMAGE_EXTRA_RESULT", new d_2(null, e));
            setResult(RESULT_CROP_ERROR, result);
        }
        finish();
    }

    private Bitmap read(Uri source) throws IOException {
        if (source == null) {
            throw new IOException("No source picture given");
        }
        String scheme = source.getScheme();
        try (InputStream in = scheme == null || "file".equals(scheme)
                ? new FileInputStream(source.getPath())
                : getContentResolver().openInputStream(source)) {
            Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode the picture at " + source);
            }
            return bitmap;
        }
    }

    /** The largest centred part of the picture with the ratio m:n, or the whole picture. */
    private static Bitmap crop(Bitmap picture, f_2 options) {
        if (options == null || !options.l || options.m <= 0 || options.n <= 0) {
            return picture;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        // Example with l set and ratio 1:1: for 4000x3000, 4000*1 > 3000*1, so the crop is
        // 3000x3000 from x=500, y=0; the user picks no area, unlike the library's crop screen.
        if ((long) width * options.n > (long) height * options.m) {
            cropWidth = Math.max(1, (int) ((long) height * options.m / options.n));
        } else {
            cropHeight = Math.max(1, (int) ((long) width * options.n / options.m));
        }
        return Bitmap.createBitmap(picture, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight);
    }
}
