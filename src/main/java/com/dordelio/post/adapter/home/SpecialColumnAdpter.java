/*
 * Lists Shares with two layouts chosen per item: the delegate maps type 1 to view type 3 and the
 * image layout, and every other type to 4 and the video layout. createBaseViewHolder picks the
 * holder class from the layout id and convert casts the holder by the same type test, so the two
 * must stay in step.
 */
package com.dordelio.post.adapter.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.dordelio.post.R;
import com.dordelio.post.holder.SpecialColumnImageHolder;
import com.dordelio.post.holder.SpecialColumnVideoHolder;
import com.dordelio.post.model.main.Shares;

import java.util.List;

public class SpecialColumnAdpter  extends BaseQuickAdapter<Shares, BaseViewHolder> {

    public SpecialColumnAdpter() {
        // No single layout is given because the delegate registers one layout per view type.
        super(null);
        //多布局绑定
        setMultiTypeDelegate(new MultiTypeDelegate<Shares>() {
            @Override
            protected int getItemType(Shares shares) {
                return  shares.getType()==1? 3:4;
            }
        });
        getMultiTypeDelegate()
                .registerItemType(3, R.layout.activity_special_column_image)
                .registerItemType(4, R.layout.activity_special_column_video);

    }

    @Override
    protected void convert(BaseViewHolder helper, Shares item) {

          // Repeats the delegate's type test: a type 1 item got the image layout and so a
          // SpecialColumnImageHolder, any other the video holder.
          if(item.getType()==1)
          {
              ((SpecialColumnImageHolder)helper).bindData(item);
          }
          else
          {
              ((SpecialColumnVideoHolder)helper).bindData(item);

          }

    }



    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }
    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);

        // Any layout other than the image one gets the video holder.
        if(layoutResId==R.layout.activity_special_column_image)
        {
            return new SpecialColumnImageHolder(view);
        }
        else
        {
            return new SpecialColumnVideoHolder(view);
        }
    }



}
