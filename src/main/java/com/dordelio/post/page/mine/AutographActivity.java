/*
 * Edits the user's signature. initDate puts the current text from the "autographStr" extra into
 * the field and relabels the top-right button as done. Pressing that button rejects empty text
 * with a toast; otherwise putAutograph sends the text to the server. On success it returns the
 * text to the caller as the "description" extra with RESULT_OK and closes.
 */
package com.dordelio.post.page.mine;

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
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.MaxLimitTextWatcher;

/**
 * Desc : 修改个性签名
 */
public class AutographActivity extends BaseActivity {
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.my_autograph)
    EditText myAutograph;
    private MaxLimitTextWatcher maxLimitTextWatcher;
    /**
     * Starting text. initDate replaces it with the extra, which is null if the caller passed none.
     */
    private String autographStr = "";
    private MineNetWork mineRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autograph);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        autographStr = getIntent().getStringExtra("autographStr");
        maxLimitTextWatcher = new MaxLimitTextWatcher(myAutograph, 90, this);
        headTitle.setText("个性签名");
        homeToSearch.setText("完成");
        myAutograph.setText(autographStr);
        mineRequest = new MineNetWork(this);
    }

    @OnClick({R.id.head_back_view, R.id.home_to_search})
    void onClick(View v) {
        if (!CommonUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.head_back_view:
                    onBackPressed();
                    break;
                case R.id.home_to_search://完成
                    // Appending the empty string turns the Editable into a String for both the
                    // check and the request.
                    if (StringUtils.isEmpty(myAutograph.getText() + "")) {
                        MyToast.showToast(this, "签名不能为空");
                    } else {
                        putAutograph(myAutograph.getText() + "");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The parameter is final so the callback can return exactly the text that was sent. The screen
     * closes only inside Success, so otherwise the user stays here with the text still in the
     * field.
     */
    private void putAutograph(final String autograph) {
        mineRequest.putUserDescription(autograph, new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object boby) {
                Intent intent = new Intent();
                intent.putExtra("description", autograph);
                // The caller reads the saved text from the "description" extra of this result.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
