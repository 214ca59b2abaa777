/*
 * Shows the user's collected shares as a paged, pull-to-refresh list, with a header that switches
 * between two sort orders. initDate builds the adapter, header and listeners and fetches the first
 * page. Refresh, load-more, the sort toggle and the error view's retry all funnel into
 * getShareList, which sends the current sortStr and pageNum to MineNetWork. pageNum advances only
 * after a non-empty page arrives, and requestSeq lets each network callback tell whether it
 * belongs to the newest request.
 */
package com.dordelio.post.page.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.mime.MyShareCollectionAdpter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.mine.MyShareCollectionMolde;
import com.dordelio.post.page.mine.network.MineNetWork;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.CustomLoadMoreView;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.CustomProgressDialog;
import com.dordelio.post.view.MyProgressLayout;

public class MyShareCollectionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * Bound fields are left package-private so the binder in this package can assign them; they
     * stay null until ButterKnife.bind runs.
     */
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.classification_recycler)
    RecyclerView classificationRecycler;
    @Bind(R.id.classification_refresh)
    SwipeRefreshLayout classificationRefresh;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    MyShareCollectionAdpter myShareCollectionAdpter;
    MineNetWork mineNetWork;

    private LinearLayout headViewSort;

    private TextView headViewTv;

    /**
     * Next page to request, starting at 1; a refresh or sort change resets it to 1.
     */
    private int pageNum=1;

    /**
     * Counter bumped by each getShareList call; a callback compares its captured value with this
     * to discard stale responses.
     */
    private int requestSeq;

    /**
     * Sort key sent with every request; it starts at the second entry of
     * BottomString.sortShareName and is swapped by the header toggle.
     */
    private String sortStr= BottomString.sortShareName[1];
     CustomProgressDialog customProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_share_collection);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        headTitle.setText("我收藏的分享");
        customProgressDialog=new CustomProgressDialog(this);
        mineNetWork = new MineNetWork(this);
        myShareCollectionAdpter = new MyShareCollectionAdpter();

        classificationRecycler.setLayoutManager(new LinearLayoutManager(this));

        myShareCollectionAdpter.isFirstOnly(false);

        classificationRefresh.setColorSchemeColors(Color.RED);
        classificationRefresh.setOnRefreshListener(this);
        myShareCollectionAdpter.setOnLoadMoreListener(this, classificationRecycler);
        myShareCollectionAdpter.setLoadMoreView(new CustomLoadMoreView(0));

        classificationRecycler.setAdapter(myShareCollectionAdpter);
        View headView = LayoutInflater.from(this).inflate(R.layout.my_share_collection_head, null);
        headViewSort = (LinearLayout) headView.findViewById(R.id.head_view_sort);
        headViewTv = (TextView) headView.findViewById(R.id.head_view_tv);
        myShareCollectionAdpter.addHeaderView(headView);

        getShareList();

        // Toggles the sort order and reloads from the first page
        headViewSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label names the current order. If it reads "最近看过", the toggle switches to
                // the first sort key and relabels to "最近添加"; any other text, including the
                // layout's initial one, selects the second key.
                if("最近看过".equals(headViewTv.getText()+"")){
                    sortStr=BottomString.sortShareName[0];
                    headViewTv.setText("最近添加");
                }else {
                    sortStr=BottomString.sortShareName[1];
                    headViewTv.setText("最近看过");
                }

                // A sort change restarts at page 1 so the response replaces the list instead of
                // being appended to it.
                customProgressDialog.baseViewLoadingshow();
                pageNum=1;
                getShareList();

            }
        });
        myShareCollectionAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (! CommonUtils.isFastDoubleClick()) {
                    MyShareCollectionMolde.Collection collection=(MyShareCollectionMolde.Collection) adapter.getData().get(position);

                    // Type 1 opens JumpCenter target 11 with the item's id; every other type opens
                    // target 12.
                    if (collection.getType()==1){
                        JumpCenter.jumepCenter(MyShareCollectionActivity.this,11,collection.getId());
                    } else { JumpCenter.jumepCenter(MyShareCollectionActivity.this,12,collection.getId());}

                }
            }
        });


    }



    private void getShareList(){
        // Only the latest request is applied; responses to requests started earlier are ignored.
        final int seq=++requestSeq;
        mineNetWork.getShareCollection(sortStr,pageNum,new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                if (seq!=requestSeq){return;}
                MyShareCollectionMolde myShareCollectionMolde=(MyShareCollectionMolde) boby;
                // A non-empty page replaces the list when it is page 1 and is appended otherwise,
                // then pageNum advances. For example, a first load moves pageNum from 1 to 2, so
                // the next load-more asks for page 2.
                if (myShareCollectionMolde.getCollections()!=null&&myShareCollectionMolde.getCollections().size()>0){
                    if (pageNum==1){
                        myShareCollectionAdpter.setNewData(myShareCollectionMolde.getCollections());
                    }else { myShareCollectionAdpter.addData(myShareCollectionMolde.getCollections());}

                    myShareCollectionAdpter.loadMoreComplete();

                    pageNum++;

                    Contant.showContent(progressLayout);
                }else {
                    // An empty result on page 1 shows the error view with a retry button and a
                    // no-data message; on later pages it only tells the adapter there is nothing
                    // more to load.
                    if (pageNum==1){showError(false,3,"重试","一条数据都没有");}
                    myShareCollectionAdpter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Object boby) {
                if (seq!=requestSeq){return;}
                // A failure on page 1 replaces the content with the error view, using the returned
                // text or a default message when that text is empty. pageNum is left unchanged, so
                // the next attempt requests the same page.
                if (pageNum==1){ showError(false,3,"重试",StringUtils.isEmpty((String)boby)?"网络请求失败":(String)boby);}
                myShareCollectionAdpter.loadMoreFail();

            }

            @Override
            public void onFinsh() {
                if (seq!=requestSeq){return;}
                setRefreshing(false);
                customProgressDialog.baseViewLoadingdismiss();

            }
        });

    }



    @Override
    public void onRefresh() {
        pageNum=1;
        getShareList();

    }



    @Override
    public void onLoadMoreRequested() {
        getShareList();
    }

    @OnClick({R.id.head_back_view})
    void onClick(View view){
        if (! CommonUtils.isFastDoubleClick()) {
            switch (view.getId()){
                case R.id.head_back_view:
                    onBackPressed();
                    break;
            }
        }
    }
    /**
     * Does nothing when progressLayout is null. The retry button shows loading and calls
     * getShareList without touching pageNum, which is 1 whenever this view is shown.
     */
    public void showError(boolean isHasBack, int type, String butError, String tvError){
        if (progressLayout!=null){
            progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_try:
                            Contant.showReload(progressLayout);
                            progressLayout.showLoading();
                            getShareList();
                            break;
                        default:
                            break;
                    }
                }
            });

        }

    }

    /**
     * Posts the change to the view's message queue and checks the field again when the Runnable
     * runs, because it can be cleared in between.
     */
    public void setRefreshing(final boolean refreshing){
        if (classificationRefresh!=null){
            classificationRefresh.post(new Runnable() {
                @Override
                public void run() {
                    if (classificationRefresh!=null){
                        classificationRefresh.setRefreshing(refreshing);
                    }

                }
            });}
    }
}
