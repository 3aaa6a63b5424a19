/*
 * Drives the OCR client singleton against a small generated PNG. The image is recognised by path,
 * by bitmap and through detection, and the answers are collected by the two listeners on the main
 * looper. The same image then goes through the blocking classify, predict and detect calls. Last,
 * a path to a file that was never written checks the error callback.
 */
package com.oplus.ocrclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;

import com.oplus.ocrservice.ClassifyLabel;
import com.oplus.ocrservice.DetResult;
import com.oplus.ocrservice.OcrResult;
import com.oplus.rom.start.WithHosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The old OCR service's client through its stand-in: images by bitmap or by path, answers through the listeners. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrClientTest extends WithHosts {

    @Test
    public void ocrClassifyPredictAndDetAnswerForTheImage() throws Exception {
        // A 20x10 white image with black pixels at (3,4) and (12,6) yields the box 3,4,13,7. That
        // is the first pixel's left and top, and one past the second pixel's column and row (12+1,
        // 6+1).
        Bitmap image = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.WHITE);
        image.setPixel(3, 4, Color.BLACK);
        image.setPixel(12, 6, Color.BLACK);
        File file = new File(app.getCacheDir(), "page.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        OcrClient client = OcrClient.getInstance();
        client.init(app);

        // This list holds both strings and RectF values, in the order the callbacks arrive: by
        // path, then by bitmap, then detection, then the error.
        List<Object> answers = new ArrayList<>();
        client.setOcrListener(new OcrClient.OnOcrListener() {
            @Override
            public void onResult(OcrResult result) {
                answers.add(result.mRegions.get(0).mBoundingBox + " [" + result.mText + "]");
            }

            @Override
            public void onError(int code, String error) {
                answers.add("error " + code);
            }
        });
        client.setDetListener(result -> answers.add(result.mRects[0]));
        assertTrue(client.ocr(file.getPath()));
        assertTrue(client.ocr(image));
        assertTrue(client.predictByDet(image));
        // The three asynchronous answers land only once the main looper runs, so every check on
        // the answers list must come after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        // The empty brackets mean the result's text is empty for an image holding only two dots.
        assertEquals("3,4,13,7 []", answers.get(0));
        assertEquals(answers.get(0), answers.get(1));
        assertEquals(new RectF(3, 4, 13, 7), answers.get(2));

        ClassifyLabel[] labels = client.classifyBlocking(file.getPath());
        assertEquals("gray", labels[0].mLabel);
        assertEquals(new RectF(3, 4, 13, 7), client.predictBlocking(image).mResultRectF);
        DetResult det = client.predictBlockingByDet(file.getPath());
        assertEquals(1, det.mRects.length);

        // The return value is not checked here. Three answers are already in the list, so the
        // error is the fourth entry, with code 1.
        client.ocr(new File(app.getCacheDir(), "missing.png").getPath());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("error 1", answers.get(3));
    }
}
