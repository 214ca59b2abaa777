/*
 * Lays out a user's show items as fixed-size preview tiles. createBaseViewHolder builds each
 * MyHolder once, which sizes the whole row and its gradient overlay from the screen width. convert
 * casts the holder back, and bindDate fills in the view count and the preview image.
 */
package com.dordelio.post.adapter.mime;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.showTime.ShowModel;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.ViewUtils;
import com.dordelio.post.utils.glide.GlideLoader;

    public class PersonalShowTimeListAdapter extends BaseQuickAdapter<ShowModel, BaseViewHolder> {

    public PersonalShowTimeListAdapter(){
        super(R.layout.fragment_personal_show_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowModel item) {
        // Works only because createBaseViewHolder returns a MyHolder for every row; any other
        // holder class would throw here.
        MyHolder myHolder = (MyHolder) helper;
        myHolder.bindDate(item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // Inflating with a parent but without attaching gives the root layout parameters, which
        // the holder constructor then overwrites.
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        return new MyHolder(view);
        }

public class MyHolder extends BaseViewHolder{
    @Bind(R.id.show_img)
    ImageView showImg;
    @Bind(R.id.gradient_view)
    RelativeLayout gradientView;
    @Bind(R.id.show_look_num)
    TextView showLookNum;
    public  MyHolder(View view){
        super(view);
        ButterKnife.bind(this,view);
        int mRlWight = (ToolUtil.getScreenWidth(mContext) - ViewUtils.dpToPx(mContext,42));
        int videoBgWight = mRlWight / 2;
        // Tiles are 14 units tall for every 9 wide, with truncation applied first. With 1080 px
        // and dpToPx returning 126: 954/2 = 477, 477/9 = 53, and the height is 742.
        int videoBgHigh = videoBgWight / 9 * 14;
        // The root row view itself is resized here, so every tile gets the same width and height.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = videoBgWight;
        layoutParams.height = videoBgHigh;
        view.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams view_params = gradientView.getLayoutParams();
        view_params.width = videoBgWight;
        // The gradient overlay spans the full tile width and half its height, which is 371 px in
        // the example above.
        view_params.height = videoBgHigh/2;
        gradientView.setLayoutParams(view_params);
        }
public void bindDate(ShowModel showModel){
        // Suffixes the formatted view count with 看过 and loads the preview URL into the image.
        showLookNum.setText(StringUtils.getNumFormat(showModel.getView_count())+"看过");
        GlideLoader.load(mContext,showImg,showModel.getPreview());
        }
}

}
