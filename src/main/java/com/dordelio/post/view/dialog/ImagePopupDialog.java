/*
 * Shows a modal dialog with an image, a title, an optional version line, content text and up to
 * two clickable text rows. The constructor inflates the layout and binds the fields at once, so
 * setDate or setView can be called right after construction. Clicking a row hands that row's
 * current text to the callback's Success method. showDialog shows the dialog and then sets the
 * image.
 */
package com.dordelio.post.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.utils.StringUtils;

public class ImagePopupDialog extends Dialog {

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
    Context mContext;
    /**
     * May be null; clicks are then ignored.
     */
    private MyInterface.NetWorkInterfaceS onClickListener;

    public ImagePopupDialog(Context context, MyInterface.NetWorkInterfaceS onClickListener) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.onClickListener = onClickListener;
        createLoadingDialog(context);
    }

    /**
     * 初始化dialog
     *
     * @param context
     */
    private void createLoadingDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.img_dialog_window, null);//加载布局
        // Binding must come before setContentView, because popLayout stays null until ButterKnife
        // fills it from the inflated view.
        ButterKnife.bind(this, v);
        // Only outside touches are blocked here; Dialog is cancelable by default, so the back key
        // still cancels it.
        setCanceledOnTouchOutside(false);//设置为false之后，点击外部无法关闭
        setContentView(popLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));//设置布局
    }

    /**
     * Only the context is cleared; the bound views and the callback keep their references.
     */
    public void onDestroy() {
        this.mContext = null;
    }

    @OnClick({R.id.first_line_tv, R.id.second_line_tv})
    public void onViewClicked(View view) {
        // For example, tapping the first row while it shows "OK" calls Success("OK"); the + ""
        // turns the CharSequence into a String.
        switch (view.getId()) {
            case R.id.first_line_tv:
                if (onClickListener != null) {
                    onClickListener.Success(firstLineTv.getText() + "");
                }
                break;
            case R.id.second_line_tv:
                if (onClickListener != null) {
                    onClickListener.Success(secondLineTv.getText() + "");
                }
                break;
        }
    }

    /**
     * Delegates to setView with the same arguments.
     */
    public void setDate(String title, String version, String content, String firstLineTv, String secondLineTv) {
        setView(title, version, content, firstLineTv, secondLineTv);
    }

    /**
     * The bound fields must already be set, which the constructor ensures. An empty version hides
     * the version line.
     */
    public void setView(String title, String version, String content, String firstLineTv, String secondLineTv) {
        bulletinTitle.setText(title);
        if (StringUtils.isEmpty(version)) {
            bulletinVersion.setVisibility(View.GONE);
        } else {
            bulletinVersion.setVisibility(View.VISIBLE);
            bulletinVersion.setText(version);
        }
        bulletinContent.setText(content);
        // For example, ("Cancel", "") shows the first row and hides the second row and the
        // separator. The separator is hidden when either row is empty. This method never makes it
        // visible again, so it stays hidden on later calls.
        if (StringUtils.isEmpty(firstLineTv)) {
            this.firstLineTv.setVisibility(View.GONE);
            this.secondLineView.setVisibility(View.GONE);
        } else {
            this.firstLineTv.setVisibility(View.VISIBLE);
            this.firstLineTv.setText(firstLineTv);
        }
        if (StringUtils.isEmpty(secondLineTv)) {
            this.secondLineTv.setVisibility(View.GONE);
            this.secondLineView.setVisibility(View.GONE);
        } else {
            this.secondLineTv.setVisibility(View.VISIBLE);
            this.secondLineTv.setText(secondLineTv);
        }
    }

    /**
     * Despite its name, url is a drawable resource id used as the image's background, applied
     * after show().
     */
    public void showDialog(int url) {
        show();//弹出dialog
        bulletinImg.setBackgroundResource(url);
    }
}
