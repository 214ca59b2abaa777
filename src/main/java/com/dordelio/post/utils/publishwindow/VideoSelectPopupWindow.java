/*
 * Opens a second-level popup that chooses a video source: record a new clip or pick a local one.
 * Recording starts the Annca camera only when PowerUtil reports both camera and audio permission.
 * Otherwise it opens a permission page for result under ResultCode.POWER_PAGE. The local choice
 * opens ImageGridActivity in video mode. Every result goes to the hosting Activity's
 * onActivityResult, so the context passed in must be an Activity.
 */
package com.dordelio.post.utils.publishwindow;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.PermissionChecker;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.dordelio.post.R;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.page.publish.VideoPublishPowerActivity;
import com.dordelio.post.utils.PowerUtil;

import io.github.memfis19.annca.Annca;
import io.github.memfis19.annca.internal.configuration.AnncaConfiguration;

public class VideoSelectPopupWindow extends PopupWindow implements View.OnClickListener {
    private PermissionChecker permissionChecker;
    private Context mContext;
    private View view;
    TextView recordingTv, localVideoTv, bottomCancle;

    public VideoSelectPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.activity_util_publish, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popup_window_anim);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        recordingTv = (TextView) view.findViewById(R.id.recording_tv);
        localVideoTv = (TextView) view.findViewById(R.id.local_video_tv);
        bottomCancle = (TextView) view.findViewById(R.id.bottom_cancle);
        recordingTv.setOnClickListener(this);
        localVideoTv.setOnClickListener(this);
        bottomCancle.setOnClickListener(this);
        // Same rule as the first-level popup: a release above pop_layout's top closes it, and
        // every touch is consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_cancle://底部隐藏
                dismiss();
                break;
            case R.id.publish_util:
                dismiss();
                break;
            case R.id.recording_tv://拍摄视频
                // Closing first keeps the popup from staying on screen behind the camera or
                // permission page.
                dismiss();
                boolean isCanCamera=PowerUtil.hasCameraPermission(mContext);
                boolean isCanAudio=PowerUtil.hasAudioPermission(mContext);
                if(isCanAudio&&isCanCamera) {
                    // The request code ResultCode.CAPTURE_MEDIA is how the host activity
                    // recognises the recorded media when it comes back.
                    AnncaConfiguration.Builder video = new AnncaConfiguration.Builder((Activity) mContext, ResultCode.CAPTURE_MEDIA);
                    video.setMediaAction(100);
                    video.setMediaQuality(13);
                    new Annca(video.build()).launchCamera();
                }else{
                    // Both flags are passed so the permission page knows which permission is
                    // missing. For example, with camera granted and audio denied it receives
                    // isCanCamera=true and isCanAudio=false.
                    Intent intent=new Intent(mContext, VideoPublishPowerActivity.class);
                    intent.putExtra("isCanCamera",isCanCamera);
                    intent.putExtra("isCanAudio",isCanAudio);
                    ((Activity) mContext).startActivityForResult(intent,ResultCode.POWER_PAGE);
                    ((Activity)mContext).overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_top_out);

                }
                break;
            case R.id.local_video_tv://本地视频
                dismiss();
                Intent intent=new Intent(mContext,ImageGridActivity.class);
                // With isVideo set the picker lists videos, and the choice comes back to the host
                // activity under request code 1006.
                intent.putExtra("isVideo",true);
                ((Activity)mContext).startActivityForResult(intent, 1006);
                break;
        }
    }

    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };


}
