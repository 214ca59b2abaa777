/*
 * Shows a condition-selection screen titled 成色 whose right header button reads 完成, using views
 * bound by ButterKnife.bind in onCreate. The back button closes the screen through onBackPressed.
 */
package com.dordelio.post.page.search;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.utils.IconFontTextview;

public class GoodsConditionSelectActivity extends BaseActivity {

    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.list_select)
    ListView listSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_condition_select);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        // These texts are set on bound views, so this has to run after ButterKnife.bind in
        // onCreate.
        headTitle.setText("成色");
        homeToSearch.setText("完成");
    }

    @OnClick({R.id.head_back_view, R.id.home_to_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
            case R.id.home_to_search:

                break;
        }
    }
}
