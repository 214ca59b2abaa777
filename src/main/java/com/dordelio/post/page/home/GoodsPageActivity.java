package com.dordelio.post.page.home;

import com.dordelio.post.page.search.GoodsClassifyActivity;

/**
 * The market page of the goods tab: the goods list of every category (category_id 0).
 */
public class GoodsPageActivity extends GoodsClassifyActivity {

    @Override
    public void initDate() {
        getIntent().putExtra("name", "全部商品");
        super.initDate();
    }
}
