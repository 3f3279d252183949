/*
 * Stand-in for uCrop's crop screen (see UCrop): it crops the image to the asked aspect ratio at its
 * centre, scales it down to the maximum size, writes it to the destination as JPEG and returns,
 * without showing a crop UI.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops inside onCreate and finishes at once, with no screen; uCrop's own activity waits for the
 * user and also returns the crop's aspect ratio, size and offsets, where this one returns only the
 * output Uri.
 */
public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap cropped = crop(read(intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)),
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_X, 0f), intent.getFloatExtra(UCrop.EXTRA_ASPECT_Y, 0f),
                    intent.getIntExtra(UCrop.Options.EXTRA_MAX_WIDTH, 0), intent.getIntExtra(UCrop.Options.EXTRA_MAX_HEIGHT, 0));
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private Bitmap read(Uri input) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(input)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("Not an image: " + input);
            return bitmap;
        }
    }

    static Bitmap crop(Bitmap source, float aspectX, float aspectY, int maxWidth, int maxHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            // The largest centred area of the asked shape.
            if (width * aspectY > height * aspectX) width = Math.round(height * aspectX / aspectY);
            else height = Math.round(width * aspectY / aspectX);
        }
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0) scale = Math.min(1f, Math.min((float) maxWidth / width, (float) maxHeight / height));
        Bitmap area = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        return Bitmap.createScaledBitmap(area, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
    }
}
