/*
 * Shows a home-screen page with three grids: categories, teams and works. It fills them from one
 * network call, and the same call runs again on pull-to-refresh and on the error view's retry
 * button. Views are injected by the generated ViewBinder and cleared in onDestroyView, so
 * asynchronous callbacks check for null views before touching them. The fragment's own menus,
 * teamItems and lookItems lists are what the item-click listeners index by position, so they are
 * refilled on every successful load. Taps on the search icon and the section headers open other
 * screens, with team and work headers following the redirect of the last loaded model.
 */
package com.dordelio.post.page.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.adapter.home.HomePageClassifyGirdAdpter;
import com.dordelio.post.adapter.home.HomePageLookForGirdAdpter;
import com.dordelio.post.base.BaseFragment;
import com.dordelio.post.base.BaseRequest;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.main.BaseRedirect;
import com.dordelio.post.model.main.Menu;
import com.dordelio.post.model.main.find.FindItem;
import com.dordelio.post.model.main.find.LookForPageModel;
import com.dordelio.post.page.publish.goods.GoodsPublishActivity;
import com.dordelio.post.page.search.GoodsClassifyActivity;
import com.dordelio.post.page.search.SearchActivity;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.GridViewForScrollView;
import com.dordelio.post.view.MyProgressLayout;

import java.util.ArrayList;
import java.util.List;

