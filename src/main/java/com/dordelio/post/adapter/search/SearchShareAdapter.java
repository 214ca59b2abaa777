/*
 * Shows up to three share search results in a ListView-style list. getView reuses a row's tagged
 * ViewHolder and loads the cover through GlideLoader. It passes the title with the keyword to
 * StringUtils.changeColor, joins all tags into one type line, and toggles a video icon by the
 * item's type. Every view is set on every call because rows are recycled between items.
 */
package com.dordelio.post.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.model.search.SearchShareModel;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;

import java.util.ArrayList;
import java.util.List;

public class SearchShareAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<SearchShareModel> list=new ArrayList<>();
    private String keyWord;
    private Context mContext;

    public SearchShareAdapter(Context context, List<SearchShareModel> list, String keyWord) {
        this.list=list;
        this.keyWord=keyWord;
        this.inflater=LayoutInflater.from(context);
        mContext=context;
    }

    @Override
    public int getCount() {
        // Three rows at most, even when the backing list holds more.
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
        if(convertView==null){
            convertView = inflater.inflate(R.layout.item_search_share,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }

        GlideLoader.load(mContext,holder.searchShareImg,list.get(position).getCover_url());
        holder.searchShareDec.setText(StringUtils.changeColor(list.get(position).getTitle(),keyWord));
        // Stays empty when the tags are null or empty, so the type view is cleared instead of
        // keeping a recycled row's text.
        String tageStr="";
        if(list.get(position).getTags()!=null&&list.get(position).getTags().size()>0){
            // The first tag starts the line and each later tag is appended after " | ". Tags [a,
            // b, c] give "a | b | c", and a single tag [a] gives "a".
            tageStr=list.get(position).getTags().get(0);
            for(int i=1;i<list.get(position).getTags().size();i++){
                tageStr += " | "+list.get(position).getTags().get(i);
            }
            holder.searchShareType.setText(tageStr);
        }else{
            holder.searchShareType.setText(tageStr);
        }

        // Type 1 hides the video icon and any other type shows it. Both branches are needed
        // because a reused row may carry the other state.
        if(list.get(position).getType()==1){
            holder.videoIcon.setVisibility(View.GONE);
        }else{
            holder.videoIcon.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public class ViewHolder{
        @Bind(R.id.search_share_img)
        ImageView searchShareImg;
        @Bind(R.id.video_icon)
        IconFontTextview videoIcon;
        @Bind(R.id.search_share_dec)
        TextView searchShareDec;
        @Bind(R.id.search_share_type)
        TextView searchShareType;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
