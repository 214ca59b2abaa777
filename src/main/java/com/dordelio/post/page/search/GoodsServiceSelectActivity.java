/*
 * Shows a header titled "服务" with a "完成" label over a list view, using the
 * activity_goods_condition_select layout. Views are bound in onCreate, and the shown code only
 * sets the header texts.
 */
package com.dordelio.post.page.search;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.utils.IconFontTextview;

public class GoodsServiceSelectActivity extends BaseActivity {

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

    /**
     * Uses the bound header views, so it must run after ButterKnife.bind in onCreate.
     */
    @Override
    public void initDate() {
        headTitle.setText("服务");
        homeToSearch.setText("完成");

    }
}