public class LookForPageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Assigned in onAttach, which Android calls before any view callback. initData passes it to
     * the request helper and all three adapters.
     */
    private Context mContext;
    @Override
    public void onAttach(Context context) {
        mContext=context;
        super.onAttach(context);
    }
    public LookForPageFragment() {
        // Required empty public constructor
    }
    public static LookForPageFragment newInstance(){
        return new LookForPageFragment();
    }
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.look_for_goods_hint)
    TextView lookForGoodsHint;
    @Bind(R.id.icon_back)
    IconFontTextview iconBack;
    @Bind(R.id.classify_grid)
    GridViewForScrollView classifyGrid;
    @Bind(R.id.look_for_team_hint)
    TextView lookForTeamHint;
    @Bind(R.id.team_icon_back)
    IconFontTextview teamIconBack;
    @Bind(R.id.team_grid)
    GridViewForScrollView teamGrid;
    @Bind(R.id.look_for_work_hint)
    TextView lookForWorkHint;
    @Bind(R.id.look_for_work_icon)
    IconFontTextview lookForWorkIcon;
    @Bind(R.id.look_for_work_grid)
    GridViewForScrollView lookForWorkGrid;
    @Bind(R.id.look_for_refreshLayout)
    SwipeRefreshLayout lookForRefreshLayout;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @Bind(R.id.look_for_work_more)
    TextView lookForWorkMore;
    @Bind(R.id.look_for_team_more)
    TextView lookForTeamMore;
    @Bind(R.id.to_goods_page)
    RelativeLayout toGoodsPage;
    @Bind(R.id.to_team_page)
    RelativeLayout toTeamPage;
    @Bind(R.id.to_work_page)
    RelativeLayout toWorkPage;
    public  BaseRequest baseRequest;
    HomePageClassifyGirdAdpter homePageClassifyGirdAdpter;
    HomePageLookForGirdAdpter teamForGirdAdpter;
    HomePageLookForGirdAdpter lookWorkForGirdAdpter;
    /**
     * Each list is given to its adapter in initData and indexed by grid position in the click
     * listeners. It must therefore hold the same items, in the same order, as the adapter shows.
     */
    public List<Menu> menus = new ArrayList<Menu>();
    public List<FindItem> teamItems = new ArrayList<FindItem>();
    public List<FindItem> lookItems = new ArrayList<FindItem>();
   /**
    * Starts as an empty model rather than null, so header taps before the first load reach the
    * getTeams/getWorks null checks instead of failing. A successful callback may overwrite it with
    * whatever object the request delivered.
    */
   private LookForPageModel lookForPageModel=new LookForPageModel();
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here and again in onCreateView assigns the same fields twice from the same view.
        // That is harmless because ButterKnife only overwrites the references.
        View view = inflater.inflate(R.layout.fragment_look_for_page, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData(){
        // Order matters: the adapters must exist before getDate, because its success callback
        // calls addAllDate and notifyDataSetChanged on them. The listeners are wired last, but
        // they only read the lists when the user taps.
        baseRequest=new BaseRequest(mContext);
        lookForRefreshLayout.setColorSchemeColors(Color.RED);
        lookForRefreshLayout.setOnRefreshListener(this);
        homePageClassifyGirdAdpter=new HomePageClassifyGirdAdpter(menus,mContext);
        teamForGirdAdpter=new HomePageLookForGirdAdpter(teamItems,mContext);
        lookWorkForGirdAdpter=new HomePageLookForGirdAdpter(lookItems,mContext);
        classifyGrid.setAdapter(homePageClassifyGirdAdpter);
        teamGrid.setAdapter(teamForGirdAdpter);
        lookForWorkGrid.setAdapter(lookWorkForGirdAdpter);
        getDate();
        onClikeLister();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound field is null. That is why the network callback and setRefreshing
        // test for null before using views that may already be gone.
        ButterKnife.unbind(this);
    }
    private void getDate() {
        // Called from initData, onRefresh and the retry button. Each call issues a fresh request,
        // and the callbacks below decide what the page shows.
        baseRequest.GetFindPageDate(new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                // The response can arrive after onDestroyView has cleared the bindings. A null
                // progressLayout means the view is gone, so nothing is updated.
                if(progressLayout==null){
                    return;
                }
                lookForPageModel= (LookForPageModel) boby;
               if(lookForPageModel!=null){
                   Contant.showContent(progressLayout);
                   // The lists are cleared before being refilled so a refresh replaces the items
                   // rather than appending duplicates. For example, 6 loaded menus followed by a
                   // refresh with 6 menus still leaves 6, not 12.
                   menus.clear();
                   menus.addAll(lookForPageModel.getMenus());
                   teamItems.clear();
                   teamItems.addAll(lookForPageModel.getTeams().getData());
                   lookItems.clear();
                   lookItems.addAll(lookForPageModel.getWorks().getData());
                   // Besides the fragment's lists, each adapter receives the same data through
                   // addAllDate. The section titles and "more" labels come from the teams and
                   // works blocks of the same model.
                   homePageClassifyGirdAdpter.addAllDate(lookForPageModel.getMenus());
                   teamForGirdAdpter.addAllDate(lookForPageModel.getTeams().getData());
                   lookWorkForGirdAdpter.addAllDate(lookForPageModel.getWorks().getData());
                   lookForWorkMore.setText(lookForPageModel.getWorks().getMore());
                   lookForWorkHint.setText(lookForPageModel.getWorks().getTitle());
                   lookForTeamMore.setText(lookForPageModel.getTeams().getMore());
                   lookForTeamHint.setText(lookForPageModel.getTeams().getTitle());
                   homePageClassifyGirdAdpter.notifyDataSetChanged();
                   teamForGirdAdpter.notifyDataSetChanged();
                   lookWorkForGirdAdpter.notifyDataSetChanged();
               }
                else {
                   // boby is null here, so it cannot be dereferenced
                   showError(false,3,"重试",String.valueOf(boby));
               }
            }

            @Override
            public void onError(Object boby) {
                // Unlike the success path, this dereferences the error object directly to build
                // the message. The retry label and type 3 match the null-response branch.
                showError(false,3,"重试",boby.toString());
            }

            @Override
            public void onFinsh() {
                // Runs after either outcome to stop the pull-to-refresh spinner.
                LookForPageFragment.this.setRefreshing(false);
            }
        });
    }
    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        // The error view's button handler only acts on R.id.btn_try. Tapping it shows the loading
        // state and calls getDate again, which restarts the whole cycle.
        progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_try:
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        getDate();
                        break;
                    default:
                        break;
                }
            }
        });
    }
    @Override
    public void onRefresh() {
        getDate();
    }

    public void setRefreshing(final boolean refreshing) {
        if(lookForRefreshLayout!=null){
            // The change is posted to the layout's message queue instead of being applied
            // directly. The second null check inside run covers the view being unbound between
            // posting and running.
            lookForRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (lookForRefreshLayout!= null) {
                        lookForRefreshLayout.setRefreshing(refreshing);
                    }
                }
            });
        }

    }
    /**
     * All three listeners skip a tap that CommonUtils.isFastDoubleClick reports as too quick. They
     * look up the tapped item in the fragment's list at the same position.
     */
    public void onClikeLister(){
        classifyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(!CommonUtils.isFastDoubleClick()){
                    switch (menus.get(position).getId()){
                        // Menu id 0 opens goods publishing, but only when Contant.getAuthStr
                        // returns a non-empty string. Otherwise the user is sent through
                        // JumpCenter.judgeJumeLogin.
                        case 0:
                            if(StringUtils.isEmpty(Contant.getAuthStr(getActivity()))){
                                JumpCenter.judgeJumeLogin(getActivity());
                            }
                            else{
                                Intent intent=new Intent(getActivity(),GoodsPublishActivity.class);
                                startActivity(intent);
                            }
                            break;
                            // Every other menu id opens the category screen, with the menu's id as
                            // "category_id" and its name as "name".
                            default:
                                Intent intent=new Intent(getActivity(),GoodsClassifyActivity.class);
                                intent.putExtra("category_id",menus.get(position).getId());
                                intent.putExtra("name",menus.get(position).getName());
                                startActivity(intent);
                                break;
                    }
                }
            }
        });
        lookForWorkGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(!CommonUtils.isFastDoubleClick()){
                    // Items of type 1 jump with code 11; every other type jumps with code 12. Both
                    // pass the item's id.
                    if(lookItems.get(position).getType()==1){
                                JumpCenter.jumepCenter(getActivity(),11,lookItems.get(position).getId());
                    }else{
                                JumpCenter.jumepCenter(getActivity(),12,lookItems.get(position).getId());
                    }
                }

            }
        });
        teamGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if(!CommonUtils.isFastDoubleClick()){
                    if(teamItems.get(position).getType()==1){
                                JumpCenter.jumepCenter(getActivity(),11,teamItems.get(position).getId());
                    }else{
                                JumpCenter.jumepCenter(getActivity(),12,teamItems.get(position).getId());
                    }
                }

            }
        });
    }

    /**
     * Handles the search icon and the three section headers, behind the same fast-double-click
     * check as the grids.
     */
    @OnClick({R.id.home_to_search, R.id.to_goods_page, R.id.to_team_page, R.id.to_work_page})
    void onClick(View view) {
        if(!CommonUtils.isFastDoubleClick()){
            switch (view.getId()) {
                case R.id.home_to_search:
                    Intent intent=new Intent(getActivity(),SearchActivity.class);
                    // The extra is passed as the string "2", not an int, so the receiving screen
                    // must read it as a string.
                    intent.putExtra("searchWho",2+"");
                    startActivity(intent);
                    break;
                case R.id.to_goods_page:
                    Intent intent1=new Intent(getActivity(),GoodsPageActivity.class);
                    startActivity(intent1);
                    break;
                case R.id.to_team_page:
                    // Each link in the chain is checked because a load may have replaced the model
                    // with null or with one lacking teams or a redirect. In that case the tap does
                    // nothing; otherwise it jumps with the redirect's url_type and url.
                    if(lookForPageModel!=null&&lookForPageModel.getTeams()!=null&&lookForPageModel.getTeams().getRedirect()!=null){
                        BaseRedirect redirect=lookForPageModel.getTeams().getRedirect();
                        JumpCenter.jumepCenter(getActivity(),redirect.getUrl_type(),redirect.getUrl());
                    }
                    break;
                case R.id.to_work_page:
                    if(lookForPageModel!=null&&lookForPageModel.getWorks()!=null&&lookForPageModel.getWorks().getRedirect()!=null){
                        BaseRedirect redirect=lookForPageModel.getWorks().getRedirect();
                        JumpCenter.jumepCenter(getActivity(),redirect.getUrl_type(),redirect.getUrl());
                    }
                    break;
            }
        }

    }
}
