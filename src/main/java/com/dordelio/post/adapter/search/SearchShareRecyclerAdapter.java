/*
 * Binds share search results into item_search_share rows for a BaseQuickAdapter list. The cover
 * loads through GlideLoader, the title and the joined tag line both pass with the keyword through
 * StringUtils.changeColor, and the video icon is hidden for type 1. Unlike SearchShareAdapter, the
 * tag line also goes through changeColor here.
 */
package com.dordelio.post.adapter.search;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.search.SearchShareModel;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;

public class SearchShareRecyclerAdapter extends BaseQuickAdapter<SearchShareModel,BaseViewHolder>{
    private String keyWord;

    public SearchShareRecyclerAdapter(String keyWord) {
        super(R.layout.item_search_share);
        this.keyWord=keyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchShareModel item) {
        GlideLoader.load(mContext,(ImageView)helper.getView(R.id.search_share_img),item.getCover_url());
        helper.setText(R.id.search_share_dec,StringUtils.changeColor(item.getTitle(),keyWord));
        String tageStr="";
        // Null or empty tags leave the line empty. Otherwise tags [x, y] become "x | y".
        if(item.getTags()!=null&&item.getTags().size()>0){
            tageStr=item.getTags().get(0);
            for(int i=1;i<item.getTags().size();i++){
                tageStr += " | "+item.getTags().get(i);
            }
        }
        helper.setText(R.id.search_share_type,StringUtils.changeColor(tageStr,keyWord));

        // Both branches set visibility because BaseQuickAdapter reuses holders across items.
        if(item.getType()==1){
            helper.getView(R.id.video_icon).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.video_icon).setVisibility(View.VISIBLE);
        }
    }

    /**
     * New keyword applies only to rows converted afterwards.
     */
    public void setKeyWord(String keyWord){
        this.keyWord=keyWord;
    }

}
