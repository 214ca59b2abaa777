/*
 * Shows a list of image urls as square thumbnail cells, each a quarter of the screen width less a
 * margin. The constructor keeps the caller's list by reference and casts the context to Activity,
 * so any other context throws; addList clears and refills that same list. getView sizes each newly
 * inflated cell once and loads the url at the position into it.
 */
package com.dordelio.post.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dordelio.post.R;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.ViewUtils;
import com.dordelio.post.utils.glide.GlideLoader;

import java.util.List;

/**
 * 类描述：图片九宫格中每个item布局
 **/
public class HpTrackImageGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<String> PhotosList;
    private Context mContext=null;
    private int mImageSize;

    public HpTrackImageGridAdapter(Context context, List<String> Photos) {
        this.mContext=context;
        this.PhotosList =Photos;
        inflater = LayoutInflater.from(context);
        mImageSize = com.lzy.imagepicker.Utils.getImageItemWidth_N((Activity) mContext,4);
    }

    @Override
    public int getCount() {
        // No cap: every url in the list gets a cell.
        return PhotosList.size();
    }

    @Override
    public Object getItem(int position) {
        return PhotosList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addList(List<String> PhotosList)
    {
        // Clearing first means passing the adapter's own list here empties it.
        this.PhotosList.clear();
        this.PhotosList.addAll(PhotosList);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent drops the item root's layout params; the image view's
            // own params are then changed in place.
            convertView = inflater.inflate(R.layout.hptrack_grid_item, null);
            holder. gridviewItemImg= (ImageView) convertView
                    .findViewById(R.id.find_item_gridview_item_img);
            //动态修改布局大小
            ViewGroup.LayoutParams GridLp = holder.gridviewItemImg.getLayoutParams();
            // With a 1080 px screen and dpToPx(60F) returning 180, each cell is (1080 - 180) / 4 =
            // 225 px, and the height copies it to stay square.
            GridLp.width = (ToolUtil.getScreenWidth(mContext)- ViewUtils.dpToPx(mContext,60F))/4;
            GridLp.height = GridLp.width;
            holder. gridviewItemImg.setLayoutParams(GridLp);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        GlideLoader.load(mContext,holder. gridviewItemImg,PhotosList.get(position));
        return convertView;
    }

    private class ViewHolder {
        private ImageView gridviewItemImg;

    }
}
