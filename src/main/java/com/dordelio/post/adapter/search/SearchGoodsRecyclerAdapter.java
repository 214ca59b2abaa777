/*
 * Binds each goods search result into an item_search_goods row of a BaseQuickAdapter list.
 * GlideLoader loads the cover URL into the image view. The title and the current keyword go
 * through StringUtils.changeColor, and the category name is set as plain text.
 */
package com.dordelio.post.adapter.search;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.search.SearchGoods;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;

public class SearchGoodsRecyclerAdapter extends BaseQuickAdapter<SearchGoods,BaseViewHolder>{
    private String keyWord;

    public SearchGoodsRecyclerAdapter(String keyWord) {
        super(R.layout.item_search_goods);
        this.keyWord=keyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGoods item) {
        GlideLoader.load(mContext,(ImageView)helper.getView(R.id.search_goods_img),item.getCover_url());
        helper.setText(R.id.search_goods_dec, StringUtils.changeColor(item.getTitle(),keyWord))
                .setText(R.id.search_goods_type,item.getCategory_name());
    }

    /**
     * Only rows bound after this call use the new keyword. Nothing here refreshes rows already on
     * screen.
     */
    public void setKeyWord(String keyWord){
        this.keyWord=keyWord;
    }
}
