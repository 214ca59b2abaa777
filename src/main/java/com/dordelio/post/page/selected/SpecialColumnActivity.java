/*
 * Shows one special column as a paged list of shares under a header with a cover image, title and
 * description, with pull-to-refresh and load-more. initDate sets up the adapter and header and
 * then loads the first page. getDate is the single loader for refresh, load-more and retry.
 * pageNum is shared state: refresh resets it to 1, and each page that returns shares advances it.
 * A stale reply is dropped if pageNum changed while it was in flight. Page 1 also fills the
 * header, the head-image redirect and the share popup.
 */
package com.dordelio.post.page.selected;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.home.SpecialColumnAdpter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.main.BaseRedirect;
import com.dordelio.post.model.main.Shares;
import com.dordelio.post.model.speical.SpecialColumnModel;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.VerticalItemDecoration;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.utils.share.RecyclerSelectPopupWindow;
import com.dordelio.post.view.MyProgressLayout;

public class SpecialColumnActivity extends BaseActivity implements
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


  @Bind(R.id.special_column_recycler)
  RecyclerView specialColumnRecycler;
  @Bind(R.id.special_column_refresh_layout)
  SwipeRefreshLayout specialColumnRefreshLayout;
  @Bind(R.id.special_back)
  FrameLayout specialBack;
  @Bind(R.id.special_more_but)
  FrameLayout specialMoreBut;
  @Bind(R.id.progressLayout)
  MyProgressLayout progressLayout;
  /**
   * Read from the intent extra as-is and sent with every page request, as well as to the share
   * popup.
   */
  private String specialId;
  private SpecialColumnAdpter specialColumnAdpter;
  View SpeciaPageHead;
  ImageView specialHeadImg;
  TextView specialHeadTitle;
  TextView specialHeadDec;
  RelativeLayout specialRlView;
  RecyclerSelectPopupWindow recyclerSelectPopupWindow;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_special_column);
    ButterKnife.bind(this);
  }

  @Override
  public void initDate() {
    specialId = getIntent().getStringExtra("specialId");
    specialRequest = new SpecialRequest(this);
    recyclerSelectPopupWindow = new RecyclerSelectPopupWindow(this, true, null);
    specialColumnAdpter = new SpecialColumnAdpter();
    // With false, the adapter replays its item animation every time an item appears, not only the
    // first time.
    specialColumnAdpter.isFirstOnly(false);
    specialColumnRefreshLayout.setColorSchemeColors(Color.RED);
    specialColumnRefreshLayout.setOnRefreshListener(this);
    specialColumnRecycler.setLayoutManager(new LinearLayoutManager(this));
    specialColumnAdpter.setOnLoadMoreListener(this, specialColumnRecycler);
    specialColumnRecycler.addItemDecoration(new VerticalItemDecoration(this, 1));
    // Shows the spinner while the first page loads; the request's onFinsh clears it.
    setRefreshing(true);
    specialColumnRecycler.setAdapter(specialColumnAdpter);

    SpeciaPageHead = LayoutInflater.from(this).inflate(R.layout.activity_special_head_view, null);
    specialHeadImg = (ImageView) SpeciaPageHead.findViewById(R.id.special_head_img);
    specialHeadTitle = (TextView) SpeciaPageHead.findViewById(R.id.special_head_title);
    specialHeadDec = (TextView) SpeciaPageHead.findViewById(R.id.special_head_dec);
    specialRlView = (RelativeLayout) SpeciaPageHead.findViewById(R.id.special_img_view);

    // header image spans the screen width at a 16:9 ratio
    ViewGroup.LayoutParams params = specialRlView.getLayoutParams();
    params.width = ToolUtil.getScreenWidth(getApplicationContext());
    // Dividing before multiplying truncates: a 1080-pixel width gives 67 * 9 = 603, not 607.
    params.height = (params.width / 16) * 9;
    specialRlView.setLayoutParams(params);
    // Added through the adapter so it scrolls with the list; the item click position excludes the
    // header, which is why getData().get(position) lines up.
    specialColumnAdpter.addHeaderView(SpeciaPageHead);

    // Called last because the reply writes into the adapter and header views created above.
    getDate();
    myOnClick();
  }


  /**
   * Starts as an empty redirect and is replaced on each first-page load; the replacement can be
   * null, which the click guard checks.
   */
  BaseRedirect HeadImageRed = new BaseRedirect();

  public void myOnClick() {
    specialHeadImg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (HeadImageRed != null) {
          JumpCenter.jumepCenter(SpecialColumnActivity.this, HeadImageRed.getUrl_type(), HeadImageRed.getUrl());
        }
      }
    });
    specialColumnAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Shares Shares = (Shares) adapter.getData().get(position);
        // Type 1 jumps with code 11; any other value, including 0, goes to code 12.
        if (Shares.getType() == 1) {
          JumpCenter.jumepCenter(SpecialColumnActivity.this, 11, Shares.getId());
        } else {
          JumpCenter.jumepCenter(SpecialColumnActivity.this, 12, Shares.getId());
        }
      }
    });
  }

  SpecialRequest specialRequest;
  /**
   * Next page to request: it starts at 1, refresh resets it, and it advances only when a page
   * returns shares.
   */
  int pageNum = 1;

  @Override
  public void onRefresh() {
    pageNum = 1;
    getDate();
  }

  @Override
  public void onLoadMoreRequested() {
    // No increment here, because pageNum already points past the last page that returned shares.
    getDate();
  }


  public void getDate() {
    // Example: a load-more for page 3 is in flight when pull-to-refresh sets pageNum to 1. The
    // page-3 reply sees 3 != 1 and returns, so it cannot append to the refreshed list.
    final int requestPage = pageNum;
    specialRequest.GetSpecialColumn(pageNum, specialId, new MyInterface.NetWorkInterface() {
      @Override
      public void Success(Object boby) {
        if (requestPage != pageNum) {
          return;
        }
        SpecialColumnModel SpecialColumn = (SpecialColumnModel) boby;

        if (SpecialColumn != null && SpecialColumn.getColumn() != null) {
          Contant.showContent(progressLayout);
          SpecialColumnModel.Column columnModel = SpecialColumn.getColumn();
          // Header content, the redirect and share info come only from the first page.
          if (pageNum == 1) {
            HeadImageRed = columnModel.getRedirect();
            recyclerSelectPopupWindow.setShareInfo(columnModel.getShare(),"6",specialId);
            GlideLoader.load(SpecialColumnActivity.this, specialHeadImg, columnModel.getCover_url());
            specialHeadTitle.setText(columnModel.getTitle());
            if (StringUtils.isEmpty(columnModel.getDescription())) {
              specialHeadDec.setVisibility(View.GONE);
            } else {
              specialHeadDec.setVisibility(View.VISIBLE);
              specialHeadDec.setText(columnModel.getDescription());
            }
          }


          // A missing or empty share list ends load-more and leaves pageNum unchanged, so later
          // requests ask for the same page.
          if ((columnModel.getShares() != null && columnModel.getShares().size() > 0)) {
            if (pageNum == 1) {
              // Page 1 replaces the list, so a refresh discards earlier pages; later pages append.
              specialColumnAdpter.setNewData(columnModel.getShares());
            } else {
              specialColumnAdpter.addData(columnModel.getShares());
            }
            pageNum++;
            specialColumnAdpter.loadMoreComplete();
          } else {
            specialColumnAdpter.loadMoreEnd();
          }
        } else {
          // A missing body or column shows the error view only on the first page; later pages just
          // end load-more.
          if (pageNum == 1) {
            showError(true, 3, "重试", "网络请求成功");

          }
          specialColumnAdpter.loadMoreEnd();

        }
      }

      @Override
      public void onError(Object boby) {
        // Any failure shows the full error view, even during load-more. It also marks load-more as
        // failed so the adapter can offer another attempt.
        showError(true, 3, "重试", boby.toString());
        specialColumnAdpter.loadMoreFail();
      }

      @Override
      public void onFinsh() {
        setRefreshing(false);
      }
    });
  }

  public void setRefreshing(final boolean refreshing) {
    // Posting runs the change on the view's queue rather than immediately, so the call from
    // initDate and the calls from network callbacks are applied the same way.
    specialColumnRefreshLayout.post(new Runnable() {
      @Override
      public void run() {
        specialColumnRefreshLayout.setRefreshing(refreshing);
      }
    });

  }

  public void showError(boolean isHasBack, int mode, String butError, String tvError) {
    // Skips the error view when the layout is unbound or the activity is already destroyed, since
    // replies can arrive after the screen closes.
    if (progressLayout != null && !isDestroyed()) {
      progressLayout.showErrorView(isHasBack, mode, butError, tvError, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          switch (v.getId()) {
            case R.id.btn_try:
              // Retry reloads whatever page pageNum currently names, which is page 1 if nothing
              // has loaded yet.
              Contant.showReload(progressLayout);
              progressLayout.showLoading();
              getDate();
              break;
            case R.id.erro_back:
              onBackPressed();
              break;
          }
        }
      });
    }
  }

  @OnClick({R.id.special_back, R.id.special_more_but})
  void onClick(View view) {
    // A second guard on top of the binder's debouncing, so a quick double tap cannot open the
    // popup or go back twice.
    if (!CommonUtils.isFastDoubleClick()) {
      switch (view.getId()) {
        case R.id.special_back:
          onBackPressed();
          break;
        case R.id.special_more_but:
          recyclerSelectPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
          break;
      }
    }
  }
}
