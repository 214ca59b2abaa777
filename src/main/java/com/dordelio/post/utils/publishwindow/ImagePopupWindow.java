/*
 * Full-screen popup over a translucent backdrop. It shows an image, a title, an optional version
 * line, content text and up to two action texts. Callers fill it through a setDate overload, which
 * loads the image with GlideLoader and then calls setView for texts and visibilities, and display
 * it with show(). Taps on either action text go to the listener given to the constructor, which
 * can tell them apart by view id. A tap on pop_layout dismisses the window; an action tap does
 * not.
 */
package com.dordelio.post.utils.publishwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;

public class ImagePopupWindow extends PopupWindow {
    @Bind(R.id.bulletin_img)
    ImageView bulletinImg;
    @Bind(R.id.bulletin_title)
    TextView bulletinTitle;
    @Bind(R.id.bulletin_version)
    TextView bulletinVersion;
    @Bind(R.id.bulletin_content)
    TextView bulletinContent;
    @Bind(R.id.first_line_tv)
    TextView firstLineTv;
    @Bind(R.id.second_line_view)
    TextView secondLineView;
    @Bind(R.id.second_line_tv)
    TextView secondLineTv;
    @Bind(R.id.pop_card_view)
    CardView popCardView;
    @Bind(R.id.pop_layout)
    RelativeLayout popLayout;
    private Context mContext;
    private View view;
    /**
     * May be null, in which case action taps are ignored.
     */
    private View.OnClickListener onClickListener;

    public ImagePopupWindow(Context mContext,View.OnClickListener onClickListener) {
        super(mContext);
        this.mContext = mContext;
        this.onClickListener =onClickListener;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.img_dialog_window, null);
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

    }

    @Override
    public void dismiss() {
            super.dismiss();
    }
    @OnClick({R.id.first_line_tv, R.id.second_line_tv, R.id.pop_card_view,R.id.pop_layout})
    public void onViewClicked(View view) {
        // No case matches pop_card_view, so taps on the card have no effect.
        switch (view.getId()) {
            case R.id.first_line_tv:
                // The tapped view is passed on, and this method does not dismiss the window
                // afterwards.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                break;
            case R.id.second_line_tv:
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                break;
            case R.id.pop_layout:
                dismiss();

                break;
        }
    }

    public void setDate(String url, String title,String bulletinStr, String contentStr, String okStr, String celStr) {
        // The image load is started before the texts are set, and the texts do not wait for it.
        GlideLoader.load(mContext, bulletinImg, url);
        setView(title, bulletinStr, contentStr, okStr, celStr);
    }

    /**
     * Only url == 1 loads the bundled image. Any other value, for example setDate(0, ...), changes
     * only the texts and leaves bulletinImg as it was.
     */
    public void setDate(int url, String title,String bulletinStr, String contentStr, String okStr, String celStr) {
        if (url ==1){
            GlideLoader.load(mContext, bulletinImg, R.mipmap.windows_collection_img);
        }
        setView(title, bulletinStr, contentStr, okStr, celStr);
    }

    /**
     * An empty bulletinStr, okStr or celStr hides its view. secondLineView is hidden when either
     * button text is empty and shown when both are present.
     */
    public void setView( String title,String bulletinStr, String contentStr, String okStr, String celStr) {

        bulletinTitle.setText(title);
        if (StringUtils.isEmpty(bulletinStr)) {
            bulletinVersion.setVisibility(View.GONE);
        } else {
            bulletinVersion.setVisibility(View.VISIBLE);
            bulletinVersion.setText(bulletinStr);
        }
        bulletinContent.setText(contentStr);
        // secondLineView is reset to visible on each call, so a view hidden by an earlier call
        // does not stay hidden. For example, okStr "OK" with celStr "" hides secondLineTv and the
        // divider, and a later call with both texts shows all three again.
        secondLineView.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(okStr)) {
            firstLineTv.setVisibility(View.GONE);
            secondLineView.setVisibility(View.GONE);
        } else {
            firstLineTv.setVisibility(View.VISIBLE);
            firstLineTv.setText(okStr);
        }
        if (StringUtils.isEmpty(celStr)) {
            secondLineTv.setVisibility(View.GONE);
            secondLineView.setVisibility(View.GONE);
        } else {
            secondLineTv.setVisibility(View.VISIBLE);
            secondLineTv.setText(celStr);
        }
    }

    /**
     * Placed at the bottom centre of the parent window with no offset; with MATCH_PARENT width and
     * height the popup fills that window.
     */
    public void show(View v){
        showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,  0, 0);

    }

}
