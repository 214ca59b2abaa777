/*
 * Feeds a photo-picking grid. The chosen images come first, then an add-photo cell while fewer
 * than maxNum are chosen, then one video cell. getCount sizes the grid from the list length and
 * maxNum, and getView picks each cell's content by comparing its position with those same two
 * numbers. The video cell shows an add-video icon until the VideoModel has a URL, and after that
 * its cover with a play icon; SetVideoModel swaps the model that later getView calls read.
 */
package com.dordelio.post.adapter.publish;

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
import com.dordelio.post.model.publish.VideoModel;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.glide.GlideLoader;

import java.util.ArrayList;

public class ChosePhotoAdapter extends BaseAdapter {
    private Activity mActivity;
    private LayoutInflater inflater;
    private boolean isFrist = true;
    private ArrayList<ImageItem> list;
    private int maxNum;
    private VideoModel videoModel;
    private int mImageSize;//每列的宽度

    public ChosePhotoAdapter(ArrayList<ImageItem> list, Activity activity, int max, VideoModel videoModel) {
        mActivity = activity;
        this.list = list;
        maxNum = max;
        this.videoModel = videoModel;
        inflater = LayoutInflater.from(mActivity);
        // Computed once and used as the height of every cell.
        mImageSize = ToolUtil.getImageItemWidthYetPO(mActivity, 4, 20);
    }

    /**
     * With maxNum 9 and 3 images this returns 5 (3 images, add, video); with 9 images it returns
     * 10, because the add cell is dropped.
     */
    @Override
    public int getCount() {
        if (list.size() == maxNum)
            return maxNum + 1;
        return list.size() + 2;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_photo_choose_grid_item, parent, false);
            // The fixed height is set only on newly inflated cells; recycled cells keep it.
            AbsListView.LayoutParams pl = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mImageSize);
            convertView.setLayoutParams(pl);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (list.size() > 0) {
            // Hidden first so that a recycled cell which showed the video cover does not keep the
            // icon.
            holder.videoIc.setVisibility(View.GONE);
            // With 3 of 9 images, positions 0 to 2 load image paths, position 3 shows the
            // add-photo icon, and position 4 falls through to the video branches.
            if (position < list.size()) {
                holder.itemGridaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideLoader.load(mActivity, holder.itemGridaImage, list.get(position).path);
            } else if (list.size() < maxNum && position == list.size()) {
                holder.itemGridaImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideLoader.load(mActivity, holder.itemGridaImage, R.mipmap.add_pic_icon);
            } else if (StringUtils.isEmpty(videoModel.getVideoUrl())) {
                holder.itemGridaImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideLoader.load(mActivity, holder.itemGridaImage, R.mipmap.add_vedio_icon);
                holder.videoIc.setVisibility(View.GONE);
            } else {
                holder.itemGridaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideLoader.load(mActivity, holder.itemGridaImage, videoModel.getVideoPic());
                holder.videoIc.setVisibility(View.VISIBLE);
            }
        } else {
            holder.videoIc.setVisibility(View.GONE);
            // With no images the count is 2: position 0 is the add-photo cell and position 1 is
            // the video cell.
            if (position == 0) {
                holder.itemGridaImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideLoader.load(mActivity, holder.itemGridaImage, R.mipmap.add_pic_icon);
            } else if (StringUtils.isEmpty(videoModel.getVideoUrl())) {
                holder.itemGridaImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideLoader.load(mActivity, holder.itemGridaImage, R.mipmap.add_vedio_icon);
                holder.videoIc.setVisibility(View.GONE);
            } else {
                holder.itemGridaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideLoader.load(mActivity, holder.itemGridaImage, videoModel.getVideoPic());
                holder.videoIc.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }


    /**
     * Takes effect on the next getView call; the grid is not refreshed here.
     */
    public void SetVideoModel(VideoModel videoModel) {
        this.videoModel = videoModel;
    }

    static class ViewHolder {
        @Bind(R.id.item_grida_image)
        ImageView itemGridaImage;
        @Bind(R.id.video_ic)
        IconFontTextview videoIc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
