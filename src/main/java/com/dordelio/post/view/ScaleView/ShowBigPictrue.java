/*
 * Builds its whole UI in code: a black full-screen FrameLayout holding a HackyViewPager and a page
 * counter at the bottom. The adapter creates an ImageView for each url on demand, loads it with
 * GlideLoader and removes it in destroyItem. Both the page-change listener and the start-up code
 * call showIndex, so the counter follows the current page.
 */
package com.dordelio.post.view.ScaleView;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordelio.post.utils.glide.GlideLoader;

/**
 * Full-screen image viewer. Extras: "Img" (String[] of urls) and "position" (the first page shown).
 * A tap on an image closes it.
 */
public class ShowBigPictrue extends Activity {
    private String[] imgs;
    private TextView indexText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, which happens
        // further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        imgs = (String[]) getIntent().getSerializableExtra("Img");
        // A missing extra becomes an empty array, so the pager has no pages and the counter stays
        // blank instead of throwing.
        if (imgs == null) {
            imgs = new String[0];
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        HackyViewPager pager = new HackyViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexText = new TextView(this);
        indexText.setTextColor(Color.WHITE);
        // 48 is raw pixels, not dp.
        indexText.setPadding(0, 0, 0, 48);
        root.addView(indexText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgs.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, returned from instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ShowBigPictrue.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // GlideLoader loads the image into the view as the page is created.
                GlideLoader.load(ShowBigPictrue.this, image, imgs[position]);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view when the pager drops a page keeps only the pages near the
                // current one in the container.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // Falls back to the first page when the position is out of range, e.g. position 5 with 3
        // images.
        if (position < 0 || position >= imgs.length) {
            position = 0;
        }
        pager.setCurrentItem(position);
        // Called directly so the counter is set even if no page-change callback fires for the
        // starting page.
        showIndex(position);
    }

    private void showIndex(int position) {
        // Example: with 3 images, position 1 shows "2/3". With a single image or none the counter
        // is empty.
        indexText.setText(imgs.length > 1 ? (position + 1) + "/" + imgs.length : "");
    }
}
