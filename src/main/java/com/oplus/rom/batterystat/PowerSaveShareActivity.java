/*
 * Shows the user's accumulated power saving with a carbon figure derived from it, and lets the
 * user share a picture of that content. On create it builds the toolbar, adds up the saving total
 * from PowerSavingManager and a stored preferences counter, and fills both text views. A tap on
 * the share button runs viewToBitmap on the content group and writes the result with
 * saveBitmapToPrivateStorage. It then passes the file to shareImage, which wraps it in a
 * FileProvider URI and starts an ACTION_SEND intent. Show and click events are reported to
 * RomStatisticsHelper.
 */
package com.oplus.rom.batterystat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.coui.appcompat.button.COUIButton;
import com.coui.appcompat.theme.COUIThemeOverlay;
import com.coui.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.oplus.rom.R;
import com.oplus.rom.utils.RomStatisticsHelper;
import com.oplus.rom.utils.StatusBarUtils;

import java.io.File;
import java.io.FileOutputStream;

public class PowerSaveShareActivity extends AppCompatActivity {

    private COUIToolbar mToolBar;
    private AppBarLayout mColorAppBarLayout;
    COUIButton mShare;
    TextView mPowerSaveText;
    TextView mCarbonSaveText;
    ViewGroup mShareContent;


    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Theme overlays are applied before setContentView so the views inflated from the layout
        // pick up the overlay.
        COUIThemeOverlay.getInstance().applyThemeOverlays(this);
        setContentView(R.layout.battery_save_share);
        StatusBarUtils.setStatusBarTransparentAndBlackFont(this);

        mToolBar = findViewById(R.id.consumption_toolbar);
        mToolBar.setTitle(getString(R.string.power_save_share));
        mColorAppBarLayout = findViewById(R.id.consumption_appBarLayout);
        setSupportActionBar(mToolBar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        mToolBar.setTitleTextColor(getResources().getColor(R.color.coui_color_primary_neutral));

        // Up navigation only finishes this activity.
        mToolBar.setNavigationOnClickListener(view -> finish());

        // app bar layout
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The image view spans the full width but has zero height, so inserting it at index 0 of
        // the app bar takes no vertical space.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mColorAppBarLayout.addView(imageView, 0, imageView.getLayoutParams());
        mShare = findViewById(R.id.share_to);
        mShareContent = findViewById(R.id.save_share_content);
        // Capture, file write and share all run on the UI thread at each tap. An exception from
        // saving or sharing is printed, and the tap does nothing more.
        mShare.setOnClickListener(v -> {
            Bitmap bitmap = viewToBitmap(mShareContent);
            try {
                File privateFile = saveBitmapToPrivateStorage(bitmap, "share");
                shareImage(privateFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        mPowerSaveText = findViewById(R.id.power_save_share_text);
        mCarbonSaveText = findViewById(R.id.carbon_save_share_text);
        // The total is the amount queried from PowerSavingManager plus the "all_save_battery"
        // counter in the "battery_save_stat" preferences, which reads 0 when absent.
        int total = PowerSavingManager.queryTotalSavingAmount(this)
                + getSharedPreferences("battery_save_stat", MODE_PRIVATE).getInt("all_save_battery", 0);
        mPowerSaveText.setText(getString(R.string.power_save_share_text_3, total));
        // The cast truncates toward zero. For example, a total of 1000 gives 3.7 and shows 3,
        // while 200 gives 0.74, which becomes 0 and is raised to 1 below, so the carbon text never
        // shows 0.
        int carbonSave = (int)(total * 0.0037);
        if (carbonSave == 0) {
            carbonSave = 1;
        }
        mCarbonSaveText.setText(getString(R.string.power_save_share_text_4, carbonSave));
    }


    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from the share target logs another show event.
        RomStatisticsHelper.powerSaveShareShow();
    }

    /**
     * 保存当前屏幕快照为图片（放到 Files 目录）
     * 获取到的图片URI通过数据共享url分享到其他APP
     */
    private File saveBitmapToPrivateStorage(Bitmap bitmap, String fileName) throws Exception {
        // 1. 生成带扩展名的文件名，例如 "share.png"
        String nameWithExt = fileName + ".png";

        // 2. 获取应用内部文件目录的 File 对象（不是 Uri）
        //    这是一个普通 File，指向你应用可以直接读写的位置
        File privateDir = getFilesDir(); // 等同于 /data/data/包名/files/

        // 3. 确保目录存在（如果第一次运行可能不存在）
        if (!privateDir.exists()) {
            privateDir.mkdirs();
        }

        // 4. 创建指向目标文件的 File 对象（文件本身可能还不存在）
        File imageFile = new File(privateDir, nameWithExt);

        // Because the name is fixed, each share overwrites the same share.png. Try-with-resources
        // closes the stream even if compress throws, and that exception then reaches the click
        // handler.
        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            // 5. 将 Bitmap 压缩并写入文件流
            //    Bitmap.compress() 是 Android 提供的方法，专门用于把图片"编码"成文件格式
            //    - CompressFormat.PNG：指定压缩格式（PNG 适合保存带透明或需要高质量的图；JPEG 可更小但有损）
            //    - 第二个参数 quality：PNG 会忽略质量参数，通常写 100
            //    - out：这是承接数据的出口，决定压缩后的数据要去哪里
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush(); // 6. 立刻把缓冲区数据写入磁盘，避免丢失
        }

        // 7. 返回 File 对象，后续可以用 Uri.fromFile(file) 或 FileProvider 得到 Uri 供分享
        return imageFile;
    }

    private void shareImage(File file) {
        try {
            // getUriForFile throws IllegalArgumentException if the authority is not a declared
            // FileProvider or the file lies outside its configured paths. That exception is caught
            // below, and the share is skipped.
            Uri uri = FileProvider.getUriForFile(
                    this,
                    "com.oplus.rom.batterystat.fileprovider",
                    file);

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // The file sits in private storage, so without this grant the receiving app could not
            // open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(shareIntent);
            // The click is counted only after startActivity returns without throwing.
            RomStatisticsHelper.powerSaveShareClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Being static, this works on any view. It draws the view's current state into a new ARGB_8888
     * bitmap the size of the view.
     */
    public static Bitmap viewToBitmap(View view) {
        // 1. 确保视图已经过测量和布局（如果还没测量，需要手动触发）
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            // 如果视图尚未布局完成，可以调用 measure 和 layout
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );
            // With UNSPECIFIED specs the view measures at the size it wants, with no parent limit,
            // and is then laid out at the origin with that size.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }

        // 2. 创建一个与视图大小一致的 Bitmap（位图）
        Bitmap bitmap = Bitmap.createBitmap(
                view.getWidth(),
                view.getHeight(),
                Bitmap.Config.ARGB_8888  // 每个像素占4字节，支持透明通道
        );

        // 3. 创建一个 Canvas，它的绘图目标就是这个 Bitmap
        Canvas canvas = new Canvas(bitmap);

        // 4. 让视图把自己绘制到 Canvas 上
        //    此时，所有绘制指令（背景、文本、ImageView 内容等）都会被"录制"到该 Bitmap 中
        view.draw(canvas);

        // 5. 返回生成的 Bitmap 供使用
        return bitmap;
    }
}
