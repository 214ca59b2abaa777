/*
 * Builds and fills the header shown above an answer's detail list. The constructor inflates the
 * header layout, binds its views and adds it to the supplied adapter as a header; setDate then
 * copies one AnswerDetailsModel into those views and stores the question id, video URL and image
 * array that the click handlers read later. onClick and the grid item listener launch playback,
 * the answer-publish screen, the full answer list, the user page or the image viewer. onDestroy
 * drops the context, after which setDate and onClick do nothing.
 */
package com.dordelio.post.page.details.answer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.adapter.details.GoodsDetailsAdpter;
import com.dordelio.post.adapter.questions.DecGridViewImgAdpter;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.answer.AnswerDetailsModel;
import com.dordelio.post.page.publish.question.AnswerPublishActivity;
import com.dordelio.post.utils.BaseUtil;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.FGVideo.PlayActivity;
import com.dordelio.post.view.GridViewForScrollView;
import com.dordelio.post.view.RoundImageView;
import com.dordelio.post.view.ScaleView.ShowBigPictrue;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：回答详情头部
 */
public class AnswerDetailsPresenter {
    /**
     * Nulled by onDestroy; setDate and onClick check it first so late calls after teardown are
     * ignored.
     */
    private Context mContext = null;
    BaseUtil baseUtil;

    @Bind(R.id.answer_look_more)
    TextView answerLookMore;
    @Bind(R.id.video_time)
    TextView videoTime;
    @Bind(R.id.video_view)
    RelativeLayout videoView;
    @Bind(R.id.question_dec_video_bg)
    ImageView questionDecVideoBg;
    @Bind(R.id.answer_title_tv)
    TextView answerTitleTv;
    @Bind(R.id.answer_user_time)
    TextView answerUserTime;
    @Bind(R.id.answer_user_name)
    TextView answerUserName;
    @Bind(R.id.answer_dec_tv)
    TextView answerDecTv;
    @Bind(R.id.answer_img_grid)
    GridViewForScrollView answerImgGrid;
    @Bind(R.id.comment_num)
    TextView commentNum;
    @Bind(R.id.answer_user_photo)
    RoundImageView answerUserPhoto;
    @Bind(R.id.dec_to_user_page)
    RelativeLayout decToUserPage;
    @Bind(R.id.to_answer_llayout)
    LinearLayout toAnswerLlayout;

    /**
     * Set by setDate from the model's question; the publish and look-more actions send it, so they
     * rely on setDate having run.
     */
    private String QuestionId;
    private DecGridViewImgAdpter decGridViewImgAdpter;
    GoodsDetailsAdpter goodsDetailsAdpter;
    View detailsHeadView;
    private List<String> imgs = new ArrayList<String>();
    /**
     * Null until setDate sees a non-empty image list; a later model without images leaves the
     * previous array in place.
     */
    private String[] Imguirstr = null;
    /**
     * When true, the look-more action returns to the previous screen instead of opening a new
     * answer list.
     */
    private boolean IsFromDec = false;
    /**
     * Empty until setDate; onClick treats empty as not ready and shows a toast instead of starting
     * playback.
     */
    private String videoUrlStr = "";
    AnswerDetailsModel mAnswerDetailsModel;

    /**
     * gda must be non-null since InitView adds the header to it right away.
     */
    public AnswerDetailsPresenter(Context content, GoodsDetailsAdpter gda, boolean IsFromDec) {
        goodsDetailsAdpter = gda;
        mContext = content;
        this.IsFromDec = IsFromDec;
        InitView();
    }

    private void InitView() {
        baseUtil = new BaseUtil(mContext);
        // Inflated with no parent; ButterKnife.bind must run before setDate touches any field,
        // since the fields are null until then.
        detailsHeadView = LayoutInflater.from(mContext).inflate(R.layout.activity_answer_details_head, null);
        ButterKnife.bind(this, detailsHeadView);
        goodsDetailsAdpter.addHeaderView(detailsHeadView);
    }

