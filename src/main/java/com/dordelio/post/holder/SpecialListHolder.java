/*
 * Renders one Columns section: a title, a horizontal list of its Shares and a "more" link. The
 * constructor gives the RecyclerView a horizontal LinearLayoutManager and one ItemDecoration per
 * holder. bindData picks an adapter by the column's type and attaches an item click handler that
 * routes each share through JumpCenter by the share's type. It also makes the more link open
 * SpecialColumnActivity with the column id. Both click handlers check
 * CommonUtils.isFastDoubleClick first, so repeated taps are ignored.
 */
package com.dordelio.post.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.adapter.home.FindSpecialListItemAdpter;
import com.dordelio.post.adapter.home.FindSpecialListSquareAdpter;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.model.main.Columns;
import com.dordelio.post.model.main.Shares;
import com.dordelio.post.page.selected.SpecialColumnActivity;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.decoration.ItemDecoration;

public class SpecialListHolder extends BaseViewHolder {

    @Bind(R.id.hp_find_tv_title)
    TextView hpFindTvTitle;

    @Bind(R.id.hp_find_more)
    LinearLayout hpFindMore;

    @Bind(R.id.horizontal_recyclerview)
    RecyclerView horizontalRecyclerview;

    @Bind(R.id.special_recommend)
    LinearLayout specialRecommend;

    private Context mContext;

    private LinearLayoutManager layoutManager;

    FindSpecialListSquareAdpter findSpecialListSquareAdpter;

    FindSpecialListItemAdpter specialListItemAdpter;

    public SpecialListHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
        layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // This is done in the constructor rather than in bindData because each addItemDecoration
        // call stacks another decoration, and a holder is bound many times.
        horizontalRecyclerview.addItemDecoration(new ItemDecoration(itemView.getContext(), 7, 14));
        horizontalRecyclerview.setLayoutManager(layoutManager);
    }

    public void bindData(final Columns model) {
        hpFindTvTitle.setText(model.getTitle());
        // Type 1 gets the square adapter, and any other value, including 0, gets the item adapter.
        // A new adapter is built on every bind, so nothing from the previous column carries over.
        if (model.getType() == 1) {
            findSpecialListSquareAdpter = new FindSpecialListSquareAdpter();
            horizontalRecyclerview.setAdapter(findSpecialListSquareAdpter);
            findSpecialListSquareAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        // position indexes the adapter's own data list, which setNewData filled
                        // with this column's shares.
                        Shares shares = (Shares) adapter.getData().get(position);
                        // Share type 1 jumps with code 11 and every other type with 12, in both
                        // cases keyed by the share id.
                        if (shares.getType() == 1) {
                            JumpCenter.jumepCenter(mContext, 11, shares.getId());
                        } else {
                            JumpCenter.jumepCenter(mContext, 12, shares.getId());
                        }
                    }
                }
            });
            // Data is set after setAdapter, so the RecyclerView already holds this adapter when
            // the shares arrive.
            findSpecialListSquareAdpter.setNewData(model.getShares());
        } else {
            specialListItemAdpter = new FindSpecialListItemAdpter();
            horizontalRecyclerview.setAdapter(specialListItemAdpter);
            specialListItemAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        Shares shares = (Shares) adapter.getData().get(position);
                        if (shares.getType() == 1) {
                            JumpCenter.jumepCenter(mContext, 11, shares.getId());
                        } else {
                            JumpCenter.jumepCenter(mContext, 12, shares.getId());
                        }
                    }
                }
            });
            specialListItemAdpter.setNewData(model.getShares());
        }
        // The listener is reset on each bind so that the captured final model is the current
        // column. A listener left over from an earlier bind would open the old column's id.
        hpFindMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(mContext, SpecialColumnActivity.class);
                    intent.putExtra("specialId", model.getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
