/*
 * Shows the courier list fetched from the server and returns the tapped courier to its caller.
 * initDate shows the loading state, attaches LogisticsRecyclerAdpter to the RecyclerView and calls
 * getExpresses. On success the list is filled and the content shown; on error an error view with a
 * retry button appears, and retry repeats the request. Tapping a row puts its id, name and code in
 * the result intent, sets RESULT_OK and finishes.
 */
package com.dordelio.post.page.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.order.LogisticsRecyclerAdpter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.order.ExpressesModel;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.MyProgressLayout;

//选择物流公司列表页面
public class LogisticsCompanyActivity extends BaseActivity {

    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.logistics_company_recyclerView)
    RecyclerView logisticsCompanyRecyclerView;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    /**
     * Holds the courier rows; the item listener indexes its data list by the tapped position.
     */
    LogisticsRecyclerAdpter logisticsRecyclerAdpter;
    OrderRequest orderRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_company);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        // The loading state stays until getExpresses' callback swaps in the content or the error
        // view.
        progressLayout.showLoading();
        orderRequest = new OrderRequest(this);
        logisticsRecyclerAdpter = new LogisticsRecyclerAdpter();
        logisticsCompanyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        logisticsCompanyRecyclerView.setAdapter(logisticsRecyclerAdpter);
        // The click listener is set after the request starts, but the list has no rows to tap
        // until setNewData fills it.
        getExpresses();

        logisticsRecyclerAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast expects every adapter item to be an ExpressesModel.Expresses, which
                // holds because only setNewData with getExpresses() fills the list.
                ExpressesModel.Expresses expresses= (ExpressesModel.Expresses) adapter.getData().get(position);
                Intent intent=new Intent();
                // The keys "id", "name" and "code" must match the ones
                // LogisticsActivity.onActivityResult reads.
                intent.putExtra("id",expresses.getId());
                intent.putExtra("name",expresses.getName());
                intent.putExtra("code",expresses.getCode());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }
    private void getExpresses(){
        orderRequest.GetExpresses(new MyInterface.NetWorkInterfaceT() {
            @Override
            public void Success(Object boby) {
                ExpressesModel expressesModel= (ExpressesModel) boby;
                // setNewData replaces any earlier list, so a retry after a failure does not
                // duplicate rows.
                logisticsRecyclerAdpter.setNewData(expressesModel.getExpresses());
                Contant.showContent(progressLayout);
            }

            @Override
            public void onError(Object boby) {
                // Passes no back button, type 3, the retry label and the error object's text
                // unchanged to MyProgressLayout.
                showError(false, 3, "重试", boby.toString());
            }
        });
    }
    /**
     * Shows the error view and handles only clicks from the btn_try button. Such a click resets
     * the layout, shows loading again and repeats getExpresses, so a failure can be retried any
     * number of times.
     */
    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_try:
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        getExpresses();
                        break;
                }
            }
        });
    }
}
