/*
 * Recycler adapter for the user's answers, built on BaseQuickAdapter. createBaseViewHolder makes
 * every row a MyHolder, which binds its views with ButterKnife and sizes its two media boxes once.
 * convert then passes each MyAnswerModel to MyHolder.bindData. bindData fills in the title and
 * counts, shows the body text only when it is present, and shows the video box, the image box or
 * both, hiding the whole media area when an answer has neither.
 */
package com.dordelio.post.adapter.mime;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordelio.post.R;
import com.dordelio.post.model.mine.MyAnswerModel;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.ViewUtils;
import com.dordelio.post.utils.glide.GlideLoader;

import java.util.List;

public class MyAnswerRecyclerAdapter extends BaseQuickAdapter<MyAnswerModel, BaseViewHolder> {
    public MyAnswerRecyclerAdapter() {
        super(R.layout.my_answer_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAnswerModel item) {

        // The cast holds because createBaseViewHolder below creates every holder as a MyHolder.
        MyHolder myHolder = (MyHolder) helper;
        myHolder.bindData(item);
    }


    /**
     * Only delegates to the base class, passing the payloads through unchanged.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // This override puts MyHolder in place of the library's plain BaseViewHolder.
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        return new MyHolder(view);
    }

    public class MyHolder extends BaseViewHolder {

        @Bind(R.id.my_answer_title)
        TextView myAnswerTitle;
        @Bind(R.id.my_answer_dec)
        TextView myAnswerDec;
        @Bind(R.id.my_answer_video_img)
        ImageView myAnswerVideoImg;
        @Bind(R.id.my_answer_video_view)
        RelativeLayout myAnswerVideoView;
        @Bind(R.id.my_answer_img)
        ImageView myAnswerImg;
        @Bind(R.id.my_answer_img_num)
        TextView myAnswerImgNum;
        @Bind(R.id.my_answer_img_view)
        RelativeLayout myAnswerImgView;
        @Bind(R.id.img_video_view)
        LinearLayout imgVideoView;
        @Bind(R.id.answer_read_num)
        TextView answerReadNum;
        @Bind(R.id.agree_num)
        TextView agreeNum;

        /**
         * As an inner class, the holder reads the adapter's mContext for the screen width and the
         * dp conversion.
         */
        public MyHolder(View view) {
            super(view);
            // Must run before the sizing code below, which uses the bound fields.
            ButterKnife.bind(this, view);

            // Each box gets half the width left after subtracting 35 dp, with a 16:9 height.
            // Example: a 1080 px screen, with 35 dp as 105 px, gives (1080 - 105) / 2 = 487 px
            // wide and 487 / 16 * 9 = 270 px high, the division truncating first.
            int screenW = (ToolUtil.getScreenWidth(mContext) - ViewUtils.dpToPx(mContext, 35)) / 2;
            int screenH = screenW / 16 * 9;
            ViewGroup.LayoutParams params = myAnswerVideoView.getLayoutParams();
            params.width = screenW;
            params.height = screenH;
            myAnswerVideoView.setLayoutParams(params);
            ViewGroup.LayoutParams params2 = myAnswerImgView.getLayoutParams();
            params2.width = screenW;
            params2.height = screenH;
            myAnswerImgView.setLayoutParams(params2);
        }

        public void bindData(MyAnswerModel item) {
            // These setText calls reach the same views as the bound fields, through
            // BaseViewHolder's lookup by id.
            setText(R.id.my_answer_title, item.getQuestion().getTitle())
                    .setText(R.id.answer_read_num, StringUtils.getNumFormat(item.getView_count().longValue()) + "看过")
                    .setText(R.id.agree_num, StringUtils.getNumFormat(item.getAgree_count().longValue()) + "赞同");

            if (!StringUtils.isEmpty(item.getContent())) {
                myAnswerDec.setVisibility(View.VISIBLE);
                myAnswerDec.setText(item.getContent());
            } else {
                myAnswerDec.setVisibility(View.GONE);
            }
            //图片或者视频都没有的话，隐藏布局
            if (StringUtils.isEmpty(item.getVideo_url()) && (item.getImages() == null || item.getImages().size() <= 0)) {
                imgVideoView.setVisibility(View.GONE);
            } else {
                // Each box's visibility is set on every bind because holders are reused across
                // answers.
                imgVideoView.setVisibility(View.VISIBLE);
                //加载视频控件
                if (StringUtils.isEmpty(item.getVideo_url())) {
                    myAnswerVideoView.setVisibility(View.GONE);
                } else {
                    myAnswerVideoView.setVisibility(View.VISIBLE);
                    GlideLoader.load(mContext, myAnswerVideoImg, item.getVideo_cover());
                }

                //加载图片
                if (item.getImages() != null && item.getImages().size() > 0) {
                    myAnswerImgView.setVisibility(View.VISIBLE);
                    GlideLoader.load(mContext, myAnswerImg, item.getImages().get(0));
                    // The label shows how many images follow the first one: 3 images give "+2",
                    // and a single image gives an empty label.
                    setText(R.id.my_answer_img_num, (item.getImages().size() - 1) <= 0 ? "" : ("+" + (item.getImages().size() - 1)));
                } else {
                    myAnswerImgView.setVisibility(View.GONE);
                }

            }
        }
    }
}
