/*
 * Shows ShowModel items as fixed-size grid cards built from the show_time_list_item layout.
 * createBaseViewHolder inflates each row and wraps it in a MyHolder, whose constructor binds the
 * views and sizes the card from the screen width. convert then casts the holder back to MyHolder
 * and fills it from the model, a cast that holds only because every holder comes from
 * createBaseViewHolder.
 */
package com.dordelio.post.adapter.showTime;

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
import com.dordelio.post.view.RoundImageView;

public class ShowTimeListAdapter extends BaseQuickAdapter<ShowModel, BaseViewHolder> {

    public ShowTimeListAdapter() {
        super(R.layout.show_time_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowModel city) {
        ((MyHolder) helper).bindDate(city);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
    }

    public class MyHolder extends BaseViewHolder {
        @Bind(R.id.show_img)
        ImageView showImg;
        @Bind(R.id.show_look_num)
        TextView showLookNum;
        @Bind(R.id.show_user_img)
        RoundImageView showUserImg;
        @Bind(R.id.show_user_name)
        TextView showUserName;
        @Bind(R.id.gradient_view)
        RelativeLayout gradientView;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Two cards share the screen width after 42dp is taken off, and the height keeps a
            // 9:14 ratio with integer division; if the screen is 1080px and 42dp converts to
            // 126px, width is (1080 - 126) / 2 = 477, then 477 / 9 = 53 and 53 * 14 = 742 high.
            int width = (ToolUtil.getScreenWidth(mContext) - ViewUtils.dpToPx(mContext, 42.0F)) / 2;
            int height = ((width / 9) * 14);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);

            // The gradient overlay spans the full card width and half its height, 371px in the
            // example above.
            ViewGroup.LayoutParams params1 = gradientView.getLayoutParams();
            params1.width = width;
            params1.height = height/2;
            gradientView.setLayoutParams(params1);
        }

        public void bindDate(ShowModel bottomSelectModel) {
            // The formatted view count gets the suffix 看过; the avatar and nickname both come from
            // getUser(), so the model must carry a user.
            showLookNum.setText(StringUtils.getNumFormat(bottomSelectModel.getView_count()) + "看过");
            GlideLoader.load(mContext, showImg, bottomSelectModel.getPreview());
            GlideLoader.load(mContext, showUserImg, bottomSelectModel.getUser().getAvatar_url());
            showUserName.setText(bottomSelectModel.getUser().getNickname());
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {

        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // parent, which the MyHolder constructor reads and resizes.
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);

        return new MyHolder(view);
    }
}
