/*
 * Shows four achievement counts that the caller passes as Intent string extras, with a back button
 * as the screen's only action.
 */
package com.dordelio.post.page.mine.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.utils.IconFontTextview;

public class MyAchievementActivity extends BaseActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate, so initDate can only use them after
     * that call.
     */
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.appreciate_tv_num)
    TextView appreciateTvNum;
    @Bind(R.id.worship_tv_num)
    TextView worshipTvNum;
    @Bind(R.id.collection_tv_num)
    TextView collectionTvNum;
    @Bind(R.id.fabulous_tv_num)
    TextView fabulousTvNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_achievement);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        // The counts are shown exactly as given, with no parsing; a missing extra yields null,
        // which a TextView displays as empty text.
        headTitle.setText("个人成就");
        appreciateTvNum.setText(getIntent().getStringExtra("appreciate"));
        worshipTvNum.setText(getIntent().getStringExtra("worship"));
        collectionTvNum.setText(getIntent().getStringExtra("collection"));
        fabulousTvNum.setText(getIntent().getStringExtra("praise_count"));
    }

    @OnClick({R.id.head_back_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
        }
    }


}
