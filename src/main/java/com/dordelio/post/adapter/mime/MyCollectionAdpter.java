/*
 * Swipe-row adapter for the user's collections, where each row has a delete menu on the right.
 * convert shows the cover only when a URL exists and appends a type word to the formatted creation
 * time. It also wires the menu to the ItemTouchListener given at construction and closes the swipe
 * layout after each click.
 */
package com.dordelio.post.adapter.mime;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.ResponseCoverA;
import com.dordelio.post.model.mine.MyCollectionMolde;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.swipe.SwipeItemLayout;

/**
 * 我的收藏
 */

public class MyCollectionAdpter extends BaseQuickAdapter<MyCollectionMolde.Collection, BaseViewHolder> {


    /**
     * Receives the right-menu clicks, and is called without a null check.
     */
    private MyInterface.ItemTouchListener mItemTouchListener;

    public MyCollectionAdpter(MyInterface.ItemTouchListener itemTouchListener) {
        super(R.layout.my_collection_item_right_menu);
        mItemTouchListener = itemTouchListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyCollectionMolde.Collection item) {

        final ResponseCoverA responseCoverA = item.getModel();
        //加载封面图
        if (!StringUtils.isEmpty(responseCoverA.getCover_url())) {
            helper.getView(R.id.collection_item_img).setVisibility(View.VISIBLE);
            GlideLoader.load(mContext, (ImageView) helper.getView(R.id.collection_item_img), responseCoverA.getCover_url());
        } else {
            helper.getView(R.id.collection_item_img).setVisibility(View.GONE);
        }
        String timeAndType = StringUtils.getTimeDateString(item.getCreated_at());
        // Types "1" to "4" add a word after the time, and any other string leaves only the time.
        switch (item.getType()) {
            case "1"://收藏转让
                timeAndType += " 转让";
                break;
            case "2"://收藏求购
                timeAndType += " 求购";
                break;
            case "3"://收藏图文
                timeAndType += " 图文";
                break;
            case "4"://收藏视频
                timeAndType += " 视频";
                break;
        }
        helper.setText(R.id.collection_item_title, responseCoverA.title)//标题
                .setText(R.id.collection_item_time,timeAndType);//时间
        View delete = helper.getView(R.id.right_menu);
        // getView returns null when the layout has no right_menu view, and then no click handling
        // is set.
        if (delete != null) {
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so it gives the row's current
                    // position rather than its position at bind time.
                    mItemTouchListener.onRightMenuClick(item,helper.getAdapterPosition());
                    ((SwipeItemLayout)helper.getView(R.id.swipe_layout)).close();
                }
            });
        }
    }


}
