/*
 * Shows a mixed feed of ReleasesModel entries in one list, picking one of three row layouts for
 * each entry. The multi-type delegate turns each entry's type into a view type and a layout.
 * createBaseViewHolder turns that layout into a matching holder class, and convert casts the
 * holder back by view type and hands it the entry. The three steps must stay in step: a view type
 * whose layout yields a different holder than convert expects ends in a ClassCastException.
 */
package com.dordelio.post.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dordelio.post.R;
import com.dordelio.post.holder.TrackGoodsHolder;
import com.dordelio.post.holder.TrackImageHolder;
import com.dordelio.post.holder.TrackVideoHolder;
import com.dordelio.post.model.main.track.ReleasesModel;

import java.util.List;

public class TrackFragmentAdapter extends BaseQuickAdapter<ReleasesModel, BaseViewHolder> {

    public TrackFragmentAdapter() {
        // Starts with no data list; entries are set on the adapter afterwards.
        super(null);
        // Types 1, 2 and 3 keep their number as view type. Every other value, such as 0 or 5,
        // falls to view type 4, so any unknown entry renders as a video row.
        setMultiTypeDelegate(new MultiTypeDelegate<ReleasesModel>() {
            @Override
            protected int getItemType(ReleasesModel entity) {
                //根据你的实体类来判断布局类型
                if (entity.getType() ==1){
                   return  1;
                }else if (entity.getType() ==2){
                    return 2;
                }else if (entity.getType() ==3){
                    return 3;
                }else{
                     return 4;
                }
            }
        });
        // Types 1 and 2 share the goods layout, so both end up with a TrackGoodsHolder.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.hptrack_page_goods_item)
                .registerItemType(2, R.layout.hptrack_page_goods_item)
                .registerItemType(3, R.layout.hptrack_page_image_item)
                .registerItemType(4, R.layout.hptrack_page_video_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReleasesModel item) {
        switch (helper.getItemViewType()) {
            // Cases 1 and 2 share one branch because both were registered with the goods layout
            // and so get a TrackGoodsHolder.
            case 1:
            case 2:
                TrackGoodsHolder goodsHolder = (TrackGoodsHolder) helper;
                goodsHolder.bindData(item);
                break;
            case 3:
                TrackImageHolder imageHolder = (TrackImageHolder) helper;
                imageHolder.bindData(item);
                break;
            case 4:
                TrackVideoHolder videoHolder = (TrackVideoHolder)helper;
                videoHolder.bindData(item);
                break;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // The layout id is the only input, so the holder class is chosen by layout: the goods
        // layout gives a goods holder, the image layout an image holder, and any other layout a
        // video holder.
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        if (layoutResId == R.layout.hptrack_page_goods_item) {
            return new TrackGoodsHolder(view);
        } else if (layoutResId == R.layout.hptrack_page_image_item) {
            return new TrackImageHolder(view);
        } else {
            return new TrackVideoHolder(view);
        }
    }
}
