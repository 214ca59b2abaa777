/*
 * Shows the list of report categories for an item identified by the "Type" and "IdStr" intent
 * extras, and passes the chosen category on to ReportPageSecondActivity. initDate attaches the
 * adapter to the RecyclerView, then GetDate fetches the categories through MineNetWork. On success
 * it fills the adapter; on error it shows a retry view whose button calls GetDate again. When the
 * second page returns RESULT_OK, this page finishes as well, so both screens close after a report
 * is submitted.
 */
package com.dordelio.post.page.mine;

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
import com.dordelio.post.adapter.mime.ReportPageAdapter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.mine.ReportsListModel;
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.MyProgressLayout;

public class ReportPageActivity extends BaseActivity {
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;

    @Bind(R.id.report_list)
    RecyclerView reportList;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    ReportPageAdapter reportPageAdapter;

    MineNetWork mineNetWork;
    /**
     * Sent unchanged to GetReportsList on every fetch; null if the intent lacks the extra.
     */
    private String Type;
    /**
     * Not used on this page except to forward it to the second page with the chosen category.
     */
    private String IdStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_page);
        ButterKnife.bind(this);
    }

    /**
     * Uses the views bound in onCreate, so it must run after ButterKnife.bind; the adapter is
     * attached before GetDate so the success callback always has a list to fill.
     */
    @Override
    public void initDate() {
        Type = getIntent().getStringExtra("Type");
        IdStr = getIntent().getStringExtra("IdStr");
        headTitle.setText("举报");
        reportPageAdapter = new ReportPageAdapter();
        reportList.setLayoutManager(new LinearLayoutManager(this));
        reportList.setAdapter(reportPageAdapter);
        mineNetWork = new MineNetWork(this);
        GetDate();
        reportPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is the list from getTypes, so the element at position is a
                // ReportTypes; it travels as a Serializable extra together with IdStr.
                ReportsListModel.ReportTypes reportTypes = (ReportsListModel.ReportTypes) adapter.getData().get(position);
                Intent intent = new Intent(ReportPageActivity.this, ReportPageSecondActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("reportTypes", reportTypes);
                bundle.putString("IdStr", IdStr);
                intent.putExtras(bundle);
                // onActivityResult does not check this request code, so any RESULT_OK result
                // closes this page.
                startActivityForResult(intent, 109);
            }
        });
    }

    private void GetDate() {
        mineNetWork.GetReportsList(Type, new MyInterface.NetWorkInterfaceT() {
            @Override
            public void Success(Object boby) {
                ReportsListModel reportsListModel = (ReportsListModel) boby;
                // setNewData replaces the whole list, so a retry after an error shows only the
                // latest response and never duplicates rows.
                reportPageAdapter.setNewData(reportsListModel.getTypes());
                Contant.showContent(progressLayout);
            }

            @Override
            public void onError(Object boby) {
                // The error body is cast to String and shown in the progress layout with a retry
                // button.
                showError(3, "重试", ((String) boby));
            }
        });
    }

    @OnClick({R.id.head_back_view, R.id.home_to_search})
    void onClick(View view) {
        // Only the back view has a case; a tap on home_to_search reaches here but matches nothing.
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;

        }
    }

    public void showError(int type, String butError, String tvError) {
        progressLayout.showErrorView(type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Only the retry button acts: it puts the layout back into loading and re-runs
                    // the same fetch with the same Type.
                    case R.id.btn_try: {
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        GetDate();
                    }
                    break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The report was submitted on the second page, so close this one too
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
