/*
 * Full-screen popup over a translucent backdrop, offering a back button and a scan entry. The
 * constructor inflates the layout and binds the fields, then sets size, focus, animation and
 * background. Tapping the backdrop or the back button dismisses it. The scan option starts a ZXing
 * barcode scan with ScanActivity as the capture screen, then closes the popup. The scan result
 * comes back to the hosting activity's onActivityResult.
 */
package com.dordelio.post.utils.publishwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.page.scan.ScanActivity;
import com.dordelio.post.utils.IconFontTextview;

public class HomePublishPopupWindow extends PopupWindow {
    @Bind(R.id.back_tv)
    IconFontTextview backTv;
    private Context mContext;
    private View view;
    @Bind(R.id.publish_for_pc)
    ImageView publishForPc;
    @Bind(R.id.relative_view)
    RelativeLayout relativeView;

    public HomePublishPopupWindow(final Context mContext) {
        super(mContext);
        this.mContext = mContext;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.home_publish_select_page, null);
        // Binding must happen before relativeView gets its listener below, because the field stays
        // null until ButterKnife fills it.
        ButterKnife.bind(this, view);
        setContentView(view);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popup_window_anim);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //点击背景区域关闭弹出框
        relativeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
    }

    @OnClick({R.id.back_tv, R.id.publish_for_pc})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                dismiss();
                break;
            case R.id.publish_for_pc:
                // mContext is cast to BaseActivity, so the window must be built with an activity
                // of that type, not an application context. That activity receives the scan
                // result.
                IntentIntegrator integrator = new IntentIntegrator(((BaseActivity) mContext));
                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                integrator.setCaptureActivity(ScanActivity.class);
                integrator.setPrompt("扫描页面中的二维码登录网页版操作");
                integrator.setCameraId(0);//默认为0，为后置摄像头
                integrator.setBeepEnabled(true);
                integrator.setBarcodeImageEnabled(true);
                integrator.initiateScan();
                // The popup closes as soon as the scan screen has been requested.
                dismiss();
                break;
        }
    }

}
