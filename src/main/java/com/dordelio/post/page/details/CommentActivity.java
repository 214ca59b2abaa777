/*
 * Screen where the user writes a comment or reply and sends it. initDate reads the target
 * identifiers from the launching Intent. A tap on the send view posts the text through
 * DetailsRequest, returns the created CommentsModel as the activity result and closes the screen.
 * initDate writes to the bound views, so it must run after onCreate has called ButterKnife.bind.
 */
package com.dordelio.post.page.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.details.CommentsModel;
import com.dordelio.post.page.details.network.DetailsRequest;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.MaxLimitTextWatcher;

public class CommentActivity extends BaseActivity {

    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.comment_edit)
    EditText commentEdit;
    /**
     * Copied in initDate from the Intent extras of the same names; type, id and parent_id go to
     * AddComments unchanged, and commentName only changes the input hint.
     */
    private String type,id,parent_id,commentName;
    private DetailsRequest detailsRequest;
    private MaxLimitTextWatcher maxLimitTextWatcher;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        headTitle.setText("写评论");
        homeToSearch.setText("发送");
        type=getIntent().getStringExtra("type");
        id=getIntent().getStringExtra("id");
        parent_id=getIntent().getStringExtra("parent_id");
        commentName=getIntent().getStringExtra("commentName");
        maxLimitTextWatcher=new MaxLimitTextWatcher(commentEdit, 750, this);
        detailsRequest=new DetailsRequest(this);
        // When commentName is set, the hint names the person being replied to; otherwise the
        // layout's own hint stays.
        if(!StringUtils.isEmpty(commentName)){
            commentEdit.setHint("回复@"+commentName);
        }
    }

    @OnClick({R.id.head_back_view, R.id.home_to_search})
    void onClick(View view) {
        // A tap is acted on only when CommonUtils.isFastDoubleClick returns false, on top of the
        // binder's debouncing.
        if (!CommonUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.head_back_view:
                    onBackPressed();
                    break;
                case R.id.home_to_search:
                     // Concatenating with an empty string turns the Editable into a String; an
                     // empty result shows a prompt toast and returns before any request is sent.
                     String commentStr=""+commentEdit.getText();
                     if(StringUtils.isEmpty(commentStr)){
                        MyToast.showToast(this,"请先填写评论内容");
                         return;
                     }
                    detailsRequest.AddComments(type,id,parent_id,commentStr,new MyInterface.NetWorkInterfaceS() {
                        @Override
                        public void Success(Object boby) {
                            MyToast.showToast(CommentActivity.this,"评论成功");
                            CommentsModel commentsModel= (CommentsModel) boby;
                            Intent intent=new Intent();
                            // The new comment goes back under the extra key "comment" with
                            // RESULT_OK; setResult comes before finish() so the caller receives it
                            // when this screen closes.
                            intent.putExtra("comment",commentsModel);
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    });
                    break;
            }
        }

    }
}
