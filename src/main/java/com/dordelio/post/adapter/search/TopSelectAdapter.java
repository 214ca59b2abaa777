/*
 * Shows a single-choice list in which the chosen row's name turns red and an icon appears.
 * Selection lives in the states map, keyed by position as a string. getView reads the map and
 * records false for every unselected row it draws. selectPosition sets all recorded keys to false,
 * marks one key true and redraws the list.
 */
package com.dordelio.post.adapter.search;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordelio.post.R;
import com.dordelio.post.model.BottomSelectModel;
import com.dordelio.post.utils.IconFontTextview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopSelectAdapter extends BaseAdapter{
    /**
     * COLOR1 (#333333, dark grey) is used for unselected names, and COLOR2 (#FF1844, red) for the
     * selected one.
     */
    private int COLOR1 = Color.parseColor("#333333");
    private int COLOR2 = Color.parseColor("#FF1844");
    private List<BottomSelectModel> listMap=new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflate;
    /**
     * Positions that were never drawn or selected have no key, and getView treats a missing key as
     * unselected.
     */
    private HashMap<String, Boolean>states;
    public TopSelectAdapter(Context mContext, List<BottomSelectModel> listMap) {
        this.mContext = mContext;
        inflate = LayoutInflater.from(mContext);
        this.listMap = listMap;
        states=new HashMap<>();
    }

    @Override
    public int getCount() {
        return listMap.size();
    }

    @Override
    public Object getItem(int position) {
        return listMap.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the list only. The states map keeps its position keys, and no redraw happens here.
     */
    public void setDate(List<BottomSelectModel> date){
        listMap=date;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call; convertView is not reused.
        View view = inflate.inflate(R.layout.top_select_view_item,parent,false);
        TextView tvError = (TextView) view.findViewById(R.id.tv_top_select);
        IconFontTextview tv_correct_zt = (IconFontTextview) view.findViewById(R.id.icon_top_select);
        tvError.setText(listMap.get(position).getName());
        // The null check comes first because unboxing a missing entry would throw.
        if(states.get(String.valueOf(position))!=null&&states.get(String.valueOf(position))){
            tvError.setTextColor(COLOR2);
            tv_correct_zt.setVisibility(View.VISIBLE);
        }else{
            tvError.setTextColor(COLOR1);
            tv_correct_zt.setVisibility(View.GONE);
            states.put(String.valueOf(position), false);
        }
        return view ;
    }

    public void selectPosition(int position){
        for(String key :states.keySet()){
            // Example: after rows 0 to 2 are drawn, selectPosition(2) leaves keys "0" and "1"
            // false and "2" true. Only row 2 is then drawn red with its icon.
            states.put(key, false);
        }
        states.put(String.valueOf(position), true);
        this.notifyDataSetChanged();
    }
}
