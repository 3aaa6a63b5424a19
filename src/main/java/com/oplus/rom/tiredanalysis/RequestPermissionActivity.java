/*
 * Shows a layout while asking for the notification permission, then closes itself. If the
 * permission is already granted, the activity finishes at once in onCreate; otherwise it stays
 * open until the system returns the request result.
 */
package com.oplus.rom.tiredanalysis;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.oplus.rom.R;

public class RequestPermissionActivity extends AppCompatActivity {
    private static final String TAG = "RequestPermissionActivity";

    /**
     * Matched in onRequestPermissionsResult to tell this request's result from any other.
     */
    private static final int REQUEST_NOTIFICATION_PERMISSION_CODE = 1001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the check, so it is shown during the permission dialog.
        setContentView(R.layout.activity_request_permission);
        Log.d(TAG,"onCreate");
        // 检查是否有通知权限
        if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // 请求通知权限
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    REQUEST_NOTIFICATION_PERMISSION_CODE
            );
        } else {
            // 已有权限，直接结束
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }


    /**
     * The only override: on API 35 and later the framework's deviceId variant calls this one.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Finishes whether the user granted or denied the permission; results for other request
        // codes leave the activity open.
        if (requestCode == REQUEST_NOTIFICATION_PERMISSION_CODE) {
            finish();
        }
    }
}
