/*
 * Shows the tracking history for a shipment. initDate sets the title, reads the courier type and
 * tracking number from the intent, binds an empty list to LogisticsAdapter and calls getDate.
 * GetLogistics' success callback parses the response map's "data" entry into row maps, appends
 * them to the shared list and refreshes the adapter. A failure shows a retry view that calls
 * getDate again, and the back arrow is the only click handled.
 */
package com.dordelio.post.page.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.adapter.order.LogisticsAdapter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.JsonUtil;
import com.dordelio.post.view.MyProgressLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//物流跟踪页面
public class LogisticsTrackingActivity extends BaseActivity {
    /**
     * initDate overwrites these with the "codeType" and "postid" extras; getStringExtra yields
     * null for any extra the caller omits.
     */
    String codeType = "";
    String postid = "";
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @Bind(R.id.list_logistics)
    ListView listLogistics;

    /**
     * The adapter gets this same list instance, so rows are added to it in place and shown after
     * notifyDataSetChanged.
     */
    private List<Map<String, Object>> listMap;
    OrderRequest orderRequest;
    LogisticsAdapter logisticsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_tracking);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        headTitle.setText("查看物流");
        codeType = getIntent().getStringExtra("codeType");
        postid = getIntent().getStringExtra("postid");
        orderRequest = new OrderRequest(this);
        listMap = new ArrayList<>();
        logisticsAdapter = new LogisticsAdapter(this,listMap);
        listLogistics.setAdapter(logisticsAdapter);
        getDate();
    }

    private void getDate() {
        orderRequest.GetLogistics(codeType, postid, new MyInterface.NetWorkInterfaceT() {
            @Override
            public void Success(Object boby) {
                Map<String,Object> map= (Map<String, Object>) boby;
                // The "data" value is turned into its String form with ""+ and parsed into one map
                // per tracking entry.
                List<Map<String, Object>> list=JsonUtil.getlistForJson(""+map.get("data"));
                // Rows are appended to the list the adapter already holds rather than replacing
                // it.
                listMap.addAll(list);
                logisticsAdapter.notifyDataSetChanged();
                Contant.showContent(progressLayout);
            }

            @Override
            public void onError(Object boby) {
                showError(false, 3, "重试", boby.toString());
            }
        });
    }


    /**
     * Shows the error view and reacts only to the btn_try button. That click resets the layout,
     * shows loading again and reruns getDate.
     */
    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_try:
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        // Retry repeats the request with the same codeType and postid read in
                        // initDate.
                        getDate();
                        break;
                }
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
