/*
 * Shows one tag's theme page: a header with the tag's cover, counts and description over two tab
 * fragments, a collapsing toolbar, pull-to-refresh and entry points for publishing a video under
 * the tag. initDate reads tagName and tagId from the intent, sizes the header, wires the refresh
 * layout, app bar listeners and pager, then calls getThemeDate, whose callback fills the header
 * and stores themeTagsModel. Two app bar offset listeners share state with the rest of the class:
 * one sets isCanRefresh and toggles the refresh layout, the other fades the toolbar and shows the
 * title. onActivityResult chains picker, trimmer and camera results into PublishVideoActivity,
 * passing the loaded tag name as the label.
 */
package com.dordelio.post.page.theme;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lzy.imagepicker.ImagePicker;
import com.dordelio.post.R;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.speical.ThemeTagsModel;
import com.dordelio.post.page.mine.personal.BaseFragmentAdapter;
import com.dordelio.post.page.publish.video.PublishVideoActivity;
import com.dordelio.post.page.publish.video.TrimmerActivity;
import com.dordelio.post.page.theme.network.ThemeRequest;
import com.dordelio.post.utils.GetFirstFrame;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.ViewUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.utils.publishwindow.SelectPopupWindow;
import com.dordelio.post.utils.share.RecyclerSelectPopupWindow;
import com.dordelio.post.view.MyProgressLayout;

