/*
 * Shows recommendation sections, each a classification with a title, a short inner list of its
 * shares, a link to the full category and a refresh button. Each MyHolder creates its own inner
 * HPRecommendItemAdpter and HomeRequest once, in its constructor. bindData swaps in the section's
 * shares and re-attaches the click handlers to the current item. Refresh fetches the next shares
 * for the section, stores them on the model, and shows them only if the holder still shows that
 * same section.
 */
package com.dordelio.post.adapter.home_v_2;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.main.home.ClassificationsListModel;
import com.dordelio.post.model.main.recommend.ClassSharesModel;
import com.dordelio.post.model.main.recommend.ClassificationsModel;
import com.dordelio.post.page.home.home.HomeRequest;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.CustomLinearLayoutManager;

import java.util.List;

public class HPRecommendAdpter extends BaseQuickAdapter<ClassificationsModel, BaseViewHolder> {

    public HPRecommendAdpter() {
        super(R.layout.fragment_hp_recommend_page_v2_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClassificationsModel classificationsModel) {
        MyHolder myHolder = (MyHolder) baseViewHolder;
        myHolder.bindData(classificationsModel);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        return new MyHolder(view);
    }

    public class MyHolder extends BaseViewHolder {
        @Bind(R.id.refresh_sub)
        LinearLayout refreshSub;
        @Bind(R.id.track_item_name)
        TextView trackItemName;
        @Bind(R.id.track_item_recycler)
        RecyclerView trackItemRecycler;
        @Bind(R.id.track_item_more)
        TextView trackItemMore;

        /**
         * The same inner adapter serves every section this holder shows; only its data changes on
         * each bind.
         */
        HPRecommendItemAdpter hpRecommendItemAdpter;
        private HomeRequest homeRequest;
        /**
         * The section this holder shows now; the refresh callback uses it to tell whether the
         * holder has since been rebound.
         */
        private ClassificationsModel boundItem;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            homeRequest = new HomeRequest(mContext);
            // The inner list does not scroll by itself and has nested scrolling turned off, so the
            // whole card scrolls with the outer list.
            CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(mContext);
            customLinearLayoutManager.setScrollEnabled(false);
            trackItemRecycler.setLayoutManager(customLinearLayoutManager);
            hpRecommendItemAdpter = new HPRecommendItemAdpter();
            trackItemRecycler.setAdapter(hpRecommendItemAdpter);
            trackItemRecycler.setNestedScrollingEnabled(false);
        }

        public void bindData(final ClassificationsModel item) {
            boundItem = item;
            trackItemName.setText(item.getName());
            trackItemMore.setText("查看更多" + item.getName() + "内容");
            hpRecommendItemAdpter.setNewData(item.getShares());
            // Listeners are replaced on each bind, so each one captures the item bound now and not
            // one from an earlier bind.
            trackItemMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Fast repeated taps are dropped. A tap sends a broadcast with action
                    // Contant.SWITCHPAGE and the section id as pageId.
                    if (!CommonUtils.isFastDoubleClick()) {
                        Intent intent = new Intent();
                        intent.setAction(Contant.SWITCHPAGE);
                        intent.putExtra("pageId", item.getId());
                        mContext.sendBroadcast(intent);
                    }
                }
            });
            hpRecommendItemAdpter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        // Reads the share from the inner adapter's own data at the tapped index.
                        // Type 1 opens it with jump code 11 and any other type with 12.
                        ClassSharesModel sharesModel = (ClassSharesModel) baseQuickAdapter.getData().get(i);
                        if (sharesModel.getType() == 1) {
                            JumpCenter.jumepCenter(mContext, 11, sharesModel.getId());
                        } else {
                            JumpCenter.jumepCenter(mContext, 12, sharesModel.getId());
                        }
                    }
                }
            });
            refreshSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The answer is cast to ClassificationsListModel, and its shares are written
                    // into the model even if the holder has moved on, so the section shows them
                    // when it is next bound.
                    homeRequest.nextShares(item.getId(), new MyInterface.NetWorkInterfaceS() {
                        @Override
                        public void Success(Object boby) {
                            ClassificationsListModel classificationsListModel = (ClassificationsListModel) boby;
                            item.setShares(classificationsListModel.getShares());
                            // Reference check: if the holder was rebound to another section while
                            // the request ran, its list is left alone.
                            if (boundItem == item) {
                                hpRecommendItemAdpter.setNewData(item.getShares());
                            }
                        }
                    });
                }
            });

        }
    }

}
