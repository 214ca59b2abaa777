/*
 * Builds and fills the header of the find page: a banner carousel, a horizontal recommendation
 * list and a grid of hot-theme tags. The constructor inflates the header layout, binds its views,
 * adds it to the supplied list adapter, sets up the child adapters and wires the click handlers.
 * After that, setBanner, setRecommend and setHotTheme are called with server data. Each of them
 * shows its section or hides it when the data is empty. onDestroy clears the context, after which
 * those setters do nothing.
 */
package com.dordelio.post.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.home.FindFragmentAdpterNew;
import com.dordelio.post.adapter.home.FindRecommendAdpter;
import com.dordelio.post.adapter.home.FindsFragementTagsAdpter;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.model.LableField;
import com.dordelio.post.model.main.Banners;
import com.dordelio.post.model.main.Rememberations;
import com.dordelio.post.page.theme.ThemeListActivity;
import com.dordelio.post.page.theme.ThemePageActivity;
import com.dordelio.post.utils.BannerGlideImageLoader;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.decoration.ItemDecoration;
import com.dordelio.post.view.GridViewForScrollView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HPFindPagePresenterNew {
    /**
     * Null after onDestroy. The setters and most click wiring check it before touching views.
     */
    public Context mContext = null;
    @Bind(R.id.home_find_banner)
    Banner homeFindBanner;
    @Bind(R.id.recommend_title)
    TextView recommendTitle;
    @Bind(R.id.home_find_recommend)
    RecyclerView homeFindRecommend;
    @Bind(R.id.recommend_view)
    LinearLayout recommendView;
    @Bind(R.id.hot_theme_tv)
    TextView hotThemeTv;
    @Bind(R.id.hl_tv_more)
    TextView hlTvMore;
    @Bind(R.id.hl_tv_more_svg)
    IconFontTextview hlTvMoreSvg;
    @Bind(R.id.hl_hot_theme_view)
    LinearLayout hlHotThemeView;
    @Bind(R.id.hot_theme_view)
    RelativeLayout hotThemeView;
    /**
     * Backs the horizontal recommendation list. setRecommend replaces its data.
     */
    private FindRecommendAdpter findRecommendAdpter;
    FindsFragementTagsAdpter findsFragementTagsAdpter;
    /**
     * This presenter keeps its own copy. Banner click positions index into it, and setBanner
     * refills it in place.
     */
    private List<Banners> banners = new ArrayList<>();
    @Bind(R.id.hot_theme_grid)
    GridViewForScrollView hotThemeGrid;
    @Bind(R.id.find_theme_view)
    LinearLayout findThemeView;
    private LinearLayoutManager layoutManager;
    public HPFindPagePresenterNew(Context context, FindFragmentAdpterNew FindFragmentAdpterNew) {
        this.mContext = context;
        View FindPageFirstView = LayoutInflater.from(mContext).inflate(R.layout.fragment_hp_find_page_head_new, null);
        // Must run before any bound field is used; the binder fails if the layout lacks one of the
        // ids.
        ButterKnife.bind(this, FindPageFirstView);


        // The header becomes part of the caller's list, so this presenter never attaches it to a
        // parent itself.
        FindFragmentAdpterNew.addHeaderView(FindPageFirstView);

        // The loader must be set before setBanner calls start.
        homeFindBanner.setImageLoader(new BannerGlideImageLoader());

        findRecommendAdpter = new FindRecommendAdpter();

        layoutManager = new LinearLayoutManager(mContext);
        // Recommendations scroll sideways inside the vertically scrolling page.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeFindRecommend.addItemDecoration(new ItemDecoration(mContext, 7, 14));
        homeFindRecommend.setLayoutManager(layoutManager);
        homeFindRecommend.setAdapter(findRecommendAdpter);


        // The grid starts empty; setHotTheme supplies the tags.
        List<LableField> lableFields = new ArrayList<>();
        findsFragementTagsAdpter = new FindsFragementTagsAdpter(lableFields, mContext, 4);
        hotThemeGrid.setAdapter(findsFragementTagsAdpter);

        clickListener();
    }

    /**
     * 点击事件
     */
    private void clickListener() {
        // The recommendation and banner handlers are attached only when a context was supplied.
        // The hot-theme handler below is attached unconditionally.
        if (mContext != null) {
            findRecommendAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        // Items are Rememberations.Date because setRecommend feeds the adapter
                        // from Rememberations.getData. Each item's redirect type and URL decide
                        // the destination.
                        Rememberations.Date date = (Rememberations.Date) adapter.getData().get(position);
                        JumpCenter.jumepCenter(mContext, date.getRedirect().getUrl_type(), date.getRedirect().getUrl());
                    }
                }
            });

            homeFindBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The position indexes banners, which holds the items in the same order as the
                    // image URLs given to the banner.
                    if (!CommonUtils.isFastDoubleClick() && banners != null) {
                        JumpCenter.jumepCenter(mContext, banners.get(position).getRedirect().getUrl_type(), banners.get(position).getRedirect().getUrl());
                    }
                }
            });
        }
        hotThemeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(mContext, ThemeListActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Only clears the context. The views stay bound, but every later setter call becomes a no-op.
     */
    public void onDestroy() {
        this.mContext = null;
    }

    /**
     * 设置banner上的图片
     *
     * @param bannerses
     */
    public void setBanner(List<Banners> bannerses) {
        if (mContext != null) {
            if (bannerses != null && bannerses.size() > 0) {
                homeFindBanner.setVisibility(View.VISIBLE);
                // The list is cleared and refilled rather than replaced, so the click listener
                // created in the constructor sees the new items.
                banners.clear();
                banners.addAll(bannerses);
                List<String> UrlStr = new ArrayList<>();
                for (int i = 0; i < banners.size(); i++) {
                    // Builds the URL list in the same order as banners, so banner position i maps
                    // to banners.get(i).
                    UrlStr.add(banners.get(i).getCover_url());
                }
                homeFindBanner.setImages(UrlStr);
                //设置轮播时间
                homeFindBanner.setDelayTime(3000);
                //banner设置方法全部调用完毕时最后调用
                homeFindBanner.start();
            } else {
                // With no data the carousel is hidden and the earlier banners copy stays as it
                // was.
                homeFindBanner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置推荐
     *
     * @param recommend
     */
    public void setRecommend(Rememberations recommend) {
        if (mContext != null) {
            // A null or empty data list hides the whole recommendation section, including its
            // title.
            if (recommend.getData() != null && recommend.getData().size() > 0) {
                recommendView.setVisibility(View.VISIBLE);
                recommendTitle.setText(recommend.getTitle());
                // Replaces the adapter's data, and the item click handler reads that data on each
                // tap.
                findRecommendAdpter.setNewData(recommend.getData());
            } else {
                recommendView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置热门主题
     */
    public void setHotTheme(List<LableField> getTags) {
        if (mContext != null) {
            if (getTags != null && getTags.size() > 0) {
                findThemeView.setVisibility(View.VISIBLE);
                // notifyDataSetChanged makes the grid redraw with the tags just added.
                findsFragementTagsAdpter.addAllList(getTags);
                findsFragementTagsAdpter.notifyDataSetChanged();
            }else {
                findThemeView.setVisibility(View.GONE);
            }
            // The listener is replaced on each call and captures this call's list. A tapped
            // position therefore indexes the tags passed most recently, and their id and name go
            // to the theme page.
            hotThemeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        Intent intent = new Intent(mContext, ThemePageActivity.class);
                        intent.putExtra("tagId", getTags.get(position).getId());
                        intent.putExtra("tagName", getTags.get(position).getName());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }
}
