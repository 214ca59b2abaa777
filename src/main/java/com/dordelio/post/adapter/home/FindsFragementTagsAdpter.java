package com.dordelio.post.adapter.home;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordelio.post.R;
import com.dordelio.post.model.LableField;

import java.util.List;

/**
 * Grid of hot theme tags on the find page, showing at most max of them.
 */
public class FindsFragementTagsAdpter extends BaseAdapter {
    private List<LableField> lableFields;
    private Context context;
    private int max;

    public FindsFragementTagsAdpter(List<LableField> lableFields, Context context, int max) {
        this.lableFields = lableFields;
        this.context = context;
        this.max = max;
    }

    @Override
    public int getCount() {
        return Math.min(lableFields.size(), max);
    }

    @Override
    public Object getItem(int position) {
        return lableFields.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the contents without refreshing; the caller calls notifyDataSetChanged.
     */
    public void addAllList(List<LableField> lableFields) {
        this.lableFields.clear();
        this.lableFields.addAll(lableFields);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tagView = (TextView) convertView;
        if (tagView == null) {
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
            tagView = new TextView(context);
            tagView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tagView.setGravity(Gravity.CENTER);
            tagView.setSingleLine(true);
            tagView.setPadding(pad, pad, pad, pad);
            tagView.setTextColor(context.getResources().getColor(R.color.titleColor));
            tagView.setBackgroundColor(context.getResources().getColor(R.color.pageBgColor));
        }
        tagView.setText(lableFields.get(position).getName());
        return tagView;
    }
}
