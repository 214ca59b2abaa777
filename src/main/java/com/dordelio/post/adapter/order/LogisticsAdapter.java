/*
 * Renders a vertical timeline of tracking entries, one row per map, showing each map's "time" and
 * "context" values. getView reuses rows through a ViewHolder kept in the view's tag, then styles
 * each row by its position. The first row is highlighted and has no upper connector, and the last
 * row has no lower connector. The list is held by reference, so changes made by the caller or by
 * clearList appear once the owning list view refreshes.
 */
package com.dordelio.post.adapter.order;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordelio.post.R;

import java.util.List;
import java.util.Map;

public class LogisticsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Held by reference from the caller; each map is read through the keys "time" and "context".
     */
    private List<Map<String, Object>> listMap;
    private Context context;

    public LogisticsAdapter(Context context, List<Map<String, Object>> listMap) {
        super();
        this.listMap = listMap;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Empties the caller's own list; no observer is notified here, so the view changes only when
     * it is refreshed.
     */
    public void clearList() {
        listMap.clear();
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its child views are looked up once; a recycled row takes its
        // holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.activity_logistics_tracking_item, null);
            holder.viewUp = convertView.findViewById(R.id.view_up);
            holder.viewDown = convertView.findViewById(R.id.view_down);
            holder.tvTimeOne = (TextView) convertView.findViewById(R.id.time_one);
            holder.tvDescription = (TextView) convertView.findViewById(R.id.tv_description);
            holder.tvCenter_zt = (TextView) convertView.findViewById(R.id.tv_center_zt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Map<String, Object> map = listMap.get(position);
        // Concatenation turns a missing value into the text "null". Spaces become line breaks, so
        // a time of "A B" shows on two lines.
        holder.tvTimeOne.setText((map.get("time") + "").replace(" ","\n"));
        holder.tvDescription.setText(map.get("context") + "");
        // Both branches set every style, because a recycled row may still carry the other branch's
        // look. Unit 2 in setTextSize is scaled pixels, so 14 means 14sp.
        if (position == 0) {
            holder.viewUp.setVisibility(View.GONE);
            holder.tvCenter_zt.setText(R.string.true_zt_ic);
            holder.tvCenter_zt.setTextColor(Color.parseColor("#ff1844"));
            holder.tvCenter_zt.setTextSize(2,14);
            holder.tvDescription.setTextSize(2,14);
            holder.tvDescription.setTextColor(Color.parseColor("#262626"));
            holder.tvTimeOne.setTextColor(Color.parseColor("#333333"));
        } else {
            holder.viewUp.setVisibility(View.VISIBLE);
            holder.tvCenter_zt.setText(R.string.circular_bg);
            holder.tvCenter_zt.setTextColor(Color.parseColor("#ECECEC"));
            holder.tvCenter_zt.setTextSize(2,10);
            holder.tvDescription.setTextSize(2,13);
            holder.tvDescription.setTextColor(Color.parseColor("#999999"));
            holder.tvTimeOne.setTextColor(Color.parseColor("#999999"));
        }
        // Together with the hidden upper connector on row 0, the line appears only between
        // entries; with a single entry both connectors are hidden.
        if (position == getCount() - 1) {
            holder.viewDown.setVisibility(View.GONE);
        } else {
            holder.viewDown.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    private class ViewHolder {
        private View viewUp;
        private View viewDown;
        private TextView tvTimeOne;
        private TextView tvDescription;
        private TextView tvCenter_zt;
    }
}
