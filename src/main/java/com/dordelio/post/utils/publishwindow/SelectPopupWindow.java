/*
 * Shows a full-screen dimmed popup with three entries: image-text publishing, a nested
 * video-source popup, and a QR or barcode scan. The constructor inflates the layout, builds the
 * nested VideoSelectPopupWindow once, and sends every entry click to onClick. Callers set the
 * label and title flags through setLabel and isChangeTitle before the user taps, because those
 * values are read only when the image-text activity starts. showAtLocation records its anchor so
 * the nested popup can reuse it after this one closes. UpDatePoType chooses which of the music and
 * video entries are visible.
 */
package com.dordelio.post.utils.publishwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.dordelio.post.R;
import com.dordelio.post.page.publish.imageText.ImageTextPublishActivity;
import com.dordelio.post.page.scan.ScanActivity;
import com.dordelio.post.utils.StringUtils;

public class SelectPopupWindow extends PopupWindow implements View.OnClickListener {

    private View view;
    private Context mContext;
    View selectVideoView,selectMusicView,selectPCView,popLayout;
    String labelStr="";
    boolean mHasLabel=true,isChangeTitle=false;
    VideoSelectPopupWindow videoSelectPopupWindow;
    private View mParent;
    public SelectPopupWindow(Context context) {
        super(context);
        mContext=context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.select_popup, null);
        // Built once here and reused on every video tap, so its state and listeners persist
        // between openings.
        videoSelectPopupWindow=new VideoSelectPopupWindow(context);
        // With resize mode the nested window shrinks its content instead of being covered when a
        // soft keyboard appears.
        videoSelectPopupWindow.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        selectVideoView=view.findViewById(R.id.select_video_view);
        selectMusicView=view.findViewById(R.id.select_music_view);
        selectPCView=view.findViewById(R.id.select_pc_view);
        popLayout=view.findViewById(R.id.pop_layout);


        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popup_window_anim);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // view添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        view.setOnTouchListener(new View.OnTouchListener() {

            // The content fills the screen, so a release above the top of pop_layout lands on the
            // dimmed area and closes the popup. For example, with pop_layout's top at 1200 px,
            // ACTION_UP at y=800 dismisses and y=1300 does not. Returning true consumes every
            // touch so nothing reaches the views underneath.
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
        // 取消按钮
        tvCancel.setOnClickListener(this);
        selectVideoView.setOnClickListener(this);
        selectMusicView.setOnClickListener(this);
        selectPCView.setOnClickListener(this);

    }
    @Override
    public void dismiss() {
        super.dismiss();
    }
    @Override
    public void onClick(View v) {
        // The popup closes before the click is handled, so every branch runs with it already gone.
        // Cancel has no case of its own and falls to default.
        dismiss();
        switch (v.getId()) {

            case R.id.select_music_view:
                Intent intent = new Intent(mContext, ImageTextPublishActivity.class);
                // The Label extra is added only for a non-empty label, while isChangeTitle and
                // ishasLabel are always sent.
                if(!StringUtils.isEmpty(labelStr)){
                    intent.putExtra("Label",labelStr);
                }
                intent.putExtra("isChangeTitle", isChangeTitle);
                intent.putExtra("ishasLabel", mHasLabel);
                mContext.startActivity(intent);
                break;
            case R.id.select_video_view:
                // mParent is set only through the showAtLocation override below. If it is still
                // null, the tapped view becomes the anchor instead.
                videoSelectPopupWindow.showAtLocation(mParent != null ? mParent : v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                break;
            case R.id.select_pc_view://扫码登录网页版
                // The cast requires the context to be an Activity; IntentIntegrator returns the
                // scan result to that activity's onActivityResult.
                IntentIntegrator integrator = new IntentIntegrator((Activity) mContext);
                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);//条形码和二维码都可识别
                integrator.setCaptureActivity(ScanActivity.class);
                integrator.setPrompt("扫描页面中的二维码登录网页版操作");
                integrator.setCameraId(0);
                integrator.setBeepEnabled(true);
                integrator.setBarcodeImageEnabled(true);
                integrator.initiateScan();
                break;

            default:
                break;

        }

    }

    /**
     * Music visibility follows audio_id and video visibility follows video_id independently, and
     * the PC entry is never touched. For example, (false, true) hides music and shows video.
     */
    public void UpDatePoType(boolean audio_id,boolean video_id) {
        if(audio_id) {
            selectMusicView.setVisibility(View.VISIBLE);
            if(video_id) {
                selectVideoView.setVisibility(View.VISIBLE);
            }else {
                selectVideoView.setVisibility(View.GONE);
            }
        } else {
            selectMusicView.setVisibility(View.GONE);
            if(video_id) {
                selectVideoView.setVisibility(View.VISIBLE);
            }else {
                selectVideoView.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Stores the anchor before showing so that a later video tap can open the nested popup on the
     * same parent.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        mParent = parent;
        super.showAtLocation(parent, gravity, x, y);

    }
    /**
     * The label is stored as given, and an empty label means onClick adds no Label extra.
     */
    public void setLabel(String label,boolean has_k){
        labelStr=label;
        mHasLabel=has_k;
    }
    public void isChangeTitle(boolean isChangeTitles){
        isChangeTitle=isChangeTitles;
    }
}
