/*
 * Runs the vision clients on a synthetic page with two dark blocks and checks the boxes, labels
 * and pixels they give back. Text, layout, game and scan clients locate the blocks by contrast.
 * Picture clients crop, enlarge and compare images. The last test flags the predict, label and OCR
 * units as unsupported, and the compat clients still answer through the older OCR service.
 */
package com.oplus.aiunit.vision.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;

import com.oplus.aiunit.core.RensaLiaService;
import com.oplus.aiunit.vision.common.GameType;
import com.oplus.aiunit.vision.detector.ocr.OCRDetector;
import com.oplus.aiunit.vision.result.layout.BoxItem;
import com.oplus.aiunit.vision.result.ocr.OcrCompatResult;
import com.oplus.aiunit.vision.result.picture.DupResult;
import com.oplus.aiunit.vision.result.picture.MattingResult;
import com.oplus.aiunit.vision.result.picture.PredictResult;
import com.oplus.aiunit.vision.result.scan.ScanResult;
import com.oplus.aiunit.vision.slot.picture.DupInputSlot;
import com.oplus.rom.start.WithHosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The vision clients through the AI service stand-in: each request is built from an image and its answer parsed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisionClientsTest extends WithHosts {
    /** A white page with a dark block at (4, 6)-(14, 10) and another at (30, 6)-(36, 10). */
    static Bitmap page() {
        // The page is 40 by 20 pixels. Rect right and bottom bounds are exclusive, so the blocks
        // fill columns 4 to 13 and 30 to 35, rows 6 to 9.
        Bitmap page = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        for (Rect r : new Rect[] {new Rect(4, 6, 14, 10), new Rect(30, 6, 36, 10)}) {
            for (int y = r.top; y < r.bottom; y++) {
                for (int x = r.left; x < r.right; x++) {
                    page.setPixel(x, y, Color.BLACK);
                }
            }
        }
        return page;
    }

    @Test
    public void textClientsFindTheBlocksByContrast() {
        OcrCompatResult ocr = new OcrCompatClient(app, new OCRDetector(app)).process(page(), null);
        assertEquals(2, ocr.getOcrResult().getItems().length);
        // The first OCR item's rect holds the first block's bounds as doubles, right and bottom
        // exclusive.
        assertEquals(Arrays.toString(new double[] {4, 6, 14, 10}), Arrays.toString(ocr.getOcrResult().getItems()[0].getRect()));
        assertEquals(Arrays.asList(30f, 6f, 36f, 10f), new OcrLayoutClient(app).process(page()).get(1).getBbox());
        List<BoxItem> layout = new LayoutAnalysisClient(app).getLayoutInfo(page(), false, false);
        assertEquals(new RectF(4, 6, 14, 10), layout.get(0).getRect());
        // The area is 40, from a block 10 wide and 4 high.
        assertEquals(40.0, layout.get(0).getArea(), 0);
        assertEquals(Integer.valueOf(2), new LayoutPreClassifyClient(app).getLayoutType(page()));
        assertEquals(new RectF(30, 6, 36, 10), new GameHotZoneClient(app).process(page()).get(1).getRect());
        // The game time client finds no time on this page and gives an empty string.
        assertEquals("", new GameTimeClient(app).process(page(), GameType.WZ, false));
        ScanResult scan = new ScanClient(app).process(page());
        assertEquals(new Rect(4, 6, 14, 10), scan.getDetectResult().get(0).getRect());
        // The scan client locates the first block, but nothing in it decodes, so the decode list
        // is empty.
        assertTrue(scan.getDecodeResult().isEmpty());
    }

    @Test
    public void pictureClientsWorkOnThePixels() {
        assertEquals("gray", new LabelCompatClient(app).process(page()).get(0).getLabel());
        PredictResult predict = new PredictCompatClient(app).process(page());
        // The predicted rect is the union of both blocks, from x 4 to 36 and y 6 to 10, while the
        // image width stays at the page's 40.
        assertEquals(new RectF(4, 6, 36, 10), predict.getMResultRectF());
        assertEquals(40, predict.getMImageWidth());

        List<MattingResult> matting = new MattingClient(app).process(page(), null);
        // The matting box spans both blocks, 36 minus 4, giving a width of 32.
        assertEquals(32, matting.get(0).getBoxInfo().getW());
        Bitmap cut = matting.get(0).getBitmap();
        assertEquals(Color.BLACK, cut.getPixel(0, 0));
        // The cut starts at the first block, so (0, 0) is black. Column 12 of the cut is page
        // column 16, the white gap between the blocks, which comes out transparent.
        assertEquals(Color.TRANSPARENT, cut.getPixel(12, 0));

        Bitmap twice = new PictureSuperResolutionClient(app).process(page());
        assertEquals(80, twice.getWidth());
        // The output is twice the size, 80 wide. Its pixel (9, 13) maps back to about (4, 6) on
        // the page, inside the first block.
        assertEquals(Color.BLACK, twice.getPixel(9, 13));

        Bitmap dark = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        dark.eraseColor(Color.BLACK);
        // Images a and b are the same page and c is all black.
        DupResult dup = new NearDupClient(app).process(Arrays.asList(new DupInputSlot.DupImage("a", null, page()),
                new DupInputSlot.DupImage("b", null, page()), new DupInputSlot.DupImage("c", null, dark)), null, null);
        assertEquals(3, dup.getFeatureList().size());
        // Every image gets a feature, but only a and b form a duplicate group.
        assertEquals(Collections.singletonList(Arrays.asList("a", "b")), dup.getDupList());
    }

    @Test
    public void withoutTheUnitTheCompatClientsAskTheOldOcrService() {
        RensaLiaService.state(app).edit().putBoolean(RensaLiaService.KEY_UNSUPPORTED + "image_predict", true)
                .putBoolean(RensaLiaService.KEY_UNSUPPORTED + "image_label", true)
                .putBoolean(RensaLiaService.KEY_UNSUPPORTED + "ocr_detection", true).commit();

        // With the units flagged, prediction and labelling still give the same answers as before.
        assertEquals(new RectF(4, 6, 36, 10), new PredictCompatClient(app).process(page()).getMResultRectF());
        assertEquals("gray", new LabelCompatClient(app).process(page()).get(0).getLabel());
        OcrCompatResult ocr = new OcrCompatClient(app, new OCRDetector(app)).process(page(), null, true);
        assertEquals("", ocr.getAllText());
        // The older OCR path gives one item and empty text, not one item per block.
        assertEquals(1, ocr.getOcrResult().getItems().length);
        // With false as the second argument, the predict client returns null while its unit is
        // flagged unsupported.
        assertNull(new PredictCompatClient(app).process(page(), false));
    }
}
