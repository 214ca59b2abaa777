/*
 * Fills each purchase search row of a BaseQuickAdapter list from item_search_purchases. The title
 * goes through StringUtils.changeColor with the keyword given at construction, and the category
 * name is set as plain text. No setter exists, so the keyword stays fixed.
 */
package com.dordelio.post.adapter.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.search.SearchPurchases;
import com.dordelio.post.utils.StringUtils;

public class SearchPurchasesRecyclerAdapter extends BaseQuickAdapter<SearchPurchases,BaseViewHolder>{
    private String keyWord;

    public SearchPurchasesRecyclerAdapter(String keyWord) {
        super(R.layout.item_search_purchases);
        this.keyWord=keyWord;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchPurchases item) {
        helper.setText(R.id.seach_title, StringUtils.changeColor(item.getTitle(),keyWord))
                .setText(R.id.seach_type,item.getCategory_name());
    }

}
