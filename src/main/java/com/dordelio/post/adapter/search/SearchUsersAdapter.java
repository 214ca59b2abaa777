/*
 * Lists at most three user search results, reusing a ButterKnife-bound ViewHolder kept in each
 * row's tag. Each getView loads the avatar through GlideLoader and passes the nickname with the
 * keyword to StringUtils.changeColor. It shows the ID line only for users who have an ID, setting
 * visibility both ways because rows are recycled.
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
import com.dordelio.post.model.search.SearchUserModel;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchUsersAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<SearchUserModel> list=new ArrayList<>();
    private String keyWord;
    private Context mContext;


    public SearchUsersAdapter(Context context, List<SearchUserModel> list, String keyWord) {
        this.list=list;
        this.keyWord=keyWord;
        this.inflater=LayoutInflater.from(context);
        mContext=context;
    }

    @Override
    public int getCount() {
        // Capped at three: 4 users show 3, and 1 user shows 1.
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
        // Only a fresh row gets a new holder; reused rows get theirs back from the tag.
        if(convertView==null){
            convertView = inflater.inflate(R.layout.item_search_user,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }

        GlideLoader.load(mContext,holder.searchUserImg,list.get(position).getAvatar_url());
        holder.searchUserName.setText(StringUtils.changeColor(list.get(position).getNickname(),keyWord));
        // A user with a non-empty rid gets the fixed label plus the rid, run through changeColor.
        // Otherwise the line is hidden so that a reused row does not show a previous user's ID.
        if(!StringUtils.isEmpty(list.get(position).getRid())){
            holder.searchUserRid.setVisibility(View.VISIBLE);
            holder.searchUserRid.setText(StringUtils.changeColor("POST ID："+list.get(position).getRid(),keyWord));
        }else{
            holder.searchUserRid.setVisibility(View.GONE);
        }

        return convertView;
    }

    public class ViewHolder{
        @Bind(R.id.search_user_img)
        RoundImageView searchUserImg;
        @Bind(R.id.search_user_name)
        TextView searchUserName;
        @Bind(R.id.search_user_rid)
        TextView searchUserRid;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
