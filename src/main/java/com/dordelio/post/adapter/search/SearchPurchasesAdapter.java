/*
 * A ListView-style adapter for purchase search results that shows at most three rows. It inflates
 * item_search_purchases and keeps a ButterKnife-bound ViewHolder in each row's tag so that reused
 * rows skip the view lookup. The list and the keyword are fixed when the adapter is constructed.
 */
package com.dordelio.post.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.model.search.SearchPurchases;

import java.util.ArrayList;
import java.util.List;

public class SearchPurchasesAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<SearchPurchases> list=new ArrayList<>();
    private String keyWord;
    private Context mContext;

    public SearchPurchasesAdapter(Context context, List<SearchPurchases> list, String keyWord) {
        this.list=list;
        this.keyWord=keyWord;
        this.inflater=LayoutInflater.from(context);
        mContext=context;
    }

    @Override
    public int getCount() {
        // Caps the row count at three: 5 items give 3, 2 items give 2, and an empty list gives 0.
        // getItem is not capped.
        return list.size()<=3?list.size():3;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so a new row is inflated and its
        // holder is stored as the tag. Otherwise the holder is read back from the tag set here
        // earlier.
        if(convertView==null){
            convertView = inflater.inflate(R.layout.item_search_purchases,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        return convertView;
    }

    public class ViewHolder{
        @Bind(R.id.seach_title)
        TextView seachTitle;
        @Bind(R.id.seach_type)
        TextView seachType;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
