package com.dordelio.post.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordelio.post.R;
import com.dordelio.post.model.main.Menu;
import com.dordelio.post.utils.glide.GlideLoader;

import java.util.List;

/**
 * Grid of goods categories: icon and name per cell.
 */
public class HomePageClassifyGirdAdpter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * The caller's list, not a copy.
     */
    private List<Menu> menus;
    private Context context;

    public HomePageClassifyGirdAdpter(List<Menu> menus, Context context) {
        this.menus = menus;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public Object getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the contents without refreshing; the caller calls notifyDataSetChanged.
     */
    public void addAllDate(List<Menu> menus) {
        this.menus.clear();
        this.menus.addAll(menus);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.home_page_classify_item, parent, false);
            holder = new ViewHolder();
            holder.classifyImg = (ImageView) convertView.findViewById(R.id.home_page_classify_img);
            holder.classifyText = (TextView) convertView.findViewById(R.id.home_page_classify_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Menu menu = menus.get(position);
        GlideLoader.load(context, holder.classifyImg, menu.getCover_url());
        holder.classifyText.setText(menu.getName());
        return convertView;
    }

    private class ViewHolder {
        private ImageView classifyImg;
        private TextView classifyText;
    }
}
