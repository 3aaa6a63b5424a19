/*
 * Runs the meowai image, text and planner clients on a small synthetic photo and checks pixel
 * values, boxes and fields in each parsed answer. Some clients work in two calls: process or
 * processSuggest returns a request id, and a query or get call with that id in JSON fetches the
 * result. Progress and stage callbacks are collected into lists so the test can check how often,
 * and with what, they fired. The last test covers requests that come back as error codes.
 */
package com.oplus.aiunit.meowai.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.oplus.aiunit.core.protocol.common.ErrorCode;
import com.oplus.aiunit.eraser.client.PaintingCallback;
import com.oplus.aiunit.eraser.data.InpaintingResult;
import com.oplus.aiunit.meowai.result.AITelephotoUltraHDQueryResult;
import com.oplus.aiunit.meowai.result.DefectEnhanceResult;
import com.oplus.aiunit.meowai.result.ImageShotSuggestResult;
import com.oplus.aiunit.meowai.result.ImageSuggestion2Result;
import com.oplus.aiunit.meowai.result.PicFix2Result;
import com.oplus.aiunit.meowai.result.PicFixResult;
import com.oplus.aiunit.meowai.result.TemplateResult;
import com.oplus.rom.start.WithHosts;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The meowai clients through the AI service stand-in: request built from the input, answer parsed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeowaiClientsTest extends WithHosts {

    /** Gray with a white square at (8, 8)-(16, 16). */
    private static Bitmap photo() {
        // The photo is 32 by 32 pixels. The loops stop before 16, so the white square is 8 by 8,
        // covering columns and rows 8 to 15.
        Bitmap photo = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        for (int y = 8; y < 16; y++) {
            for (int x = 8; x < 16; x++) {
                photo.setPixel(x, y, Color.WHITE);
            }
        }
        return photo;
    }

    @Test
    public void textAndPlannerClientsAnswerFromTheirJson() throws Exception {
        // The replies are two fixed answers followed by "Let me check:" and the last message.
        assertEquals(Arrays.asList("Yes.", "No.", "Let me check: Lunch at noon?"),
                new AIAutoReplyClient(app).process("{\"messages\": [\"Hi\", \"Lunch at noon?\"]}").getReplyList());
        JSONObject screen = new JSONObject(new AIPlannerClient(app).process(photo(), "{}").getJsonStr());
        // The white square is reported as one box with exclusive right and bottom edges, which is
        // why it reads 16 and not 15.
        assertEquals("[[8,8,16,16]]", screen.getJSONObject("data").getJSONArray("boxes").toString());
        JSONObject plan = new JSONObject(new AIPlanner2Client(app).processSchedule(photo(),
                "{\"text\": \"Standup 2026-12-21 10:00\"}").getJsonStr());
        // The schedule source is the date and time text taken from the request's text field,
        // without the leading word.
        assertEquals("2026-12-21 10:00", plan.getJSONObject("data").getJSONArray("schedule").getJSONArray(0)
                .getJSONObject(0).getString("source"));
    }

    @Test
    public void imageClientsAnswerWithTheWorkedPixels() throws Exception {
        // A pixel inside the white square comes back dimmer than white after deglaring.
        assertEquals(0xFFDADADA, new CloudImageDeglareClient(app).process(photo()).getImg().getPixel(10, 10));
        // Pixel (8, 7) is the gray pixel just above the square's top-left corner; sharpening
        // pushes it down to 17 on each channel. The local and cloud sharpen clients agree on this
        // value.
        assertEquals(Color.rgb(17, 17, 17), new CloudImageSharpenClient(app).process(photo()).getImg().getPixel(8, 7));
        assertEquals(Color.rgb(17, 17, 17), new ImageSharpenClient(app).process(photo()).getPixel(8, 7));
        DefectEnhanceResult defects = new ImageDefectEnhanceClient(app).process(photo(), null);
        assertEquals(1, defects.isHazeFlag());
        assertEquals(1, defects.isGlareFlag());
        ImageShotSuggestResult shot = new ImageShotSuggestClient(app).processSuggest(photo(), null, null);
        // The suggested centre x of 12 is the middle of columns 8 to 16 of the square.
        assertEquals(12, shot.getCenterPointer().x);
        assertEquals(4.0, shot.getZoom(), 0);
        assertEquals(4, shot.getComposition());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo().compress(Bitmap.CompressFormat.PNG, 100, png);
        AITelephotoUltraHDClient telephoto = new AITelephotoUltraHDClient(app);
        // The photo goes in as PNG bytes, and the id returned here is what the query must name.
        String requestId = telephoto.process(png.toByteArray(), null, null).getRequestId();
        AITelephotoUltraHDQueryResult hd = telephoto.query("{\"requestId\": \"" + requestId + "\"}", null);
        // The result is twice the size, 64 wide for a 32-pixel photo, so the square moves to 16 to
        // 31 and pixel (17, 17) is inside it.
        assertEquals(Integer.valueOf(64), hd.getSRWidth());
        assertEquals(Color.WHITE, hd.getImg().getPixel(17, 17));

        List<Integer> progress = new ArrayList<>();
        Bitmap mask = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        // The mask marks one pixel, at (20, 20), in the gray area.
        mask.setPixel(20, 20, Color.WHITE);
        Bitmap graffiti = new AIGraffitiClient(app).processPhoto(photo(), mask, "{}", 20, progress::add).getImg();
        assertEquals(Color.rgb(255 - 143, 255 - 143, 255 - 143), graffiti.getPixel(20, 20));
        // The progress callback fired exactly once, with 50.
        assertEquals(Arrays.asList(50), progress);
    }

    @Test
    public void inpaintFillsTheMaskedSquareFromItsSurroundings() {
        Bitmap mask = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        // The mask covers exactly the white square of the photo.
        for (int y = 8; y < 16; y++) {
            for (int x = 8; x < 16; x++) {
                mask.setPixel(x, y, Color.WHITE);
            }
        }
        List<Integer> stages = new ArrayList<>();
        InpaintingResult result = new InpaintClient(app).processStage(photo(), mask, null, null, 1, new PaintingCallback() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onComplete(int stage, InpaintingResult r) {
                stages.add(stage);
            }
        });
        assertEquals(0, result.getCode());
        // The centre of the filled square, (12, 12), takes the surrounding gray instead of white.
        assertEquals(Color.GRAY, result.getImg().getPixel(12, 12));
        // With a stage argument of 1, onComplete is called for stage 0 and then stage 1.
        assertEquals(Arrays.asList(0, 1), stages);
    }

    @Test
    public void picGenieSuggestsEditsAndFixesTheLevels() throws Exception {
        Bitmap dark = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The image is an 8 by 8 dark field with one brighter pixel at (0, 0).
        dark.eraseColor(Color.rgb(20, 20, 20));
        dark.setPixel(0, 0, Color.rgb(60, 60, 60));
        PicFixResult fix = new PicGenieClient(app).processPicFix(dark, null, null);
        assertEquals("brightness", fix.getDeviceOpsList().get(0).getOpsName());
        assertEquals("108", fix.getDeviceOpsList().get(0).getExtraParam().get("value"));
        // The levels are stretched: the brightest pixel, (0, 0), becomes white.
        assertEquals(Color.WHITE, fix.getImg().getPixel(0, 0));

        PicGenie2Client genie = new PicGenie2Client(app);
        String requestId = genie.processSuggest(dark, null, null).getRequestId();
        ImageSuggestion2Result fetched = genie.getSuggestResult("{\"requestId\": \"" + requestId + "\"}", null);
        // A pixel at the darkest level is mapped to black.
        assertEquals(Color.BLACK, fetched.getImg().getPixel(1, 1));
        // Fetching the same request id a second time gives no image, so a result can be taken only
        // once.
        assertTrue(genie.getSuggestResult("{\"requestId\": \"" + requestId + "\"}", null).getImg() == null);
        String fixId = genie.processPicFix(dark, null, null).getRequestId();
        PicFix2Result fixed = genie.getPicFixResult("{\"requestId\": \"" + fixId + "\"}", null);
        assertEquals(Color.WHITE, fixed.getImgList().get(0).getPixel(0, 0));
        // Each template name in the JSON array comes back as the funcName of its own config.
        TemplateResult templates = genie.getTemplateConfig("[\"AI Lighting\", \"AI Style\"]");
        assertEquals("AI Lighting", templates.getLightingJson().getString("funcName"));
        assertEquals("AI Style", templates.getStyleJson().getString("funcName"));
    }

    @Test
    public void requestsThatCantBeWorkedComeBackAsErrors() {
        PaintingCallback quiet = new PaintingCallback() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onComplete(int stage, InpaintingResult r) {
            }
        };
        // a blank mask marks nothing to fill
        Bitmap blank = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        // A mask with nothing marked is reported as kErrorProcessFail instead of returning the
        // photo unchanged.
        assertEquals(ErrorCode.kErrorProcessFail.value(),
                new InpaintClient(app).processStage(photo(), blank, null, null, 1, quiet).getCode());
        // nothing was submitted to fetch
        assertEquals(ErrorCode.kErrorNoNeed.value(), new AITelephotoUltraHDClient(app).query(null, null).getCode());
        // A query JSON without a requestId is answered with kErrorInvalidParam.
        assertEquals(ErrorCode.kErrorInvalidParam.value(), new PicGenie2Client(app).getSuggestResult("{}", null).getCode());
    }
}
