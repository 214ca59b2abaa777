/*
 * Shows a user's question-and-answer entries in a list through a custom holder.
 * createBaseViewHolder builds a MyHolder for every row. That holder binds its views with
 * ButterKnife and sizes the video and image panes once from the screen width. convert then casts
 * each holder back and passes the item to bindDate. Type 2 items show answer text, agree count and
 * optional media; all other types show only the title, reads and answer count.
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
import com.dordelio.post.model.mine.InterlocutionModel;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.ViewUtils;
import com.dordelio.post.utils.glide.GlideLoader;

import java.util.List;

public class PersonalAnswerAdapter extends BaseQuickAdapter<InterlocutionModel,BaseViewHolder> {

    public PersonalAnswerAdapter(){ super(R.layout.activity_persinal_answer_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterlocutionModel item) {
        // The cast relies on createBaseViewHolder below returning a MyHolder for every row. A
        // holder of another class would throw ClassCastException here.
        MyHolder myHolder = (MyHolder) helper;
        myHolder.bindDate(item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // Inflating against parent without attaching gives the root layout parameters from the
        // parent, and leaves attachment to the list.
        View view = LayoutInflater.from(mContext).inflate(layoutResId,parent,false);
        return new MyHolder(view);
    }

    public class MyHolder extends BaseViewHolder {
        @Bind(R.id.question_title)
        TextView questionTitle;
        @Bind(R.id.question_answer)
        TextView questionAnswer;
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
        @Bind(R.id.question_read_num)
        TextView questionReadNum;
        @Bind(R.id.question_spot)
        TextView questionSpot;
        @Bind(R.id.question_answer_num)
        TextView questionAnswerNum;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // Sizes are computed once per holder, not per bind, because they depend only on the
            // screen width. The width left after removing 63 dp is halved, and each pane gets that
            // half.
            int mRlWight = (ToolUtil.getScreenWidth(mContext) - ViewUtils.dpToPx(mContext,63));
            int videoBgWight = mRlWight / 2;
            // Dividing before multiplying truncates first. With a screen width of 1080 px and
            // dpToPx returning 189: 891/2 = 445, 445/16 = 27, and the height is 243 rather than
            // 250.
            int videoBgHigh = videoBgWight / 16 * 9;
            ViewGroup.LayoutParams layoutParams = myAnswerVideoView.getLayoutParams();
            layoutParams.width = videoBgWight;
            layoutParams.height = videoBgHigh;
            myAnswerVideoView.setLayoutParams(layoutParams);

            // The image pane gets the same width and height as the video pane.
            ViewGroup.LayoutParams img = myAnswerImgView.getLayoutParams();
            img.width = videoBgWight;
            img.height = videoBgHigh;
            myAnswerImgView.setLayoutParams(img);
        }
        public void bindDate(InterlocutionModel item){
            questionTitle.setText(item.getQuestion_title());
            // The read count goes through StringUtils.getNumFormat and is suffixed with 阅读. The
            // agree and answer counts below follow the same pattern.
            questionReadNum.setText(StringUtils.getNumFormat(item.getView_count())+"阅读");

            // Holders are recycled, so both branches set the visibility of the answer text and the
            // media row instead of relying on layout defaults.
            if (item.getType()==2){
                questionAnswer.setVisibility(View.VISIBLE);
                if(!StringUtils.isEmpty(item.getAnswer_content())){
                    questionAnswer.setVisibility(View.VISIBLE);
                    questionAnswer.setText(item.getAnswer_content());
                }else {
                    questionAnswer.setVisibility(View.GONE);
                }
                questionAnswerNum.setText(StringUtils.getNumFormat(item.getAgree_count())+"膜拜");

                // The media row is hidden only when there is no video URL and no image. A null
                // image list counts as empty.
                if (StringUtils.isEmpty(item.getVideo_url())&&(item.getImages()==null||item.getImages().size()<=0)){
                    imgVideoView.setVisibility(View.GONE);
                }else {
                    imgVideoView.setVisibility(View.VISIBLE);
                    if (StringUtils.isEmpty(item.getVideo_url())){
                        myAnswerVideoView.setVisibility(View.GONE);
                    }else {
                        myAnswerVideoView.setVisibility(View.VISIBLE);
                        // The video pane loads the cover image from getVideo_cover, not the video
                        // itself.
                        GlideLoader.load(mContext,myAnswerVideoImg,item.getVideo_cover());
                    }
                    if (item.getImages()!=null&&item.getImages().size()>0){
                        myAnswerImgView.setVisibility(View.VISIBLE);
                        // Only the first image is loaded; the remaining images are represented by
                        // the count badge.
                        GlideLoader.load(mContext,myAnswerImg,item.getImages().get(0));
                        // The badge counts the images not shown. One image gives an empty string,
                        // and four images give "+3".
                        setText(R.id.my_answer_img_num,item.getImages().size()-1<=0?"":"+"+(item.getImages().size()-1));
                    }else {
                        myAnswerImgView.setVisibility(View.GONE);
                    }

                }

            }else {
                questionAnswer.setVisibility(View.GONE);
                imgVideoView.setVisibility(View.GONE);
                // Entries that are not type 2 show the answer count in the same view that type 2
                // uses for agrees.
                questionAnswerNum.setText(StringUtils.getNumFormat(item.getAnswer_count())+"回答");

            }
        }
    }
}
