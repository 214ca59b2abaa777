/*
 * Shows a list of answers to a question through BaseQuickAdapter, with one QuestionsDetailsHolder
 * per row. createBaseViewHolder inflates each row and wraps it in the holder, whose constructor
 * binds the views and sizes the two media tiles; convert then passes each AnswersDetailsModel to
 * the holder's bindData. bindData fills in the media tiles, counts, author and text, and installs
 * click listeners that send agree or oppose requests through QuestionsRequest. Their callbacks
 * adjust the model's counts against its stored is_operation state and then refresh the labels and
 * colors. The model object is the only place that state is kept, so it survives row recycling.
 */
package com.dordelio.post.adapter.questions;

import android.content.Context;
import android.graphics.Color;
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
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.questions.AnswersDetailsModel;
import com.dordelio.post.page.home.questions.QuestionsRequest;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.ToggleEllipsize;
import com.dordelio.post.utils.ToolUtil;
import com.dordelio.post.utils.ViewUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.RoundImageView;

import java.util.List;

public class QuestionsDetailsAdpter extends BaseQuickAdapter<AnswersDetailsModel, BaseViewHolder> {
    /**
     * COLOR1 is the grey for an inactive agree or oppose control and COLOR2 the red for the side
     * the user has chosen; setAnswerOperations picks between them.
     */
    private int COLOR1 = Color.parseColor("#999999"), COLOR2 = Color.parseColor("#FF1844");

    /**
     * The row layout given to the base adapter comes back to createBaseViewHolder as layoutResId.
     */
    public QuestionsDetailsAdpter() {
        super(R.layout.activity_questions_details_item);
    }

    /**
     * The cast holds only because createBaseViewHolder returns a QuestionsDetailsHolder for every
     * row; any other holder type would throw ClassCastException here.
     */
    @Override
    protected void convert(BaseViewHolder helper, AnswersDetailsModel item) {
        ((QuestionsDetailsHolder) helper).bindData(item);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

    }


    /**
     * The view is inflated with attachToRoot false so that the RecyclerView can attach the row
     * itself; mContext is the base adapter's context, which the holder reads as well.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        return new QuestionsDetailsHolder(view);
    }

    /**
     * The class is non-static so that it can reach the adapter's mContext and the two color
     * fields.
     */
    public class QuestionsDetailsHolder extends BaseViewHolder {
        @Bind(R.id.answer_user_photo)
        RoundImageView answerUserPhoto;
        @Bind(R.id.answer_user_name)
        TextView answerUserName;
        @Bind(R.id.uese_view)
        LinearLayout ueseView;
        @Bind(R.id.answer_dec)
        TextView answerDec;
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
        @Bind(R.id.dec_agree_svg)
        IconFontTextview decAgreeSvg;
        @Bind(R.id.dec_agree_num)
        TextView decAgreeNum;
        @Bind(R.id.dec_agree_view)
        LinearLayout decAgreeView;
        @Bind(R.id.dec_disagree_svg)
        IconFontTextview decDisagreeSvg;
        @Bind(R.id.dec_disagree_num)
        TextView decDisagreeNum;
        @Bind(R.id.dec_disagree_view)
        LinearLayout decDisagreeView;
        @Bind(R.id.dec_command_num)
        TextView decCommandNum;
        /**
         * Each holder has its own request helper, built with the adapter's context and shared by
         * both vote listeners.
         */
        QuestionsRequest questionsRequest;
        private ToggleEllipsize toggleEllipsize;

        /**
         * Binding must come first, because the sizing below reads layout params from the bound
         * tiles. Each tile gets half of the screen width that is left after 35 dp, at a 16:9
         * ratio. For example, a width of 1080 with 35 dp as 105 px gives (1080 - 105) / 2 = 487,
         * and 487 / 16 * 9 = 30 * 9 = 270; dividing before multiplying truncates, so the height is
         * always a multiple of 9.
         */
        public QuestionsDetailsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            questionsRequest = new QuestionsRequest(mContext);
            toggleEllipsize = new ToggleEllipsize(mContext);
            int width = (ToolUtil.getScreenWidth(mContext) - ViewUtils.dpToPx(mContext, 35)) / 2;
            int height = width / 16 * 9;
            ViewGroup.LayoutParams layoutParams = myAnswerVideoView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            myAnswerVideoView.setLayoutParams(layoutParams);

            layoutParams = myAnswerImgView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            myAnswerImgView.setLayoutParams(layoutParams);
        }

