/*
 * Screen for changing the user's nickname (修改昵称). The current nickname comes in as the "nickname"
 * intent extra and is placed in an input capped by MaxLimitTextWatcher. Pressing "完成" sends the
 * text through MineNetWork.putUserName, and only on a successful reply does the activity return
 * RESULT_OK with the new name in the "name" extra and close. Views must be bound in onCreate
 * before initDate uses them.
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
 * 修改昵称
 */
public class NickEditActivity extends BaseActivity {
    /**
     * Filled in by the generated binder during ButterKnife.bind in onCreate.
     */
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.et_nick)
    EditText etNick;
    @Bind(R.id.tv_prompt)
    TextView tvPrompt;
    /**
     * Kept as a field so the watcher created in initDate stays referenced for the life of the
     * screen.
     */
    private MaxLimitTextWatcher maxLimitTextWatcher;

    /**
     * Created in initDate; putName depends on it having run.
     */
    MineNetWork mineNetWork;
    /**
     * May be null if the caller passed no extra; TextView treats null text as empty, so the input
     * then starts blank.
     */
    private String nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_edit);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        nickname = getIntent().getStringExtra("nickname");
        headTitle.setText("修改昵称");
        // The header's right-hand button is reused as the confirm button.
        homeToSearch.setText("完成");

        // The limit watcher is attached after the initial text is set.
        etNick.setText(nickname);
        mineNetWork = new MineNetWork(this);
        //设置最大输入
        maxLimitTextWatcher = new MaxLimitTextWatcher(etNick, 36, this);

    }

    /**
     * Shared handler for the back and confirm buttons, called through the generated binder.
     */
    @OnClick({R.id.head_back_view, R.id.home_to_search})
    void onClick(View view) {
        // A second guard on top of the binder's debouncing, so a quick double tap cannot send two
        // rename requests.
        if (!CommonUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.head_back_view:
                    onBackPressed();
                    break;
                case R.id.home_to_search:
                    // "" + getText() turns the Editable into a String; an empty name shows a toast
                    // and sends nothing.
                    if (StringUtils.isEmpty("" + etNick.getText())) {
                        MyToast.showToast(this, "名字不能为空");
                    } else {
                        putName("" + etNick.getText());
                    }
                    break;
            }
        }
    }

    /**
     * Only the success callback is supplied, so on any other outcome the screen stays open with
     * the typed text.
     */
    private void putName(final String name) {
        mineNetWork.putUserName(name, new MyInterface.NetWorkInterfaceS() {
            @Override
            public void Success(Object boby) {
                Intent intent = new Intent();
                // The caller reads the new name from the "name" extra, not from "nickname".
                intent.putExtra("name", name);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
