/*
 * Grid adapter for feedback photos. It shows each picked ImageItem and, while fewer than maxNum
 * are picked, one extra add-photo cell at the end. getCount decides how many cells exist, and
 * getView chooses for each position between a picked photo and the add icon. Every cell gets the
 * fixed height computed once in the constructor.
 */
package com.dordelio.post.adapter.mime;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.imagepicker.bean.ImageItem;
import com.dordelio.post.R;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.glide.GlideLoader;

import java.util.ArrayList;

/**
 * 反馈选择图片
 */

public class FeedBackChosePhotoAdapter extends BaseAdapter {
    private Activity mActivity;
    private LayoutInflater inflater;
    private ArrayList<ImageItem> list;
    private boolean isFrist = true;
    /**
     * Cap on the number of picked photos, which also caps the cell count.
     */
    private int maxNum;
    private int mImageSize;

    public FeedBackChosePhotoAdapter(ArrayList<ImageItem> list, Activity mActivity, int maxNum) {
        this.mActivity = mActivity;
        this.list = list;
        this.maxNum = maxNum;
        inflater = LayoutInflater.from(mActivity);
        // Computed once and used as the height of every cell.
        mImageSize = ToolUtil.getImageItemWidthYetPO(mActivity, 4, 20);
    }

    @Override
    public int getCount() {
        // Example with maxNum 3: two photos give 3 cells, the last being the add cell. Three
        // photos give 3 cells and no add cell, and no photos give 1 cell.
        return list.size() == maxNum ? maxNum : list.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final int position = i;
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_photo_choose_grid_item, viewGroup, false);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mImageSize));
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();
        // With an empty list only position 0 exists, and it shows the add icon.
        if (list.size() <= 0) {
            if (position == 0) {
                holder.itemGridaImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideLoader.load(mActivity, holder.itemGridaImage, R.mipmap.add_pic_icon);
            }
        } else if (position < list.size()) {
            // Photos are cropped to fill the cell, while the add icon is fitted inside it.
            holder.itemGridaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideLoader.load(mActivity, holder.itemGridaImage, list.get(position).path);
        } else if (list.size() < maxNum && position == list.size()) {
            holder.itemGridaImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideLoader.load(mActivity, holder.itemGridaImage, R.mipmap.add_pic_icon);
        }
        return view;
    }

    static class ViewHolder {

        @Bind(R.id.item_grida_image)
        ImageView itemGridaImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
