package com.dordelio.post.adapter.questions;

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
 * Thumbnails of a question's or answer's images, three square cells a row.
 */
public class DecGridViewImgAdpter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<String> imgs;
    private Context mContext;

    public DecGridViewImgAdpter(Context context, List<String> imgs) {
        this.mContext = context;
        this.imgs = imgs;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public Object getItem(int position) {
        return imgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView img;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hptrack_grid_item, parent, false);
            img = (ImageView) convertView.findViewById(R.id.find_item_gridview_item_img);
            ViewGroup.LayoutParams lp = img.getLayoutParams();
            lp.width = (ToolUtil.getScreenWidth(mContext) - ViewUtils.dpToPx(mContext, 40F)) / 3;
            lp.height = lp.width;
            img.setLayoutParams(lp);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            convertView.setTag(img);
        } else {
            img = (ImageView) convertView.getTag();
        }
        GlideLoader.load(mContext, img, imgs.get(position));
        return convertView;
    }
}
