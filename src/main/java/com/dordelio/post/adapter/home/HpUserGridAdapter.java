/*
 * Shows at most four release entries of a user as square thumbnail cells with a video marker. The
 * constructor keeps the caller's list by reference and casts the context to Activity, so any other
 * context throws; addList clears and refills that same list. getView sizes each newly inflated
 * cell once from the screen width and then, on every call, sets the marker and loads the cover url
 * for the position.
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
import com.dordelio.post.model.main.ResponseUserForUserRelation;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.ViewUtils;
import com.dordelio.post.utils.glide.GlideLoader;

import java.util.List;

public class HpUserGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ResponseUserForUserRelation.UserRelation.Releases> PhotosList;
    private Context mContext=null;
    private int mImageSize;

    public HpUserGridAdapter(Context context, List<ResponseUserForUserRelation.UserRelation.Releases> Photos) {
        this.mContext=context;
        this.PhotosList =Photos;
        inflater = LayoutInflater.from(context);
        mImageSize = com.lzy.imagepicker.Utils.getImageItemWidth_N((Activity) mContext,4);
    }

    @Override
    public int getCount() {
        // Caps at four: six entries show four cells, three show three.
        return PhotosList.size()<=4?PhotosList.size():4;
    }

    @Override
    public Object getItem(int position) {
        return PhotosList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addList(List<ResponseUserForUserRelation.UserRelation.Releases> Photos)
    {
        // If Photos is the list already held, clear empties it before addAll, leaving no entries.
        PhotosList.clear();
        PhotosList.addAll(Photos);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.user_track_grid_item, null);
            holder. gridviewItemImg= (ImageView) convertView
                    .findViewById(R.id.find_item_gridview_item_img);
            holder. itemVideoIc= (IconFontTextview) convertView.findViewById(R.id.item_video_ic);
            //动态修改布局大小
            ViewGroup.LayoutParams GridLp = holder.gridviewItemImg.getLayoutParams();

            // A 1080 px screen with dpToPx(43F) returning 129 gives (1080 - 129) / 4 = 237 px,
            // integer division dropping the .75, and the height reuses it.
            GridLp.width = (ToolUtil.getScreenWidth(mContext)- ViewUtils.dpToPx(mContext,43F))/4;
            GridLp.height = GridLp.width;
            holder. gridviewItemImg.setLayoutParams(GridLp);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        //是否展示视频播放标志
        if(PhotosList.get(position).getType()==1)
        {
            // Type 1 hides the marker and other types show it; both branches run because a reused
            // convertView keeps the previous state.
            holder.itemVideoIc.setVisibility(View.GONE);
        }
        else
        {
            holder.itemVideoIc.setVisibility(View.VISIBLE);
        }
        GlideLoader.load(mContext,holder. gridviewItemImg,PhotosList.get(position).getCover_url());
        return convertView;
    }

    private class ViewHolder {
        private ImageView gridviewItemImg;
        private IconFontTextview itemVideoIc;

    }
}