        /**
         * Rows are recycled, so every branch sets visibility both ways and the listeners are
         * replaced on each call; otherwise a previous answer's tiles or click targets would stay
         * on the row. The listeners capture the current item and write count changes back into it,
         * so binding the same model again shows the updated numbers.
         */
        public void bindData(final AnswersDetailsModel item) {
            // The media row is hidden only when there is no video URL and the image list is null
            // or empty; otherwise the video tile and the image tile are each shown or hidden on
            // their own.
            if (StringUtils.isEmpty(item.getVideo_url()) && (item.getImages() == null || item.getImages().size() <= 0)) {
                imgVideoView.setVisibility(View.GONE);
            } else {
                imgVideoView.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(item.getVideo_url())) {
                    myAnswerVideoView.setVisibility(View.GONE);
                } else {
                    myAnswerVideoView.setVisibility(View.VISIBLE);
                    GlideLoader.load(mContext, myAnswerVideoImg, item.getVideo_cover());
                }
                if (item.getImages() != null && item.getImages().size() > 0) {
                    myAnswerImgView.setVisibility(View.VISIBLE);
                    GlideLoader.load(mContext, myAnswerImg, item.getImages().get(0));
                    // The badge shows how many images there are beyond the first: three images
                    // give "+2", and a single image gives an empty badge. It is set by id through
                    // BaseViewHolder, which reaches the same view as myAnswerImgNum.
                    setText(R.id.my_answer_img_num, item.getImages().size() - 1 > 0 ? "+" + (item.getImages().size() - 1) : "");
                } else {
                    myAnswerImgView.setVisibility(View.GONE);
                }
            }
            decAgreeNum.setText("膜拜 " + StringUtils.getNumFormat(item.getAgree_count(), true));
            decDisagreeNum.setText("反对 " + StringUtils.getNumFormat(item.getOppose_count(), true));
            decCommandNum.setText("评论 " + StringUtils.getNumFormat(item.getComment_count()));
            GlideLoader.load(mContext, answerUserPhoto, item.getUser().getAvatar_url());
            answerUserName.setText(item.getUser().getNickname());
            if (StringUtils.isEmpty(item.getContent())) {
                answerDec.setVisibility(View.GONE);
            } else {
                answerDec.setVisibility(View.VISIBLE);
                answerDec.setText(item.getContent());
            }
            // The controls are colored from the stored state: 0 for none, 1 for agreed and 2 for
            // opposed, matching the cases in setAnswerOperations.
            setAnswerOperations(item.getIs_operation());
            decAgreeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends operation "1" for this answer. The callback receives the resulting
                    // state as an Integer and compares it with the state still stored in item, so
                    // the counts must be adjusted before setIs_operation overwrites that state.
                    questionsRequest.AnswersOperations(item.getId(), "1", new MyInterface.NetWorkInterfaceS() {
                        @Override
                        public void Success(Object boby) {
                            // With a stored state of 2, agree 5 and oppose 3, a result of 1 gives
                            // agree 6 and oppose 2. A result of 0 from a stored 1 lowers agree by
                            // one. Any other result leaves the counts as they are but is still
                            // shown and stored.
                            switch ((Integer) boby) {
                                case 0:
                                    if (item.getIs_operation() == 1) {
                                        item.setAgree_count(item.getAgree_count() - 1);
                                    }
                                    break;
                                case 1:
                                    item.setAgree_count(item.getAgree_count() + 1);
                                    if (item.getIs_operation() == 2) {
                                        item.setOppose_count(item.getOppose_count() - 1);
                                        decDisagreeNum.setText("反对 " + StringUtils.getNumFormat(item.getOppose_count(), true));
                                    }
                                    break;
                            }
                            decAgreeNum.setText("膜拜 " + StringUtils.getNumFormat(item.getAgree_count(), true));
                            setAnswerOperations((Integer) boby);
                            item.setIs_operation((Integer) boby);
                        }
                    });

                }
            });
            decDisagreeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends operation "2". A result of 0 takes one off whichever count the stored
                    // state marked, and a result of 2 adds an oppose and removes an earlier agree.
                    // For example, a stored 1 with agree 4 and oppose 0 and a result of 2 gives
                    // agree 3 and oppose 1. Any other result leaves both counts unchanged but is
                    // still shown and stored.
                    questionsRequest.AnswersOperations(item.getId(), "2", new MyInterface.NetWorkInterfaceS() {
                        @Override
                        public void Success(Object boby) {
                            switch ((Integer) boby) {
                                case 0:
                                    if (item.getIs_operation() == 1) {
                                        item.setAgree_count(item.getAgree_count() - 1);
                                    }
                                    if (item.getIs_operation() == 2) {
                                        item.setOppose_count(item.getOppose_count() - 1);
                                    }
                                    break;
                                case 2:
                                    item.setOppose_count(item.getOppose_count() + 1);
                                    if (item.getIs_operation() == 1) {
                                        item.setAgree_count(item.getAgree_count() - 1);
                                    }
                                    break;
                            }
                            // Both labels are refreshed here because either count may have changed
                            // in the branch above.
                            decAgreeNum.setText("膜拜 " + StringUtils.getNumFormat(item.getAgree_count(), true));
                            decDisagreeNum.setText("反对 " + StringUtils.getNumFormat(item.getOppose_count(), true));
                            setAnswerOperations((Integer) boby);
                            item.setIs_operation((Integer) boby);
                        }
                    });

                }
            });
            ueseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands the context, code 4 and the answer author's uid to
                    // JumpCenter.jumepCenter.
                    JumpCenter.jumepCenter(mContext, 4, item.getUser().getUid());
                }
            });
        }

        /**
         * Both the icon and the count of each control are recolored by view id: the chosen side
         * gets COLOR2 and the other side COLOR1, while state 0 turns all four grey. Any other
         * value leaves the colors as they were.
         */
        private void setAnswerOperations(int is_operation) {
            switch (is_operation) {
                case 0:
                    setTextColor(R.id.dec_agree_num, COLOR1);
                    setTextColor(R.id.dec_disagree_num, COLOR1);
                    setTextColor(R.id.dec_disagree_svg, COLOR1);
                    setTextColor(R.id.dec_agree_svg, COLOR1);
                    break;
                case 1:
                    setTextColor(R.id.dec_agree_num, COLOR2);
                    setTextColor(R.id.dec_agree_svg, COLOR2);
                    setTextColor(R.id.dec_disagree_num, COLOR1);
                    setTextColor(R.id.dec_disagree_svg, COLOR1);
                    break;
                case 2:
                    setTextColor(R.id.dec_agree_num, COLOR1);
                    setTextColor(R.id.dec_agree_svg, COLOR1);
                    setTextColor(R.id.dec_disagree_num, COLOR2);
                    setTextColor(R.id.dec_disagree_svg, COLOR2);
                    break;
            }
        }
    }

}
