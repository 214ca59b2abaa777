/*
 * Binds user search results into item_search_user rows for a BaseQuickAdapter list. The avatar
 * loads through GlideLoader, the nickname goes with the keyword through StringUtils.changeColor,
 * and an ID line appears only when the user has an ID.
 */
package com.dordelio.post.adapter.search;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.search.SearchUserModel;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;

public class SearchUserRecyclerAdapter extends BaseQuickAdapter<SearchUserModel,BaseViewHolder>{
    private String keyWord;

    public SearchUserRecyclerAdapter(String keyWord) {
        super(R.layout.item_search_user);
        this.keyWord=keyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchUserModel item) {
        GlideLoader.load(mContext,(ImageView)helper.getView(R.id.search_user_img),item.getAvatar_url());
        helper.setText(R.id.search_user_name,StringUtils.changeColor(item.getNickname(),keyWord));
        // A non-empty rid is shown after a fixed ID label, and the whole label also goes through
        // changeColor. An empty rid hides the view, which matters for holders reused from a user
        // who had an ID.
        if(!StringUtils.isEmpty(item.getRid())){
            helper.getView(R.id.search_user_rid).setVisibility(View.VISIBLE);
            helper.setText(R.id.search_user_rid,StringUtils.changeColor("POST ID："+item.getRid(),keyWord));
        }else{
            helper.getView(R.id.search_user_rid).setVisibility(View.GONE);
        }


    }

    public void setKeyWord(String keyWord){
        this.keyWord=keyWord;
    }

}
