/*
 * Shows ranked users as avatar cells, each with its nickname and, for places one to three, a
 * numbered badge. refreshList replaces the adapter's own copy of the list, and getView builds or
 * reuses a cell through a ViewHolder kept in the view's tag, sizing the avatar frame only when a
 * cell is first inflated. Recycled cells are not resized again, since they keep the layout params
 * set at creation.
 */
package com.dordelio.post.adapter.questions;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dordelio.post.R;
import com.dordelio.post.model.questions.GodsModel;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.ViewUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class HeadViewOkamiAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context mContext = null;
    /**
     * Owned by the adapter; refreshList copies items into it, so later changes to the caller's
     * list do not reach the cells.
     */
    private List<GodsModel> godsModelList;

    public HeadViewOkamiAdapter(Context mContext) {
        this.mContext = mContext;
        godsModelList = new ArrayList<>();
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return godsModelList.size();
    }

    @Override
    public GodsModel getItem(int position) {
        return godsModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the findViewById results so a reused cell skips the lookups.
     */
    private class ViewHolder{
        RoundImageView imgOkamiPortrait;
        IconFontTextview iconTvOkaminBg;
        TextView tvOkaminRanking;
        FrameLayout flOkaminRanking;
        FrameLayout imgFlayout;
        TextView tvOkaminName;
    }
    /**
     * Clears before adding, so the result holds exactly the given items in their order; it does
     * not notify the view, so cells only redraw after notifyDataSetChanged, and a null list throws
     * after the old items are already gone.
     */
    public void refreshList(List<GodsModel> list){
        godsModelList.clear();
        godsModelList.addAll(list);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.head_view_okami_item, null);
            holder.imgOkamiPortrait =(RoundImageView) convertView.findViewById(R.id.img_okami_portrait);
            holder.iconTvOkaminBg = (IconFontTextview) convertView.findViewById(R.id.icon_tv_okamin_bg);
            holder.tvOkaminRanking = (TextView) convertView.findViewById(R.id.tv_okamin_ranking);
            holder.flOkaminRanking = (FrameLayout) convertView.findViewById(R.id.fl_okamin_ranking);
            holder.imgFlayout = (FrameLayout) convertView.findViewById(R.id.img_flayout);
            holder.tvOkaminName = (TextView) convertView.findViewById(R.id.tv_okamin_name);
            // five avatars per row
            ViewGroup.LayoutParams params = holder.imgFlayout.getLayoutParams();
            // Example: a 1080 px screen with 92 dp at 276 px gives (1080 - 276) / 5 = 160 px, the
            // integer division dropping the remainder.
            params.width = (ToolUtil.getScreenWidth(mContext) - ViewUtils.dpToPx(mContext, 92F)) / 5;
            // The frame is kept 3.5 dp shorter than it is wide.
            params.height = (params.width - ViewUtils.dpToPx(mContext, 3.5F));
            holder.imgFlayout.setLayoutParams(params);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Places 1, 2 and 3 show the badge with the place number and a color of their own; any
        // other place, zero or negative included, hides it, which is needed because a recycled
        // cell may still show an earlier badge.
        switch (godsModelList.get(position).getPlace()){
            case 1:
                holder.flOkaminRanking.setVisibility(View.VISIBLE);
                holder.tvOkaminRanking.setText(godsModelList.get(position).getPlace() + "");
                holder.iconTvOkaminBg.setTextColor(Color.parseColor("#F9C00C"));
                break;
            case 2:
                holder.flOkaminRanking.setVisibility(View.VISIBLE);
                holder.tvOkaminRanking.setText(godsModelList.get(position).getPlace() + "");
                holder.iconTvOkaminBg.setTextColor(Color.parseColor("#999999"));
                break;
            case 3:
                holder.flOkaminRanking.setVisibility(View.VISIBLE);
                holder.tvOkaminRanking.setText(godsModelList.get(position).getPlace() + "");
                holder.iconTvOkaminBg.setTextColor(Color.parseColor("#BA9A35"));
                break;
            default:
                holder.flOkaminRanking.setVisibility(View.GONE);
                break;
        }
        GlideLoader.load(mContext,holder.imgOkamiPortrait,godsModelList.get(position).getUser().getAvatar_url());
        holder.tvOkaminName.setText(godsModelList.get(position).getUser().getNickname());

        return convertView;
    }
}
