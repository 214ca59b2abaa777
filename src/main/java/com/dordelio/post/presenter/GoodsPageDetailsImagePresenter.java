/*
 * Shows a list of image URLs as swipeable pages with a "current/total" counter, and opens a
 * full-screen viewer for the tapped image. initViewPager copies the URLs into an array, builds one
 * page view per URL, and then attaches a pager adapter that only serves those pre-built views. The
 * page-change listener writes the selected index into the shared position field, and the image
 * click handlers read that field and the URL array at tap time. Because of this, initViewPager
 * must run before anything reads the views or the counter.
 */
package com.dordelio.post.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordelio.post.R;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.ScaleView.HackyViewPager;
import com.dordelio.post.view.ScaleView.ShowBigPictrue;

import java.util.ArrayList;
import java.util.List;

public class GoodsPageDetailsImagePresenter {
    private TextView textView;
    private HackyViewPager viewPager;
    /**
     * Used to inflate the pages, to load the images with Glide and to launch the full-screen
     * viewer.
     */
    private Activity Myactivity;
    private ArrayList<View> allListView = null;
    /**
     * Zero-based index of the page on screen. onPageSelected writes it, and the click handlers
     * read it, so the viewer opens on the page the user is looking at.
     */
    private int position;
    /**
     * The original URLs without CompressType. These are what the full-screen viewer receives.
     */
    private String[] Imguirstr = null;
    /**
     * Suffix appended to each URL for the in-page thumbnails only.
     */
    private String CompressType;
    private int Length = 0;

    public GoodsPageDetailsImagePresenter(TextView numberText, Activity activity, HackyViewPager viewPager,String CompressType) {
        this.Myactivity = activity;
        this.viewPager = viewPager;
        this.CompressType = CompressType;
        this.textView = numberText;
    }
    /**
     * 初始化Viewpager
     *
     * @param imgs
     */
    public void initViewPager(List<String> imgs) {
        // A null or empty list hides the counter and leaves the pager and its adapter unchanged.
        if (imgs != null && imgs.size() > 0) {
            // With one image the "1/1" counter is hidden. It is shown for two or more.
            if (imgs.size() <= 1) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }
            Imguirstr = new String[imgs.size()];
            for (int i = 0; i < imgs.size(); i++) {
                Imguirstr[i] = imgs.get(i);
            }
            Length = Imguirstr.length;
            // Starts at page 0 so the counter and the click index agree. For 3 images the text
            // reads "1/3".
            position = 0;
            textView.setText("1" + "/" + Length); //初始化文本

            // Views from an earlier call are dropped, so each call rebuilds every page from the
            // new list.
            if (allListView != null) {
                allListView.clear();
                allListView = null;
            }
            allListView = new ArrayList<>();
            for (int i = 0; i < Imguirstr.length; i++) {
                // Inflated with no parent; instantiateItem attaches the view to the pager later.
                View view = LayoutInflater.from(Myactivity).inflate(R.layout.pic_item, null);
                ImageView img = (ImageView) view.findViewById(R.id.pic_item);
                String img_str = Imguirstr[i];
                // The thumbnail request is the raw URL followed by CompressType, for example
                // "a.jpg" plus the suffix.
                GlideLoader.load(Myactivity,img,img_str+CompressType);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rapid repeated taps are ignored so the viewer is not started twice.
                        if (!CommonUtils.isFastDoubleClick()) {
                            Intent intent = new Intent(Myactivity, ShowBigPictrue.class);
                            Bundle bundle_path = new Bundle();
                            // The whole URL array goes to the viewer together with the current
                            // index. Both are read when the tap happens, not when the listener is
                            // created.
                            bundle_path.putSerializable("Img", Imguirstr);
                            intent.putExtras(bundle_path);
                            intent.putExtra("position", position);
                            Myactivity.startActivity(intent);
                        }
                    }
                });
                allListView.add(view);
            }

            ViewPagerAdapter adapter = new ViewPagerAdapter();
            //实现OnPageChangeListener方法，获取当前页卡、以及页卡滑动时候的状态
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override/**
                 *
                 * @param position  正在滚动的view的位置
                 * @param positionOffset　滚动的view占整个页面宽度的百分比
                 * @param positionOffsetPixels 滚动的像素数
                 */
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {
                }

                @Override/**
                 *
                 * @param position  选中的页面
                 */
                public void onPageSelected(int position) {
                    // Keeps position and the counter text in step with the visible page.
                    initHeadVgNum(position);
                }

                @Override/**
                 *
                 * @param state  SCROLL_STATE_DRAGGING = 1 用户正在拖动
                 *               SCROLL_STATE_IDLE = 0  滚动结束的空闲状态

                 */
                public void onPageScrollStateChanged(int state) {
                }
            });
            // The adapter is set only after allListView is filled, because getCount and
            // instantiateItem read it.
            viewPager.setAdapter(adapter);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示头部数量
     *
     * @param selectItems
     */
    private void initHeadVgNum(int selectItems) {
        // Stores the index that the next tap will send to the viewer.
        this.position = selectItems;
        // Converts the zero-based index to one-based for display. Index 2 of 5 shows "3/5".
        textView.setText((selectItems + 1) + "/" + Length);
    }

    /**
     * 刷新数据
     * @param imgs
     * @param CompressType
     */
    public void SetImgeArrayDate(String[] imgs,String CompressType){
        // Only the fields are replaced; the page views are not rebuilt. Taps after this call send
        // the new array to the viewer, but the thumbnails keep their old images.
        this.Imguirstr = imgs;
        this.CompressType = CompressType;
    }
    /**
     * 定义个引用图片的viewpager的适配器ViewPagerAdapter， viewpager滚动显示页卡跟ListView GridView
     * 一样需要添加适配器ViewPagerAdapter，getCount跟baseAdapter一样作用返回页卡的数量，instantiateItem这是要用来实例化页面的View
     * 所以要把页卡加入到要返回的View上去
     */
    private class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Assumes initViewPager has already filled allListView.
            return allListView.size(); // 返回数组的长度
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Only detaches the view from the pager. It stays in allListView, so instantiateItem
            // can add it back later.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = allListView.get(position); // 获得数组里面对应人View
            container.addView(view); // 然后加到父View里面

            return view; // 返回View
        }
    }
}
