/*
 * Adapts a list of FindItem records to a grid of at most three cells, each a square cover image, a
 * title and a video marker. The list passed to the constructor is kept by reference, and
 * addAllDate clears and refills that same list. getView reads it by position and sizes each newly
 * inflated cell once, so recycled cells keep their size.
 */
package com.dordelio.post.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.model.main.find.FindItem;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.glide.GlideLoader;

import java.util.ArrayList;
import java.util.List;

public class HomePageLookForGirdAdpter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Holds the caller's list itself, not a copy, so changes made here also show in the caller's
     * list.
     */
    public List<FindItem> findItems = new ArrayList<>();
    private Context context;

    public HomePageLookForGirdAdpter(List<FindItem> FindItems, Context Context) {
        findItems=FindItems;
        context=Context;
        inflater = LayoutInflater.from(context);
    }



    @Override
    public int getCount() {
        // Caps the count at three: 5 items show 3 cells, 2 items show 2.
        return findItems.size()<=3?findItems.size():3;
    }

    @Override
    public Object getItem(int position) {
        return findItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    public void addAllDate(List<FindItem> FindItems)
    {
        // If FindItems is the same list as findItems, clear empties both and addAll then adds
        // nothing back.
        findItems.clear();
        findItems.addAll(FindItems);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.home_page_look_for_item, null);
            holder = new ViewHolder(convertView);
            //动态修改布局大小
            ViewGroup.LayoutParams GridLp = holder.viewTop.getLayoutParams();
            // Splits the screen width minus a dip2px(46) margin into three: a 1080 px screen with
            // a 138 px margin gives (1080 - 138) / 3 = 314 px, and the height copies it for a
            // square cell.
            GridLp.width = (ToolUtil.getScreenWidth(context) - ToolUtil.dip2px(context, 46)) / 3;
            GridLp.height = GridLp.width;


            holder.viewTop.setLayoutParams(GridLp);

            convertView.setTag(holder);
        } else {
            holder =(ViewHolder) convertView.getTag();
        }
        GlideLoader.load(context,holder.ivProductPic,findItems.get(position).getCover_url());
        holder.tvDescription.setText(findItems.get(position).getTitle());
        //是否展示视频播放标志
        if(findItems.get(position).getType()==1)
        {
            // Only type 1 hides the marker and the else shows it; both branches set it because a
            // reused cell keeps the last item's state.
            holder.itemVideoIc.setVisibility(View.GONE);
        }
        else
        {
            holder.itemVideoIc.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    class ViewHolder {
        @Bind(R.id.iv_product_pic)
        ImageView ivProductPic;
        @Bind(R.id.item_video_ic)
        IconFontTextview itemVideoIc;
        @Bind(R.id.is_self_support)
        ImageView isSelfSupport;
        @Bind(R.id.view_top)
        RelativeLayout viewTop;
        @Bind(R.id.tv_description)
        TextView tvDescription;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
