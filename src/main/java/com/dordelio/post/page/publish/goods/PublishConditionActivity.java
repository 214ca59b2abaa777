/*
 * A condition picker that lists item conditions from the server, returns the tapped one's id and
 * name to the caller through setResult, and closes. initDate relies on the views bound in
 * onCreate.
 */
package com.dordelio.post.page.publish.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.publish.ConditionActivityAdapter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.model.publish.ConditionModel;
import com.dordelio.post.page.publish.network.PublishNetWork;
import com.dordelio.post.utils.IconFontTextview;

import java.util.List;

public class PublishConditionActivity extends BaseActivity {

    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.condition_list)
    RecyclerView conditionList;
    PublishNetWork publishNetWork;
    ConditionActivityAdapter conditionActivityAdapter;
    /**
     * Holds the adapter's current rows, captured at the moment a row is tapped.
     */
    List<ConditionModel.Qualities> qualities;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_condition);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        publishNetWork = new PublishNetWork(this);
        conditionActivityAdapter = new ConditionActivityAdapter();
        conditionList.setLayoutManager(new LinearLayoutManager(this));
        conditionActivityAdapter.isFirstOnly(false);    // 如果是true是第一次自动下拉/上啦不会多次出现动画
        conditionList.setAdapter(conditionActivityAdapter);
        // INVISIBLE rather than GONE, so the hidden search icon still takes up its space in the
        // header.
        homeToSearch.setVisibility(View.INVISIBLE);
        headTitle.setText("成色");
        // The adapter is passed to the network call, which is expected to fill it with the
        // condition list.
        publishNetWork.GetCondition(conditionActivityAdapter);

        conditionActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list is read at tap time, so the position indexes whatever rows the adapter
                // holds then.
                qualities = adapter.getData();
                Intent intent = new Intent(PublishConditionActivity.this, GoodsPublishActivity.class);
                // The caller reads the result under condition_id and condition_name.
                intent.putExtra("condition_id", qualities.get(position).getId());
                intent.putExtra("condition_name", qualities.get(position).getName());
                setResult(Activity.RESULT_OK, intent);
                PublishConditionActivity.this.finish();
            }
        });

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