import io.github.memfis19.annca.Annca;
import io.github.memfis19.annca.internal.configuration.AnncaConfiguration;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ThemePageActivity extends BaseActivity implements  SwipeRefreshLayout.OnRefreshListener{

    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.theme_tabs)
    TabLayout themeTabs;
    @Bind(R.id.personal_appbarlayout)
    AppBarLayout personalAppbarlayout;
    @Bind(R.id.theme_tabs_view_pager)
    ViewPager themeTabsViewPager;
    @Bind(R.id.all_theme_refreshLayout)
    SwipeRefreshLayout allThemeRefreshLayout;
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;
    @Bind(R.id.theme_head_img)
    ImageView themeHeadImg;
    @Bind(R.id.theme_help_tv)
    TextView themeHelpTv;
    @Bind(R.id.join_in_num_tv)
    TextView joinInNumTv;
    @Bind(R.id.share_num_tv)
    TextView shareNumTv;
    @Bind(R.id.theme_img)
    ImageView themeImg;
    @Bind(R.id.theme_title)
    TextView themeTitle;
    @Bind(R.id.theme_dec)
    TextView themeDec;
    @Bind(R.id.rl_head_view)
    RelativeLayout rlHeadView;
    @Bind(R.id.publsh_img)
    ImageView publshImg;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Tab titles, in the same order as the fragments added in setupViewPager; BaseFragmentAdapter
     * receives both.
     */
    String[] titles = {"全部", "附近"};
    private List<Fragment> mFragments;

    AllThemeFrament allThemeFrament;
    NearbyThemeFrament nearbyThemeFrament;
    private int type = 0;
    SelectPopupWindow selectPopupWindow;
    private boolean isCanRefresh = true;
    /**
     * tagId keys the header request in getThemeDate and is also read by the fragments through
     * getTagid.
     */
    String tagName, tagId;
    private ThemeRequest themeRequest;
    /**
     * Pixel height of the header, set in initDate and read by the offset listener to decide when
     * the title appears.
     */
    private int themeHeadHeight = 0;
    RecyclerSelectPopupWindow recyclerSelectPopupWindow;
    /**
     * Starts as an empty model, so onClick and onActivityResult can call getTag() before the
     * request returns; they check it for null.
     */
    ThemeTagsModel themeTagsModel=new ThemeTagsModel();
    private GetFirstFrame getFirstFrame ;
    private String UploadVideoPath ="";
    private String UploadVideoImgPath="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound here, so initDate and everything it calls may use the bound fields only
        // after onCreate has run.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_total_page);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        // tagName fills the titles at once, so the page is labelled before the request replaces
        // them with the server's name.
        tagName = getIntent().getStringExtra("tagName");
        tagId = getIntent().getStringExtra("tagId");
        themeRequest = new ThemeRequest(this);
        homeToSearch.setText(R.string.details_more_icon);
        if (!StringUtils.isEmpty(tagName)) {
            headTitle.setText("#" + tagName);
            themeTitle.setText("#" + tagName);
        }
        selectPopupWindow = new SelectPopupWindow(this);
        selectPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getFirstFrame = new GetFirstFrame(this);
        recyclerSelectPopupWindow = new RecyclerSelectPopupWindow(this, true, null);
        // Header is as wide as the screen with a 16:9 aspect ratio
        ViewGroup.LayoutParams layoutParams = rlHeadView.getLayoutParams();
        layoutParams.width = ToolUtil.getScreenWidth(getApplicationContext());
        // Integer division happens before multiplying: with a 1080 px screen, 1080 / 16 = 67, and
        // 67 * 9 = 603, not 607.5.
        layoutParams.height = layoutParams.width / 16 * 9;
        themeHeadHeight = layoutParams.height;
        rlHeadView.setLayoutParams(layoutParams);
        // Registers the refresh gate before setupViewPager adds the toolbar listener, so both
        // react to every app bar offset.
        setIsCanonRefresh();
        allThemeRefreshLayout.setProgressViewOffset(true, -20, 100);
        allThemeRefreshLayout.setColorSchemeColors(Color.RED);
        allThemeRefreshLayout.setOnRefreshListener(this);
        setSupportActionBar(toolbar);
        // The adapter must be on the pager before setupWithViewPager so the tabs take their titles
        // from it, and the tabs must exist before setUpIndicatorWidth restyles them.
        setupViewPager(themeTabsViewPager);
        themeTabs.setupWithViewPager(themeTabsViewPager);
        setUpIndicatorWidth(themeTabs, 20, 20);
        getThemeDate();
    }

    private void setupViewPager(ViewPager viewPager) {
        mFragments = new ArrayList<>();
        allThemeFrament = AllThemeFrament.newInstance();
        nearbyThemeFrament = NearbyThemeFrament.newInstance();
        mFragments.add(allThemeFrament);
        mFragments.add(nearbyThemeFrament);
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), mFragments, titles);
        viewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both fragments alive, so onRefresh can reach both
        // instances.
        viewPager.setOffscreenPageLimit(2);
        // Fade in the toolbar background while collapsing; show the title once the header is scrolled away
        personalAppbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The fraction is the offset over the full scroll range: with offset -150 and
                // range 300 the toolbar colour gets half its alpha, and at full collapse it
                // reaches the colour's own alpha.
                toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.colorPrimary),
                        Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                // The title appears only once the scroll passes the header height plus 6dp, for
                // example 603 + 18 = 621 px at density 3, so it shows when the header is gone.
                if (Math.abs(verticalOffset * 1.0f / (themeHeadHeight + ToolUtil.dip2px(ThemePageActivity.this, 6))) >= 1) {
                    headTitle.setVisibility(View.VISIBLE);
                } else {
                    headTitle.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Public accessor for the tag id, which code outside this class reads.
     */
    public String getTagid(){
        return tagId;
    }

    @OnClick({R.id.head_back_view, R.id.publsh_img, R.id.home_to_search})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
            case R.id.publsh_img:
                // Sets the tag name as the popup's label when the header request has supplied one,
                // before the popup is shown.
                if (themeTagsModel.getTag()!=null&&!StringUtils.isEmpty(themeTagsModel.getTag().getName())){
                    selectPopupWindow.setLabel(themeTagsModel.getTag().getName(),true);
                }
                // The publish popup opens only when JumpCenter.JumeLogin returns false; otherwise
                // nothing is shown here.
                if (!JumpCenter.JumeLogin(ThemePageActivity.this)) {
                    selectPopupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.home_to_search:
                recyclerSelectPopupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }


    /**
     * Keeps the colour's RGB and scales only its alpha: alpha 255 with fraction 0.5 gives (int)
     * 127.5 = 127, and fraction 0 makes it fully transparent.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    // Pull-to-refresh is only allowed while the app bar is fully expanded
    private void setIsCanonRefresh() {
        personalAppbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded; any negative value means it
                // is partly collapsed.
                if (verticalOffset >= 0) {
                    allThemeRefreshLayout.setEnabled(true);
                    isCanRefresh = true;
                } else {
                    isCanRefresh = false;
                    // A refresh already under way is not disabled mid-spin; setRefreshing disables
                    // the layout once the spinner stops, if the bar is still collapsed.
                    if (!allThemeRefreshLayout.isRefreshing()) {
                        allThemeRefreshLayout.setEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reloads the header and asks both tab fragments to reload; the spinner is stopped by
        // setRefreshing(false) when the header request finishes.
        getThemeDate();
        if (allThemeFrament!=null){
            allThemeFrament.onRefresh();
        }
        if (nearbyThemeFrament!=null){
            nearbyThemeFrament.onRefresh();
        }

    }

    /**
     * Posting to the view queues the change behind any pending layout pass, and the second null
     * check runs when the post executes.
     */
    public void setRefreshing(final boolean refreshing) {
        if (allThemeRefreshLayout != null) {
            allThemeRefreshLayout.post(new Runnable() {

                @Override
                public void run() {
                    if (allThemeRefreshLayout != null) {
                        allThemeRefreshLayout.setRefreshing(refreshing);
                        // Applies the disable that the offset listener skipped while a refresh was
                        // still running.
                        if (!isCanRefresh) {
                            allThemeRefreshLayout.setEnabled(false);
                        }
                    }
                }
            });
        }
    }



    // Reaches TabLayout's internal tab strip by reflection to set the margins of each tab
    private void setUpIndicatorWidth(TabLayout tabLayout, int marginLeft, int marginRight) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            // Reads a private field of the support TabLayout by name; if it is absent, the stack
            // trace is printed and tabStrip stays null.
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
            tabStrip.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            LinearLayout layout = null;
            if (tabStrip != null) {
                layout = (LinearLayout) tabStrip.get(tabLayout);
            }
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 makes each tab take an equal share of the strip, so two
                // tabs each get half the width minus their margins.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                // setMarginStart and setMarginEnd exist only from API 17, so older devices keep
                // the equal widths without margins.
                if (Build.VERSION.SDK_INT >= 17) {
                    params.setMarginStart(ViewUtils.dpToPx(this, marginLeft));
                    params.setMarginEnd(ViewUtils.dpToPx(this, marginRight));
                }
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void getThemeDate() {
        // The callback runs Success or onError, and then onFinsh is the step that shows the
        // content and stops the spinner.
        themeRequest.getThemeTags(tagId, new MyInterface.NetWorkInterface() {
            @Override
            public void Success(Object boby) {
                themeTagsModel = (ThemeTagsModel) boby;
                // Stops before touching views if the activity is gone or the response has no tag;
                // the model is stored in either case.
                if (isDestroyed() || themeTagsModel.getTag() == null) {
                    return;
                }
                ThemeTagsModel.ThemeTag themeTag = themeTagsModel.getTag();
                GlideLoader.load(ThemePageActivity.this, themeHeadImg, themeTag.getCover_url());
                GlideLoader.load(ThemePageActivity.this, themeImg, themeTag.getCover_url());
                // Passes the tag's share data to the share popup opened by the search button.
                recyclerSelectPopupWindow.setShareInfo(themeTag.getShare(), "8", tagId);
                headTitle.setText("#" + themeTag.getName());
                themeTitle.setText("#" + themeTag.getName());
                // Counts of zero or less hide the text instead of showing a zero count; the share
                // count below follows the same rule.
                if (themeTag.getUser_count() <= 0) {
                    joinInNumTv.setVisibility(View.GONE);
                } else {
                    joinInNumTv.setVisibility(View.VISIBLE);
                    joinInNumTv.setText("共" + themeTag.getUser_count() + "人参与");
                }
                if (themeTag.getShare_count() <= 0) {
                    shareNumTv.setVisibility(View.GONE);
                } else {
                    shareNumTv.setVisibility(View.VISIBLE);
                    shareNumTv.setText(themeTag.getShare_count() + "条分享");
                }
                if (StringUtils.isEmpty(themeTag.getDescription())) {
                    themeDec.setVisibility(View.GONE);
                } else {
                    themeDec.setVisibility(View.VISIBLE);
                    themeDec.setText(themeTag.getDescription());
                }
            }

            @Override
            public void onError(Object boby) {
                MyToast.showToast(ThemePageActivity.this, (String) boby);
            }

            @Override
            public void onFinsh() {
                Contant.showContent(progressLayout);
                setRefreshing(false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode,  int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked video goes to the trimmer first, unless it is shorter than one second
        if (resultCode ==ImagePicker.RESULT_CODE_VIDEO){
            // The duration extra defaults to 0 when missing, so a result without it is treated as
            // too short and gets the toast.
            long duration=data.getLongExtra("duration",0);
            String videoPath=data.getStringExtra("videoPath");
            if (duration<1000){
                MyToast.showToast(ThemePageActivity.this,"视频时长最少为一秒");
            }else{
                Intent intent=new Intent(ThemePageActivity.this,TrimmerActivity.class);
                intent.putExtra("duration",duration);
                intent.putExtra("EXTRA_VIDEO_PATH",videoPath);
                // The trimmer's result returns here under RESULT_CODE_VIDEO_EDIT with the trimmed
                // path and thumbnail.
                startActivityForResult(intent,ResultCode.RESULT_CODE_VIDEO_EDIT);
            }
        }
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // Result of the camera started under POWER_PAGE; the thumbnail is taken from the
                // recorded file through getFirstFrame.
                case ResultCode.CAPTURE_MEDIA:
                    if (data != null) {
                        UploadVideoPath = data
                                .getStringExtra("io.memfis19.annca.camera_video_file_path");
                        UploadVideoImgPath=getFirstFrame.GetImagePath(data
                                .getStringExtra("io.memfis19.annca.camera_video_file_path") + "");
                        Intent postintent = new Intent(
                                ThemePageActivity.this,
                                PublishVideoActivity.class);
                        postintent.putExtra("UploadVideoPath", UploadVideoPath);
                        postintent.putExtra("UploadVideoImgPath", UploadVideoImgPath);
                        // Every route into PublishVideoActivity sets ishasLabel to true, and adds
                        // Label only once the header request has supplied a tag name.
                        postintent.putExtra("ishasLabel",true);
                        if (themeTagsModel.getTag()!=null&&!StringUtils.isEmpty(themeTagsModel.getTag().getName())){
                            postintent.putExtra("Label",themeTagsModel.getTag().getName());
                        }
                        startActivity(postintent);
                    }
                    break;
                case ResultCode.RESULT_CODE_VIDEO_EDIT: {
                    // Unlike the camera case, this branch reads the extras without checking data
                    // for null.
                    UploadVideoPath =data.getStringExtra("videoPath");
                    UploadVideoImgPath =data.getStringExtra("thumbPath");
                    Intent postintent =new Intent(
                            ThemePageActivity.this,
                            PublishVideoActivity.class);
                    postintent.putExtra("UploadVideoPath", UploadVideoPath);
                    postintent.putExtra("UploadVideoImgPath", UploadVideoImgPath);
                    postintent.putExtra("ishasLabel",true);
                    if (themeTagsModel.getTag()!=null&&!StringUtils.isEmpty(themeTagsModel.getTag().getName())){
                        postintent.putExtra("Label",themeTagsModel.getTag().getName());
                    }
                    startActivity(postintent);
                }
                break;
                case ResultCode.POWER_PAGE:
                    // Starts the camera with CAPTURE_MEDIA as its request code, so its result
                    // comes back through the CAPTURE_MEDIA case above.
                    AnncaConfiguration.Builder video = new AnncaConfiguration.Builder(
                            ThemePageActivity.this, ResultCode.CAPTURE_MEDIA);
                    video.setMediaAction(100);
                    video.setMediaQuality(13);
                    new Annca(video.build()).launchCamera();
                    break;
            }
        }
    }
}
