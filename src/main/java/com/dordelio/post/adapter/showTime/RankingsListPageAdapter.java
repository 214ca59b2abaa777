/*
 * Shows a leaderboard of GodsModel entries, one fragment_ranking_list_item row each.
 * createBaseViewHolder inflates every row into a MyHolder, and convert casts the helper back and
 * passes the item and its position to bindDate. bindDate shows the header text only on the first
 * row, a colored badge for places 1 to 3, and the place, nickname, like count and avatar on every
 * row. The header text is read when a row binds, so setDecStr should be called before the first
 * row is shown or the list refreshed.
 */
package com.dordelio.post.adapter.showTime;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public class RankingsListPageAdapter extends BaseQuickAdapter<GodsModel,BaseViewHolder> {
    /**
     * Starts empty, so row 0 shows an empty header until setDecStr supplies text.
     */
    private String headDecStr = "";

    public void setDecStr(String decStr) {
        headDecStr = decStr;
    }

    public RankingsListPageAdapter(){
        super(R.layout.fragment_ranking_list_item);
    }

    /**
     * The cast holds only because createBaseViewHolder below returns MyHolder for every row.
     */
    @Override
    protected void convert(BaseViewHolder helper, GodsModel item) {
        ((MyHolder) helper).bindDate(item, helper.getPosition());
    }

    /**
     * Defers straight to the base adapter, which passes payloads through unchanged.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // Passes false for attach because the list adds the row view itself; the parent is used
        // only for layout params.
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        return new MyHolder(view);
    }

    public class MyHolder extends BaseViewHolder {

        @Bind(R.id.ranking_hint_tv)
        TextView rankingHintTv;
        @Bind(R.id.tv_number)
        TextView tvNumber;
        @Bind(R.id.tv_agree_count)
        TextView tvAgreeCount;
        @Bind(R.id.img_okami_portrait)
        RoundImageView imgOkamiPortrait;
        @Bind(R.id.icon_tv_okamin_bg)
        IconFontTextview iconTvOkaminBg;
        @Bind(R.id.tv_okamin_ranking)
        TextView tvOkaminRanking;
        @Bind(R.id.fl_okamin_ranking)
        FrameLayout flOkaminRanking;
        @Bind(R.id.tv_name)
        TextView tvName;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindDate(GodsModel item, int position) {
            // Holders are recycled, so later rows must hide the header explicitly, or a holder
            // reused from row 0 would keep showing it.
            if (position == 0) {
                rankingHintTv.setVisibility(View.VISIBLE);
                rankingHintTv.setText(headDecStr);
            } else {
                rankingHintTv.setVisibility(View.GONE);
            }
            // Example: place 2 shows the badge with text "2" on a gray icon; place 7 hides the
            // badge and leaves only tvNumber showing 7.
            switch (item.getPlace()) {
                case 1:
                    flOkaminRanking.setVisibility(View.VISIBLE);
                    tvOkaminRanking.setText(item.getPlace() + "");
                    iconTvOkaminBg.setTextColor(Color.parseColor("#F9C00C"));
                    break;
                case 2:
                    flOkaminRanking.setVisibility(View.VISIBLE);
                    tvOkaminRanking.setText(item.getPlace() + "");
                    iconTvOkaminBg.setTextColor(Color.parseColor("#999999"));
                    break;
                case 3:
                    flOkaminRanking.setVisibility(View.VISIBLE);
                    tvOkaminRanking.setText(item.getPlace() + "");
                    iconTvOkaminBg.setTextColor(Color.parseColor("#BA9A35"));
                    break;
                default:
                    // Hiding the badge here keeps a holder recycled from a top-three row from
                    // carrying its badge over.
                    flOkaminRanking.setVisibility(View.GONE);
                    break;
            }
            tvNumber.setText(item.getPlace() + "");
            tvName.setText(item.getUser().getNickname());
            // The raw like count is formatted by StringUtils.getNumFormat, and the word "赞" is
            // appended after it.
            tvAgreeCount.setText(StringUtils.getNumFormat(item.getLike_count()) + "赞");
            // Loads the user's avatar URL into the round image through GlideLoader, using the
            // adapter's context.
            GlideLoader.load(mContext, imgOkamiPortrait, item.getUser().getAvatar_url());
        }
    }
}
