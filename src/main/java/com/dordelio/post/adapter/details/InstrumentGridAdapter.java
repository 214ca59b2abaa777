/*
 * Feeds a grid of Interest entries into an AdapterView and shows at most ten of them. Callers fill
 * the list with addItemList and empty it with clearList. getView then inflates a row or recycles
 * one, keeps its bound views in a ViewHolder stored as the view's tag, and copies the entry's
 * images, title, price, city and video flag into it.
 */
package com.dordelio.post.adapter.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.model.main.Interest;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.glide.GlideLoader;

import java.util.ArrayList;
import java.util.List;

public class InstrumentGridAdapter extends BaseAdapter {

    private Context context = null;
    private LayoutInflater inflater;
    /**
     * This backing list can grow past MAXNUM, but only its first MAXNUM entries reach the grid.
     */
    private List<Interest> BusinessGridMap = new ArrayList<>();

    private int MAXNUM = 10;

    public InstrumentGridAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // Caps the row count: 15 entries give 10 rows, 4 give 4, and an empty list gives 0.
        return BusinessGridMap.size() > MAXNUM ? MAXNUM : BusinessGridMap.size();
    }

    @Override
    public Object getItem(int position) {
        return BusinessGridMap.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void clearList() {
        // Neither this method nor addItemList calls notifyDataSetChanged, so the caller must call
        // it for the grid to redraw.
        BusinessGridMap.clear();
    }

    public void addItemList(List<Interest> businessGridMap) {
        // Appends rather than replaces, so repeated calls without clearList accumulate entries.
        BusinessGridMap.addAll(businessGridMap);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.homepage_item_interest_grid, null);
            holder = new ViewHolder(convertView);
            // The tag keeps the holder with the row, so recycled rows skip the view lookups and
            // take the else branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GlideLoader.load(context,holder.isSelfSupport,BusinessGridMap.get(position).getService(),R.color.transparent);
        //设置商品信息
        holder.tvDescription.setText(BusinessGridMap.get(position).getTitle());
        holder.tvPrice.setText(BusinessGridMap.get(position).getPrice());
        holder.tvAddress.setText(BusinessGridMap.get(position).getCity_name());
        GlideLoader.load(context, holder.ivProductPic, BusinessGridMap.get(position).getCover_url());
        //设置视频图标样式
        if (BusinessGridMap.get(position).isHas_video()) {
            // Both branches set the icon because a recycled row keeps the visibility left by its
            // previous entry.
            holder.itemVideoIc.setVisibility(View.VISIBLE);
        } else {
            holder.itemVideoIc.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Non-static holder whose annotated fields the generated binder fills during construction.
     */
    public class ViewHolder {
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
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.bottom_view)
        LinearLayout bottomView;
        @Bind(R.id.view_bottom)
        RelativeLayout viewBottom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
