/*
 * Shows a multi-select list of categories headed by an all entry, and records which rows are
 * picked. The constructor inserts that entry, with id -1, at index 0 of the caller's list, so the
 * given items shift down by one. getView fills the name and an optional description, and shows the
 * check mark from states. Clicks go to selectPosition, which keeps states and selectItem in step
 * and makes the all entry and the other rows exclusive of each other.
 */
package com.dordelio.post.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordelio.post.R;
import com.dordelio.post.model.search.CategoriesModel;
import com.dordelio.post.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 品牌
 */
public class BusinessBrandAdapter extends BaseAdapter {
    private LayoutInflater inflate;
    private List<CategoriesModel> listMap;
    private Context context;
    /**
     * Keys are String.valueOf(position); a missing key reads as not selected.
     */
    private HashMap<String, Boolean> states;
    /**
     * Raw list of the selected positions as strings, such as "0" or "3", in click order;
     * getSelectItem hands out this same list.
     */
    private List selectItem;
    /**
     * When false, every description line is hidden whatever its content.
     */
    private boolean isShowDec;

    public BusinessBrandAdapter(Context context, List<CategoriesModel> listMap,boolean isShowDec) {
        inflate = LayoutInflater.from(context);
        states = new HashMap<String, Boolean>();
        this.listMap = listMap;
        this.context = context;
        this.isShowDec=isShowDec;
        selectItem = new ArrayList<>();
        CategoriesModel categoriesModel = new CategoriesModel();
        categoriesModel.setName("全部");
        categoriesModel.setId(-1);
        // This changes the list passed in, so the caller sees the extra first item; building two
        // adapters on one list adds it twice.
        listMap.add(0,categoriesModel);
    }
    public List getSelectItem(){
        return selectItem;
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
        final ViewHoldler holdler;
        // Only a new row runs findViewById; a recycled row takes its holder from the tag.
        if (convertView == null) {
            holdler = new ViewHoldler();
            convertView = inflate.inflate(R.layout.item_business_brnds, parent, false);
            holdler.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holdler.tv_correct_zt = (TextView) convertView.findViewById(R.id.tv_correct_zt);
            holdler.tv_dec=(TextView)convertView.findViewById(R.id.tv_dec);
            convertView.setTag(holdler);
        } else {
            holdler = (ViewHoldler) convertView.getTag();
        }

        holdler.tv_name.setText(listMap.get(position).getName());
        if (isShowDec){
            if (StringUtils.isEmpty(listMap.get(position).getContent())){
                holdler.tv_dec.setVisibility(View.GONE);
            }else {
                holdler.tv_dec.setVisibility(View.VISIBLE);
                holdler.tv_dec.setText(listMap.get(position).getContent());
            }
        }else {
            holdler.tv_dec.setVisibility(View.GONE);
        }
        // A listener is set on every call, so a recycled row reports its current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPosition(position);
            }
        });
        // The null check guards the unboxing of a missing key.
        if (states.get(String.valueOf(position)) != null && states.get(String.valueOf(position))) {
            holdler.tv_correct_zt.setVisibility(View.VISIBLE);

        } else {
            holdler.tv_correct_zt.setVisibility(View.GONE);
            // Storing false for each unselected row drawn gives the keySet loop in selectPosition
            // those keys to clear.
            states.put(String.valueOf(position), false);
        }

        return convertView;

    }

    private class ViewHoldler {

        private TextView tv_name;
        private TextView tv_correct_zt;
        private TextView tv_dec;
    }
    //当position == 0 并点击了 所有框，其他框状态变非选中，并清空SelectItem, 点击了其他框，0 non-selected, 并且从selectItem中删除.
    // point != 0  选择了其他框 0 变为 non selected, 并且从selectItem中删除.
    public void selectPosition(int position){
        // A second click on a selected row deselects it. Removal matches the string by equals, so
        // "3" removes the entry added for position 3.
        if (states.get(String.valueOf(position)) != null && states.get(String.valueOf(position))) {
            states.put(String.valueOf(position), false);
            notifyDataSetChanged();
            selectItem.remove(String.valueOf(position));
        }else {
            if (position == 0){
                // Picking the all entry resets every key seen so far; with 2 and 5 selected, a
                // click on 0 leaves only "0" in selectItem.
                for (String key: states.keySet())
                    states.put(key, false);
                selectItem.clear();
            }else {
                // Picking any other row drops the all entry but keeps earlier picks. With "0"
                // selected, a click on 4 leaves ["4"], and a later click on 6 gives ["4","6"].
                states.put(String.valueOf(0), false);
                selectItem.remove(String.valueOf(0));
            }
            states.put(String.valueOf(position), true);
            notifyDataSetChanged();
            selectItem.add(String.valueOf(position));
        }
    }



}
