/*
 * Activity form of the comment box. It reads the reply target from intent extras, focuses the text
 * field and opens the keyboard, and styles the send button according to whether there is text. On
 * a successful post it returns the created CommentsModel under the "comment" extra with RESULT_OK
 * and finishes; tapping the close area simply finishes.
 */
package com.dordelio.post.page.details.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.details.CommentsModel;
import com.dordelio.post.page.details.network.DetailsRequest;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ImageInputBoxActivity extends Activity
{

    @Bind(R.id.comment_edit)
    EditText commentEdit;
    @Bind(R.id.send_but)
    TextView sendBut;
    @Bind(R.id.not_close_page)
    LinearLayout notClosePage;
    @Bind(R.id.close_page)
    RelativeLayout closePage;

    DetailsRequest detailsRequest;
    /**
     * These "" defaults are overwritten in onCreate by getStringExtra, which gives null for an
     * extra that was not supplied.
     */
    private String parentName ="";
    private String decId ="";
    private String parentId ="";

    private String type ="";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_inputbox);
        ButterKnife.bind(this);
        parentName = getIntent().getStringExtra("parentName");
        decId = getIntent().getStringExtra("decId");
        parentId = getIntent().getStringExtra("parentId");
        type = getIntent().getStringExtra("type");
        // When no name is passed, the layout's own hint is kept instead of showing "@".
        if (!StringUtils.isEmpty(parentName)){
            commentEdit.setHint("@"+parentName);
        }
        detailsRequest = new DetailsRequest(this);
        initDate();
    }

    private void initDate() {
        commentEdit.setFocusable(true);
        commentEdit.setFocusableInTouchMode(true);
        commentEdit.requestFocus();
        // Waits 100 ms so the field has focus before the keyboard is asked for. The task runs on
        // the Timer's own thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard state, so this opens it only if it is
                // currently hidden.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only restyles the button. Clicks are still re-validated in Comment, since the
                // bound click listener makes the button clickable before any text is typed.
                if (!StringUtils.isEmpty(editable.toString())){
                    sendBut.setClickable(true);
                    sendBut.setBackgroundResource(R.drawable.home_red_bg);
                    sendBut.setTextColor(getResources().getColor(R.color.white));
                }else {
                    sendBut.setClickable(false);
                    sendBut.setBackgroundResource(R.drawable.home_page_color_bg);
                    sendBut.setTextColor(getResources().getColor(R.color.subtitleColor));
                }
            }
        });
    }

    @OnClick({R.id.send_but,R.id.close_page})
    void onClick(View view){
        switch (view.getId())
        {
            case R.id.send_but:
                // Arguments go in as (type, parent, item), matching Comment's parameter order
                // rather than the order used for AddComments.
                Comment(type, parentId,decId);
                break;
            case R.id.close_page:
                finish();
                break;
        }
    }
    private void Comment(String  type, String parent_id, String _id) {
        // Concatenating with "" turns the Editable into a plain String.
        String commentStr = ""+commentEdit.getText();
        // This check is what blocks an empty post, because the send button can be tapped before
        // afterTextChanged has ever run.
        if (StringUtils.isEmpty(commentStr)){
            MyToast.showToast(this,"请先填写评论内容");
        }else {
            // AddComments takes the item id before the parent id, the reverse of Comment's own
            // parameters. Example: onClick passes (type, parentId, decId), so the request receives
            // decId and then parentId.
            detailsRequest.AddComments(type, _id, parent_id, commentStr, new MyInterface.NetWorkInterfaceS() {
                @Override
                public void Success(Object boby) {
                    if (ImageInputBoxActivity.this!=null){
                        MyToast.showToast(ImageInputBoxActivity.this,"评论成功");
                        CommentsModel commentsModel = (CommentsModel) boby;
                        Intent data = new Intent();
                        data.putExtra("comment",commentsModel);
                        // Hands the new comment back to whichever activity started this one for a
                        // result.
                        setResult(RESULT_OK, data);
                        finish();
                    }
                }
            });
        }
    }
}