    /**
     * Every field must be bound and mContext set; getQuestion() is dereferenced without a check,
     * so a model lacking a question throws.
     */
    public void setDate(final AnswerDetailsModel answerDetailsModel) {
        if (mContext != null) {
            // An is_answer of 0 shows the entry to answer this question; any other value hides it.
            if (answerDetailsModel.getIs_answer() == 0) {
                toAnswerLlayout.setVisibility(View.VISIBLE);
            } else {
                toAnswerLlayout.setVisibility(View.GONE);
            }
            mAnswerDetailsModel = answerDetailsModel;
            QuestionId = answerDetailsModel.getQuestion().getId();

            // The image check below sets visibility again, so the grid's final state depends only
            // on images: a video URL with an empty image list ends with the grid hidden.
            if (answerDetailsModel.getImages() != null && answerDetailsModel.getImages().size() > 0 || !StringUtils.isEmpty(answerDetailsModel.getVideo_url())) {
                answerImgGrid.setVisibility(View.VISIBLE);
            } else {
                answerImgGrid.setVisibility(View.GONE);
            }

            videoUrlStr = answerDetailsModel.getVideo_url();
            imgs = answerDetailsModel.getImages();
            if (imgs != null && imgs.size() > 0) {
                answerImgGrid.setVisibility(View.VISIBLE);
                // For example, three image URLs give a three-element array and a fresh adapter;
                // the grid listener indexes into this array by tapped position.
                Imguirstr = imgs.toArray(new String[imgs.size()]);
                decGridViewImgAdpter = new DecGridViewImgAdpter(mContext, imgs);
                answerImgGrid.setAdapter(decGridViewImgAdpter);
            } else {
                answerImgGrid.setVisibility(View.GONE);
            }

            // No URL hides the video block; otherwise the cover image loads and the played seconds
            // are formatted into the duration label.
            if (StringUtils.isEmpty(answerDetailsModel.getVideo_url())) {
                videoView.setVisibility(View.GONE);
            } else {
                videoView.setVisibility(View.VISIBLE);
                GlideLoader.load(mContext,questionDecVideoBg, answerDetailsModel.getVideo_cover());
                videoTime.setText(StringUtils.formatTime(answerDetailsModel.getPlayed_sec()));
            }
            // Reattached on each setDate; the listener reads Imguirstr and mContext when tapped,
            // not when set.
            gridListen();

            answerTitleTv.setText(answerDetailsModel.getQuestion().getTitle());
            if (StringUtils.isEmpty(answerDetailsModel.getContent())) {
                answerDecTv.setVisibility(View.GONE);
            } else {
                answerDecTv.setVisibility(View.VISIBLE);
                answerDecTv.setText(answerDetailsModel.getContent());
                baseUtil.cliclURL(answerDecTv);
            }

            // With no user, the avatar, name and time keep whatever they showed before.
            if (answerDetailsModel.getUser() != null) {
                GlideLoader.load(mContext,answerUserPhoto, answerDetailsModel.getUser().getAvatar_url());
                answerUserName.setText(answerDetailsModel.getUser().getNickname());
                answerUserTime.setText(StringUtils.getTimeDateString(answerDetailsModel.getCreated_at()));
            }

            // For an answer_count of 3 the label reads '查看全部 3 个回答>'; zero hides it.
            if (answerDetailsModel.getQuestion().getAnswer_count() > 0) {
                answerLookMore.setVisibility(View.VISIBLE);
                answerLookMore.setText("查看全部 " + answerDetailsModel.getQuestion().getAnswer_count() + " 个回答>");
            } else {
                answerLookMore.setVisibility(View.GONE);
            }

            // setCommentView later rewrites this same label with a new count in the same format.
            commentNum.setText("最新评论(" + answerDetailsModel.getComment_count() + ")");
        }

    }

    //设置评论数目
    public void setCommentView(int Number) {
        commentNum.setText("最新评论(" + Number + ")");
    }

    /**
     * The binder attaches debouncing listeners for these four ids that call this method; the
     * annotation list and those listeners name the same views.
     */
    @OnClick({R.id.to_answer_llayout, R.id.answer_look_more, R.id.dec_to_user_page, R.id.video_view})
    void onClick(View view) {
        // Ignores taps that CommonUtils reports as too fast, and any tap after onDestroy.
        if (CommonUtils.isFastDoubleClick() || mContext == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.video_view:       //视频播放
                if (StringUtils.isEmpty(videoUrlStr)) {
                    MyToast.showToast(mContext, "正在准备视频链接！");
                } else {
                    Intent intent = new Intent(mContext, PlayActivity.class);
                    intent.putExtra("VideoUrl", videoUrlStr);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.to_answer_llayout:        //回答问题
                if (!CommonUtils.isFastDoubleClick()) {
                    // Only when JumeLogin returns false is the publish screen started for result;
                    // mContext must be an AnswerDetailsActivity so the result code ANSWER_PUBLISH
                    // returns there.
                    if (!JumpCenter.JumeLogin(mContext)) {
                        Intent intent = new Intent(mContext, AnswerPublishActivity.class);
                        intent.putExtra("questionId", QuestionId);
                        ((AnswerDetailsActivity) mContext).startActivityForResult(intent, ResultCode.ANSWER_PUBLISH);
                    }
                }
                break;
            case R.id.answer_look_more:     //查看所有回答
                if (IsFromDec) {    //是否来自同一个来源
                    ((AnswerDetailsActivity) mContext).onBackPressed();
                } else {
                    // The numeric argument is passed to JumpCenter unchanged along with the
                    // question id.
                    JumpCenter.jumepCenter(mContext, 17, QuestionId);
                }
                break;
            case R.id.dec_to_user_page:      //提问者主页
                // Skips the jump if setDate has not run or the model had no user.
                if (mAnswerDetailsModel != null && mAnswerDetailsModel.getUser() != null) {
                    JumpCenter.judgePersonal(mContext, 2, mAnswerDetailsModel.getUser().getUid());
                }
                break;

        }
    }

    /**
     * Only the context is cleared; bound views and the grid listener remain.
     */
    public void onDestroy() {
        mContext = null;
    }

    //gird的item点击监听
    private void gridListen() {
        answerImgGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (!CommonUtils.isFastDoubleClick()) {
                    // Sends the whole image array plus the tapped index so the viewer opens at
                    // that picture, e.g. position 1 shows the second URL.
                    Intent intent = new Intent(mContext, ShowBigPictrue.class);
                    Bundle bundle_path = new Bundle();
                    bundle_path.putSerializable("Img", Imguirstr);
                    intent.putExtras(bundle_path);
                    intent.putExtra("position", position);
                    mContext.startActivity(intent);
                }
            }
        });
    }


}
