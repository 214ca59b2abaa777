/*
 * The camera and microphone labels start from the two extras. The open button requests both
 * permissions in one dialog. When the dialog returns, the real permission state is checked again:
 * if both are granted the screen finishes with RESULT_OK, otherwise the labels are refreshed and
 * the screen stays open. Closing the screen without both permissions sets no result, so the caller
 * gets the platform default, RESULT_CANCELED.
 */
package com.dordelio.post.page.publish;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.widget.TextView;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.utils.PowerUtil;

/**
 * Asks for the camera and microphone permissions that recording needs ("isCanCamera",
 * "isCanAudio" tell which are granted); RESULT_OK once both are granted.
 */
public class VideoPublishPowerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_publish_power);
    }

    @Override
    public void initDate() {
        // Both extras default to false, so a caller that sends neither sees both permissions shown
        // as off.
        setPower(getIntent().getBooleanExtra("isCanCamera", false), getIntent().getBooleanExtra("isCanAudio", false));
        findViewById(R.id.power_open).setOnClickListener(v -> ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 1));
        findViewById(R.id.power_close).setOnClickListener(v -> finish());
    }

    private void setPower(boolean camera, boolean audio) {
        ((TextView) findViewById(R.id.power_camera)).setText(camera ? "相机权限：已开启" : "相机权限：未开启");
        ((TextView) findViewById(R.id.power_audio)).setText(audio ? "麦克风权限：已开启" : "麦克风权限：未开启");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permissions through PowerUtil instead of grantResults and ignores the request
        // code, so the result reflects the current state even if only one permission was newly
        // granted.
        boolean camera = PowerUtil.hasCameraPermission(this), audio = PowerUtil.hasAudioPermission(this);
        if (camera && audio) {
            setResult(RESULT_OK);
            finish();
        } else {
            // Leaves the screen open with updated labels; for example, camera granted and
            // microphone denied shows camera on and microphone off.
            setPower(camera, audio);
        }
    }
}
