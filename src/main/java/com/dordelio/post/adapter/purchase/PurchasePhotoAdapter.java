/*
 * Feeds a grid of photo thumbnails from a list of image paths or URLs. Each cell is inflated once,
 * given the fixed height computed in the constructor, and keeps a ViewHolder in its tag; getView
 * then loads either the entry or a placeholder through GlideLoader. setVideo marks the first cell
 * with a video icon, and addAllList appends entries, after which the owner has to refresh the grid
 * itself.
 */
package com.dordelio.post.adapter.purchase;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.glide.GlideLoader;

import java.util.ArrayList;
import java.util.List;

public class PurchasePhotoAdapter extends BaseAdapter {
    private Activity mActivity;
    private List<String> list = new ArrayList<>();
    private LayoutInflater inflater;
    private int mImageSize;
    private boolean isFrist=true;
    private boolean IfVideo=false;
    private int maxNum;

    public PurchasePhotoAdapter(List<String> list, Activity activity, int maxNum) {
        this.mActivity = activity;
        // The caller's list is kept, not copied, so addAllList and any outside edit change the
        // same list the grid reads.
        this.list = list;
        this.maxNum = maxNum;
        inflater = LayoutInflater.from(activity);
        // Computed once per adapter and used as the height of every cell.
        mImageSize = ToolUtil.getImageItemWidthYetPO(activity, 4,20);
    }

    @Override
    public int getCount() {
        return list.size()==maxNum ? maxNum: list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setVideo(boolean video) {
        IfVideo = video;
    }

    public void addAllList(List<String> listPath){
        list.addAll(listPath);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView==null){
            convertView = inflater.inflate(R.layout.item_photo_choose_grid_item,parent,false);
            // A child of the grid needs AbsListView.LayoutParams; the width fills the column and
            // the height is the fixed mImageSize.
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, mImageSize));
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemGridaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // An empty entry still takes a cell and shows the no_img placeholder instead of loading
        // anything.
        if (StringUtils.isEmpty(list.get(position))){
            GlideLoader.load(mActivity, holder.itemGridaImage, R.mipmap.no_img);
        }else{
            GlideLoader.load(mActivity, holder.itemGridaImage, list.get(position));
        }
        // Both branches set the visibility because a recycled cell may still show the icon from an
        // earlier position.
        if(IfVideo && position == 0){
            holder.videoIc.setVisibility(View.VISIBLE);
        }else {
            holder.videoIc.setVisibility(View.GONE);
        }

        return convertView;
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
