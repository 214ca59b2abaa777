/*
 * Fills each row of the questions home list from a QuestionsModel using a custom holder.
 * createBaseViewHolder inflates the row and returns MyHolder, whose constructor binds its views
 * and sizes the video and image boxes to the screen width. convert then casts the holder back to
 * MyHolder and calls bindDate. bindDate writes the title, field name and counts, and shows the
 * best-answer block only when that answer has a non-empty id, revealing its text, video cover and
 * first image as each is present. The last best answer bound is kept in the adapter-wide field
 * bestAnswer, which every holder writes.
 */
package com.dordelio.post.adapter.questions;

import android.content.Context;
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
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.model.questions.BestAnswerModel;
import com.dordelio.post.model.questions.QuestionsModel;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.ViewUtils;
import com.dordelio.post.utils.glide.GlideLoader;

import java.util.List;

/**
 * 功能：问答首页列表
 */
public class QuestionsHomeListAdpter extends BaseQuickAdapter<QuestionsModel,BaseViewHolder> {
    /**
     * Shared by all holders because MyHolder is an inner class; each bindDate that has a best
     * answer overwrites it, while the click handler reads the answer from the row's own model.
     */
    BestAnswerModel bestAnswer =new BestAnswerModel();
    public QuestionsHomeListAdpter() {
        // This one row layout id is what createBaseViewHolder later receives.
        super(R.layout.fragment_questions_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionsModel bean) {
        // The cast holds because createBaseViewHolder below only ever returns MyHolder.
        MyHolder myHolder= (MyHolder) holder;
        myHolder.bindDate(bean);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // attachToRoot is false, so the list attaches the row itself while the parent still
        // supplies its layout params.
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
         return  new MyHolder(view);
    }

    /**
     * Being non-static, the holder reads the adapter's mContext and writes its bestAnswer.
     */
    public class MyHolder extends BaseViewHolder {
        @Bind(R.id.question_title)//标题
        TextView questionTitle;
        @Bind(R.id.question_answer_num)//回答数
        TextView questionAnswerNum;
        @Bind(R.id.question_spot)//·分隔线
        TextView questionSpot;
        @Bind(R.id.question_read_num)//浏览数
        TextView questionReadNum;
        @Bind(R.id.question_type)//类型
        TextView questionType;
        @Bind(R.id.hot_answer_name)//回答者名称
        TextView hotAnswerName;
        @Bind(R.id.hot_answer_content)//回答内容
        TextView hotAnswerContent;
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
        LinearLayout imgVideoView; //视频/图片视图
        @Bind(R.id.hot_answer_view)
        LinearLayout hotAnswerView;
        public MyHolder(View view) {
            super(view);
            // Binding has to come before the sizing below, which reads myAnswerVideoView and
            // myAnswerImgView.
            ButterKnife.bind(this,view);
            // videoWidth is the width and videoHeight the height of both media boxes. For
            // example, a 1080px screen with a 63dp inset of 189px gives (1080-189)/2 = 445. Then
            // 445/16 = 27, and 27*9 = 243, because the integer division runs first.
            int videoWidth = (ToolUtil.getScreenWidth(mContext)- ViewUtils.dpToPx(mContext,63))/2;
            int videoHeight = videoWidth / 16 * 9;
            // Both boxes get the same computed size, so video and image tiles match.
            ViewGroup.LayoutParams videoParams =  myAnswerVideoView.getLayoutParams();
            videoParams.width=videoWidth;
            videoParams.height=videoHeight;
            myAnswerVideoView.setLayoutParams(videoParams);
            ViewGroup.LayoutParams layoutParamsImgArr = myAnswerImgView.getLayoutParams();
            layoutParamsImgArr.width=videoWidth;
            layoutParamsImgArr.height=videoHeight;
            myAnswerImgView.setLayoutParams(layoutParamsImgArr);
        }

        public void bindDate(final QuestionsModel questions){
            questionTitle.setText(questions.getTitle());//标题
            // getField must be non-null for every question; the name is shown after a bar prefix.
            questionType.setText("| " + questions.getField().getName()); //类型
            questionReadNum.setText(StringUtils.getNumFormat(questions.getView_count()) + "看过");//浏览
            questionAnswerNum.setText(StringUtils.getNumFormat(questions.getAnswer_count()) + "回答");//回答数
           // The null check runs first, so getId is only called on an existing answer, and an
           // empty id hides the block just like a missing answer. Visibility is set in both
           // branches because a reused holder may still show the previous row's state.
           if (questions.getBest_answer()==null || StringUtils.isEmpty(questions.getBest_answer().getId())){
               hotAnswerView.setVisibility(View.GONE);
           }else {
               hotAnswerView.setVisibility(View.VISIBLE);
               bestAnswer = questions.getBest_answer();
               // getUser must be non-null whenever the answer has an id.
               hotAnswerName.setText("@"+bestAnswer.getUser().getNickname());
               if (StringUtils.isEmpty(bestAnswer.getContent())){
                   hotAnswerContent.setVisibility(View.GONE);
               }else {
                   hotAnswerContent.setVisibility(View.VISIBLE);
                   hotAnswerContent.setText(bestAnswer.getContent());
               }
               // The media row hides only when there is neither a video url nor any image. For
               // example, no video with an empty list hides it, while a video with no images shows
               // the row with just the video box.
               if (StringUtils.isEmpty(bestAnswer.getVideo_url()) && (bestAnswer.getImages() == null || bestAnswer.getImages().size() <= 0)) {
                   imgVideoView.setVisibility(View.GONE);
               } else {
                   imgVideoView.setVisibility(View.VISIBLE);
                   if (StringUtils.isEmpty(bestAnswer.getVideo_url())) {
                       myAnswerVideoView.setVisibility(View.GONE);
                   } else {
                       myAnswerVideoView.setVisibility(View.VISIBLE);
                       // The box shows the video's cover picture, not the video itself.
                       GlideLoader.load(mContext,myAnswerVideoImg,bestAnswer.getVideo_cover());
                   }
                   if (bestAnswer.getImages() != null && bestAnswer.getImages().size() > 0) {
                       myAnswerImgView.setVisibility(View.VISIBLE);
                       GlideLoader.load(mContext,myAnswerImg,bestAnswer.getImages().get(0));
                       // The label is set through the base holder's id lookup rather than the
                       // myAnswerImgNum field. It counts the images left after the first: 3 images
                       // give "+2", and 1 image gives an empty string.
                       setText(R.id.my_answer_img_num,(bestAnswer.getImages().size()-1)<=0?"":"+"+(bestAnswer.getImages().size()-1));
                   } else {
                       myAnswerImgView.setVisibility(View.GONE);
                   }
               }
               // A new listener is set on each bind, replacing the one from the row this holder
               // showed before. It reads the id from the final questions parameter, so it stays
               // tied to this row rather than to the shared bestAnswer; 18 is passed to JumpCenter
               // as is.
               hotAnswerView.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       JumpCenter.jumepCenter(mContext,18,questions.getBest_answer().getId());
                   }
               });
           }
        }
    }

}
