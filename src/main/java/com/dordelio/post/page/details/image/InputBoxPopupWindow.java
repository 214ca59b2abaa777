/*
 * Full-screen popup form of the comment box, built once with a callback and reused for every
 * reply. setUpDate clears the text, records the reply target (name, item id, parent id and type),
 * shows the popup and opens the keyboard. Send posts through AddComments; on success it hides the
 * keyboard and passes the created CommentsModel to the constructor's callback. Tapping the close
 * area hides the keyboard and dismisses the popup.
 */
package com.dordelio.post.page.details.image;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordelio.post.R;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.details.CommentsModel;
import com.dordelio.post.page.details.network.DetailsRequest;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

public class InputBoxPopupWindow extends PopupWindow implements View.OnClickListener
{
    private Context mContext;
    private View view;

    EditText commentEdit;
    TextView sendBut;
    LinearLayout notClosePage;
    RelativeLayout closePage;
    DetailsRequest detailsRequest;

    /**
     * Reply-target state that every setUpDate replaces. Send always uses the values from the most
     * recent call.
     */
    private String parentName ="";
    private String decId ="";
    private String parentId ="";

    private String type ="";
    /**
     * Receives each created comment after a successful post.
     */
    MyInterface.NetWorkInterfaceS workInterfaceS;

    public InputBoxPopupWindow(Context context, MyInterface.NetWorkInterfaceS networkInterfaceS) {
        super(context);
        this.mContext = context;
        this.workInterfaceS = networkInterfaceS;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the same layout as the activity form, with no parent, because it becomes the
        // popup's content view.
        view = inflater.inflate(R.layout.activity_img_inputbox, null);
        commentEdit = (EditText) view.findViewById(R.id.comment_edit);
        sendBut = (TextView) view.findViewById(R.id.send_but);
        notClosePage = (LinearLayout) view.findViewById(R.id.not_close_page);
        closePage = (RelativeLayout) view.findViewById(R.id.close_page);
        detailsRequest = new DetailsRequest(mContext);

        sendBut.setOnClickListener(this);
        closePage.setOnClickListener(this);
        // onClick has no case for this view's id, so a tap on it is handled and ignored rather
        // than passed on.
        notClosePage.setOnClickListener(this);

        // 设置弹出窗体的View
        this.setContentView(view);

        // 调整布局，使popWindow占满全屏
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Both dimensions are MATCH_PARENT, so the popup covers the screen and the close area can
        // catch taps outside the input panel.
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        this.setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        // Adjust-resize shrinks the popup's content when the keyboard opens, keeping the bottom
        // input row visible.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popup_window_anim);
        //  实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only restyles the button. Send re-validates in Comment, because the listener set
                // in the constructor already makes the button clickable.
                if (!StringUtils.isEmpty(editable.toString())){
                    sendBut.setClickable(true);
                    sendBut.setBackgroundResource(R.drawable.home_red_bg);
                    sendBut.setTextColor(mContext.getResources().getColor(R.color.white));
                }else {
                    sendBut.setClickable(false);
                    sendBut.setBackgroundResource(R.drawable.home_page_color_bg);
                    sendBut.setTextColor(mContext.getResources().getColor(R.color.subtitleColor));
                }
            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.send_but:
                Comment(view,type, parentId,decId);
                break;
            case R.id.close_page:
                // Hides the keyboard using the tapped view's window token before dismissing.
                if (view != null && mContext!= null) {
                    InputMethodManager inputmanger = (InputMethodManager) mContext
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                dismiss();
                break;
        }
    }
    private void Comment(View inputView, String  type, String parent_id, String _id) {
        // Concatenating with "" turns the Editable into a plain String; the check below stops
        // empty posts.
        String commentStr = ""+commentEdit.getText();
        if (StringUtils.isEmpty(commentStr)){
            MyToast.showToast(mContext,"请先填写评论内容");
        }else {
            // As in the activity form, the item id is passed before the parent id, the reverse of
            // this method's parameters.
            detailsRequest.AddComments(type, _id, parent_id, commentStr, new MyInterface.NetWorkInterfaceS() {
                @Override
                public void Success(Object boby) {
                    if (mContext!=null){
                        MyToast.showToast(mContext,"评论成功");
                        CommentsModel commentsModel = (CommentsModel) boby;
                        // The send button's window token is the popup's own, so the keyboard is
                        // hidden before the callback runs.
                        if (inputView != null && mContext!= null) {
                            InputMethodManager inputmanger = (InputMethodManager) mContext
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputmanger.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
                        }
                        // Whatever happens next to the new comment is left to this callback; the
                        // popup itself stays open here.
                        workInterfaceS.Success(commentsModel);
                    }
                }
            });
        }
    }

    public void setUpDate(String parentName,String decId,String parentId,String type,View view){
        // Clears the field on every call, so text typed for one target does not carry over to the
        // next.
        commentEdit.setText("");
        this.parentName = parentName;
        this.decId = decId;
        this.parentId = parentId;
        this.type = type;
        // When parentName is empty, the previous hint stays until setHintDate changes it.
        if (!StringUtils.isEmpty(parentName)){
            commentEdit.setHint("@"+parentName);
        }
        showInputView(view);
    }
    public void setHintDate(String s) {
        commentEdit.setHint(s);
    }

    private void showInputView(View view) {
        if (mContext!= null){
            // Shows the popup before requesting focus, so the field is in a visible window when
            // the keyboard opens.
            this.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            commentEdit.setFocusable(true);
            commentEdit.setFocusableInTouchMode(true);
            commentEdit.requestFocus();
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager)
                            mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Runs on the Timer's thread after 100 ms. toggleSoftInput flips the keyboard
                    // state, so it opens the keyboard only if it is hidden.
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    // Cancels the Timer after its single run, which ends its background thread.
                    timer.cancel();
                }
            }, 100);
        }

    }
}
