/*
 * Lists ranked users, one GodsModel per row. createBaseViewHolder makes a MyHolder for each row,
 * which binds its views with ButterKnife, and convert casts the library's holder back to MyHolder
 * and hands it the model and position through bindDate. bindDate fills the place number, the
 * ranking badge, the nickname, the agree count, the answer count text and the avatar, and shows or
 * hides helpView by position and the isHasMy flag.
 */
package com.dordelio.post.adapter.questions;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.questions.GodsModel;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.RoundImageView;

import java.util.List;

public class ManitoListPageAdapter extends BaseQuickAdapter<GodsModel, BaseViewHolder> {

    /**
     * Read by every later bindDate: when false, the row at position 0 hides helpView, and when
     * true every row shows it. Set it before rows are bound, since rows already on screen keep
     * their state until they are rebound.
     */
    private boolean isHasMy = false;

    public ManitoListPageAdapter() {
        super(R.layout.activity_manito_list_item);
    }

    public void setIsHasMy(boolean isHasMy) {
        this.isHasMy = isHasMy;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GodsModel godsModel) {
        // The cast holds because createBaseViewHolder below creates every holder as a MyHolder.
        MyHolder holder = (MyHolder) baseViewHolder;
        holder.bindDate(godsModel, baseViewHolder.getPosition());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions, List<Object> payloads) {
        super.onBindViewHolder(holder, positions, payloads);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // Inflates against the parent without attaching, so the list places the row itself.
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        return new MyHolder(view);
    }


    /**
     * An inner class so bindDate can read the adapter's isHasMy and mContext.
     */
    public class MyHolder extends BaseViewHolder {
        @Bind(R.id.help_view)
        TextView helpView;
        @Bind(R.id.tv_number)
        TextView tvNumber;
        @Bind(R.id.tv_agree_count)
        TextView tvAgreeCount;
        @Bind(R.id.right_view)
        LinearLayout rightView;
        @Bind(R.id.img_okami_portrait)
        RoundImageView imgOkamiPortrait;
        @Bind(R.id.icon_tv_okamin_bg)
        IconFontTextview iconTvOkaminBg;
        @Bind(R.id.tv_okamin_ranking)
        TextView tvOkaminRanking;
        @Bind(R.id.fl_okamin_ranking)
        FrameLayout flOkaminRanking;
        @Bind(R.id.img_flayout)
        FrameLayout imgFlayout;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_answer_num)
        TextView tvAnswerNum;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindDate(GodsModel godsModel, int pos) {

            // Example: with isHasMy false, position 0 hides helpView and positions 1 and up show
            // it; each branch sets the visibility because rows are recycled.
            if (!isHasMy) {
                if (pos == 0) {
                    helpView.setVisibility(View.GONE);
                } else {
                    helpView.setVisibility(View.VISIBLE);
                }
            } else {
                helpView.setVisibility(View.VISIBLE);
            }

            // Only places 1 to 3 get the badge, each with its own color; any other place hides it,
            // though tvNumber below still shows the number.
            switch (godsModel.getPlace()) {
                case 1:
                    flOkaminRanking.setVisibility(View.VISIBLE);
                    tvOkaminRanking.setText(godsModel.getPlace() + "");
                    iconTvOkaminBg.setTextColor(Color.parseColor("#F9C00C"));
                    break;
                case 2:
                    flOkaminRanking.setVisibility(View.VISIBLE);
                    tvOkaminRanking.setText(godsModel.getPlace() + "");
                    iconTvOkaminBg.setTextColor(Color.parseColor("#999999"));
                    break;
                case 3:
                    flOkaminRanking.setVisibility(View.VISIBLE);
                    tvOkaminRanking.setText(godsModel.getPlace() + "");
                    iconTvOkaminBg.setTextColor(Color.parseColor("#BA9A35"));
                    break;
                default:
                    flOkaminRanking.setVisibility(View.GONE);
                    break;
            }


            tvNumber.setText(godsModel.getPlace() + "");
            tvName.setText(godsModel.getUser().getNickname());
            tvAgreeCount.setText(StringUtils.getNumFormat(godsModel.getAgree_count()));
            // The answer count goes inside a fixed Chinese sentence, so 12 gives 共回答12个问题.
            tvAnswerNum.setText("共回答" + godsModel.getAnswer_count() + "个问题");

            GlideLoader.load(mContext, imgOkamiPortrait, godsModel.getUser().getAvatar_url());
        }
    }
}
