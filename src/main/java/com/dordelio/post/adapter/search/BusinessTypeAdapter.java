/*
 * Shows a single-select list of category names, painting the chosen row in highlight colors and
 * tracking its position. getView reads the selection from states, keyed by the position as a
 * string, and routes taps on the text to selectPosition. selectPosition and clear keep
 * selectedItem and states consistent, with -1 meaning nothing is chosen, and both call
 * notifyDataSetChanged so the rows are redrawn.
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
import com.dordelio.post.model.search.CategoriesModel;

import java.util.HashMap;
import java.util.List;

public class BusinessTypeAdapter extends BaseAdapter{
    /**
     * COLOR1 text with the white border is the unselected look; COLOR2 text on a COLOR3 background
     * marks the selected row.
     */
    private int COLOR1 = Color.parseColor("#333333");
    private int COLOR2 = Color.parseColor("#F9F9F9");
    private int COLOR3 = Color.parseColor("#F9C00C");

    private List<CategoriesModel> listMap;
    private Context context;
    private HashMap<String, Boolean> states;
    private LayoutInflater inflate;
    private int selectedItem = -1;

    public BusinessTypeAdapter(Context context, List<CategoriesModel> listMap) {
        this.listMap=listMap;
        this.context = context;
        inflate = LayoutInflater.from(context);
        states = new HashMap<String, Boolean>();
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    /**
     * Resets only the keys already present in states, which getView adds as it draws rows.
     */
    public void clear() {
        selectedItem = -1;
        for (String key: states.keySet())
            states.put(key, false);

        notifyDataSetChanged();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // There is no holder, so every call runs findViewById again on the reused row.
        if (convertView == null) {
            convertView = inflate.inflate(R.layout.item_business_filter_type, parent, false);
        }
        TextView tv_type = (TextView) convertView.findViewById(R.id.tv_type);
        tv_type.setText(listMap.get(position).getName());

        // The listener sits on the text view, not the row, and is reset on each call so a recycled
        // row uses its current position.
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition(position);
            }
        });
        // Color and background are set in both branches because a reused row may carry the
        // previous row's look.
        if (states.get(String.valueOf(position)) != null && states.get(String.valueOf(position))) {
            tv_type.setTextColor(COLOR2);
            tv_type.setBackgroundColor(COLOR3);
        } else {
            tv_type.setTextColor(COLOR1);
            tv_type.setBackgroundResource(R.drawable.fiter_white_border);
            states.put(String.valueOf(position), false);
        }

        return convertView;
    }

    //只允许选中一项：当某项被点击时，若该项为selected,取消选中，并且置SelectedItem为-1; 若该项为non-selected，置SelectedItem为该项
    //并且置其他项为non-selected.
    public void selectPosition(int position){
        if (states.get(String.valueOf(position)) != null && states.get(String.valueOf(position))) {
            //若当前position为选中，反选
            selectedItem = -1;
            states.put(String.valueOf(position), false);
            notifyDataSetChanged();
        }else {
            // A new pick clears all known keys before marking itself. With 2 selected, a tap on 5
            // leaves only 5 true and selectedItem at 5; tapping 5 again returns it to -1.
            selectedItem=position;
            for (String key: states.keySet())
                states.put(key, false);
            states.put(String.valueOf(position), true);
            notifyDataSetChanged();
        }
    }
}
