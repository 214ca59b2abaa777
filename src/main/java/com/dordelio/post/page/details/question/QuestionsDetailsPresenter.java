/*
 * Builds the header of a question detail list and fills it from a question model. The constructor
 * inflates the header layout, binds its views and adds it to the list adapter. setDate then copies
 * the model into the views and caches the image list, video URL, the user's own answer id, the
 * follow state and the follow count for later clicks. onClick handles four header areas: play the
 * video, toggle the answer sort order, follow or unfollow through the request object, and write or
 * open the user's answer. The Context must be a QuestionsDetailsActivity, because the sort and
 * answer branches cast it to one.
 */
package com.dordelio.post.page.details.question;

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
import com.dordelio.post.adapter.questions.DecGridViewImgAdpter;
import com.dordelio.post.adapter.questions.QuestionsDetailsAdpter;
import com.dordelio.post.common.BottomString;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.questions.QuestionDetailsModel;
import com.dordelio.post.page.details.answer.AnswerDetailsActivity;
import com.dordelio.post.page.home.questions.QuestionsRequest;
import com.dordelio.post.page.publish.question.AnswerPublishActivity;
import com.dordelio.post.utils.BaseUtil;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.MyToast;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.FGVideo.PlayActivity;
import com.dordelio.post.view.GridViewForScrollView;
import com.dordelio.post.view.ScaleView.ShowBigPictrue;

import java.util.ArrayList;
import java.util.List;

public class QuestionsDetailsPresenter {
    /**
     * Set by the constructor and cleared by onDestroy. Once it is null, setDate skips all of its
     * work.
     */
    private Context mContext = null;
    @Bind(R.id.question_title_tv)
    TextView questionTitleTv;  //标题

    @Bind(R.id.follow_num)
    TextView followNum;   //关注数

    @Bind(R.id.question_spot)
    TextView questionSpot;   //  |

    @Bind(R.id.question_read_num)
    TextView questionReadNum;   // 阅读量

    @Bind(R.id.question_dec_type)
    TextView questionDecType;   //性质

    @Bind(R.id.question_dec_tv)
    TextView questionDecTv;  //描述

    @Bind(R.id.question_dec_video_bg)
    ImageView questionDecVideoBg;  //视频封面
    @Bind(R.id.video_time)
    TextView videoTime;  //视频时长
    /**
     * True when the model's follow_status is non-zero, for example 1. Flipped only after a follow
     * request reports success.
     */
    private boolean IsFollow = false;
    @Bind(R.id.video_view)
    RelativeLayout videoView;   //视频
    @Bind(R.id.img_grid)
    GridViewForScrollView imgGrid;  //图片
    private List<String> imgs = new ArrayList<>();
    /**
     * Array copy of the image URLs handed to the picture viewer. It stays null until a model with
     * at least one image arrives, and the grid is hidden in that case.
     */
    private String[] Imguirstr = null;
    @Bind(R.id.follow_question_svg)
    IconFontTextview followQuestionSvg;   //问题 关注
    @Bind(R.id.follow_question_title)
    TextView followQuestionTitle;  //关注问题
    @Bind(R.id.follow_question_view)
    LinearLayout followQuestionView;  //关注问题
    @Bind(R.id.add_answer_svg)
    IconFontTextview addAnswerSvg;  // 讨论 icon
    @Bind(R.id.add_answer_tv)
    TextView addAnswerTv;  //添加回答
    @Bind(R.id.add_answer_view)
    LinearLayout addAnswerView;   //添加回答布局
    @Bind(R.id.ask_question_num)
    TextView askQuestionNum;    //回答数
    // 排序
    @Bind(R.id.sort_svg)
    IconFontTextview sortSvg;
    @Bind(R.id.sort_tv)
    TextView sortTv;    //默认
    @Bind(R.id.sort_view)
    LinearLayout sortView;   //排序布局

    private BaseUtil baseUtil;

    /**
     * Empty until setDate runs. The video click shows a toast instead of opening the player while
     * it is empty.
     */
    private String videoUrlStr = "";
    /**
     * An empty or null value makes the answer button offer to add an answer. Otherwise the button
     * opens this answer.
     */
    private String my_answer_id;

    private DecGridViewImgAdpter decGridViewImgAdpter;

    private String QuestionsId;
    private QuestionsDetailsAdpter questionsDetailsAdpter;
    QuestionsRequest questionsRequest;

    /**
     * The fields are assigned before InitView runs because InitView needs both the context and the
     * adapter.
     */
    public QuestionsDetailsPresenter(Context mContent, QuestionsRequest questionsRequest, String QuestionsId, QuestionsDetailsAdpter questionsDetailsAdpter) {
        this.questionsDetailsAdpter = questionsDetailsAdpter;
        this.mContext = mContent;
        this.QuestionsId = QuestionsId;
        this.questionsRequest = questionsRequest;
        InitView();
    }

    /**
     * 初始化View
     */

    View detailsHeadView;

    /**
     * Binding happens before the header is added, so the bound fields are set before setDate or
     * any click can use them. The layout is inflated with no parent and then handed to the adapter
     * as its header view.
     */
    private void InitView() {
        baseUtil = new BaseUtil(mContext);
        detailsHeadView = LayoutInflater.from(mContext).inflate(R.layout.activity_questions_details_head, null);
        ButterKnife.bind(this, detailsHeadView);
        questionsDetailsAdpter.addHeaderView(detailsHeadView);
    }

    /**
     * 设置数据
     */
    public void setDate(QuestionDetailsModel questionDetailsModel) {
        // Guards against updates arriving after onDestroy.
        if (mContext != null) {
            imgs = questionDetailsModel.getImages();

            // Any non-zero status counts as followed.
            IsFollow = questionDetailsModel.getFollow_status() != 0;
            my_answer_id = questionDetailsModel.getMy_answer_id();
            videoUrlStr = questionDetailsModel.getVideo_url();
            imgs = questionDetailsModel.getImages();
            /**
             * 图片
             */

            if (imgs != null && imgs.size() > 0) {
                imgGrid.setVisibility(View.VISIBLE);
                // The array is sized to the list, so a click at grid position i maps to
                // Imguirstr[i].
                Imguirstr = imgs.toArray(new String[imgs.size()]);
                decGridViewImgAdpter = new DecGridViewImgAdpter(mContext, imgs);
                imgGrid.setAdapter(decGridViewImgAdpter);
            } else {
                imgGrid.setVisibility(View.GONE);
            }


            /***
             * 视频
             */
            if (StringUtils.isEmpty(questionDetailsModel.getVideo_url())) {
                videoView.setVisibility(View.GONE);
            } else {
                videoView.setVisibility(View.VISIBLE);
                GlideLoader.load(mContext, questionDecVideoBg, questionDetailsModel.getVideo_cover());
                // Converts the played seconds into a display string through
                // StringUtils.formatTime.
                videoTime.setText(StringUtils.formatTime(questionDetailsModel.getPlayed_sec()));
            }
            /**
             * 监听
             */
            gridListen();
            /**
             * icon
             */

            if (StringUtils.isEmpty(my_answer_id)) {
                addAnswerTv.setText("添加回答");
                addAnswerSvg.setText(R.string.discuss_icon);
            } else {
                addAnswerSvg.setText(R.string.login_open_eye_icon);
                addAnswerTv.setText("查看我的回答");
            }
            questionTitleTv.setText(questionDetailsModel.getTitle());
            // The leading bar separates the field name from the text shown before it.
            questionDecType.setText("| " + questionDetailsModel.getField().getName());
            questionReadNum.setText(StringUtils.getNumFormat(questionDetailsModel.getView_count()) + "看过");
            followNum.setText(StringUtils.getNumFormat(questionDetailsModel.getFollow_count()) + "关注");
            // Seeds the local counter that setFollowView adjusts after follow toggles.
            follow_count = questionDetailsModel.getFollow_count();

            if (StringUtils.isEmpty(questionDetailsModel.getContent())) {
                questionDecTv.setVisibility(View.GONE);
            } else {
                questionDecTv.setVisibility(View.VISIBLE);
                questionDecTv.setText(questionDetailsModel.getContent());
                // Applies BaseUtil's link handling to the description text.
                baseUtil.cliclURL(questionDecTv);
            }
            askQuestionNum.setText("回答(" + questionDetailsModel.getAnswer_count() + ")");
            // followClick is still false on first load, so the count shown equals the server
            // value.
            setFollowView();
        }

    }

    /**
     * Only drops the context. Bound views stay set.
     */
    public void onDestroy() {
        mContext = null;
    }


    @OnClick({R.id.video_view, R.id.sort_view, R.id.follow_question_view, R.id.add_answer_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_view:
                /**
                 * 视频
                 */
                if (!CommonUtils.isFastDoubleClick()) {
                    if (StringUtils.isEmpty(videoUrlStr)) {
                        MyToast.showToast(mContext, "正在准备视频链接！");
                    } else {
                        Intent intent = new Intent(mContext, PlayActivity.class);
                        intent.putExtra("VideoUrl", videoUrlStr);
                        mContext.startActivity(intent);
                    }

                }

                break;
            case R.id.sort_view:
                /**
                 * 排序
                 */
                if ("默认".equals("" + sortTv.getText())) {
                    ((QuestionsDetailsActivity) mContext).setSort(BottomString.questionSortName[1]);
                    sortTv.setText("最新");
                } else {
                    sortTv.setText("默认");
                    ((QuestionsDetailsActivity) mContext).setSort(BottomString.questionSortName[0]);
                }

                break;
            case R.id.follow_question_view:
                /**
                 * 关注
                 */
                if (questionsRequest == null) {
                    MyToast.showToast(mContext, "接口请求失败，重新进入试一试");
                    break;
                }
                // The UI changes only in the success callback, so a failed request leaves the
                // icon, title and count as they were.
                questionsRequest.FollowQuestions(QuestionsId, new MyInterface.NetWorkInterfaceS() {
                    @Override
                    public void Success(Object boby) {
                        // Set before setFollowView so that this and every later toggle adjusts the
                        // counter.
                        followClick = true;
                        IsFollow = !IsFollow;
                        setFollowView();
                    }
                });

                break;
            case R.id.add_answer_view:
                /**
                 * 添加回答
                 */
                if (!CommonUtils.isFastDoubleClick() && !JumpCenter.JumeLogin(mContext)) {
                    if (StringUtils.isEmpty(my_answer_id)) {
                        Intent intent = new Intent(mContext, AnswerPublishActivity.class);
                        intent.putExtra("questionId", QuestionsId);
                        ((QuestionsDetailsActivity) mContext).startActivityForResult(intent, ResultCode.ANSWER_PUBLISH);
                    } else {
                        Intent intent = new Intent(mContext, AnswerDetailsActivity.class);
                        intent.putExtra("AnswerId", my_answer_id);
                        // Extra flag passed along with the answer id to the answer detail screen.
                        intent.putExtra("IsFromDec", true);
                        mContext.startActivity(intent);
                    }

                }


                break;
        }
    }

    /**
     * Stays false until the first successful follow toggle, and then stays true.
     */
    private boolean followClick = false;
    private long follow_count = 0;

    /**
     * Updates the icon and title from IsFollow, and adjusts the counter only after a user toggle.
     * For example, with a count of 10 and not followed, a successful tap sets IsFollow to true and
     * shows 11, and a second tap shows 10 again.
     */
    private void setFollowView() {
        if (!IsFollow) {
            followQuestionSvg.setText(R.string.follow_icon);
            followQuestionTitle.setText("关注问题");
            if (followClick)
                follow_count = follow_count - 1;
        } else {
            if (followClick)
                follow_count = follow_count + 1;
            followQuestionSvg.setText(R.string.followed_icon);
            followQuestionTitle.setText("已关注问题");
        }
        // Shown through the same number format setDate uses for the initial count.
        followNum.setText(StringUtils.getNumFormat(follow_count) + "关注");

    }

    private void gridListen() {
        imgGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //传递数据
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                {
                    if (!CommonUtils.isFastDoubleClick()) {
                        Intent intent = new Intent(mContext,
                                ShowBigPictrue.class); //切换Activity类
                        // 准备要添加的数据
                        Bundle bundle_path = new Bundle();

                        // A String array is Serializable, so the whole image list travels in the
                        // bundle.
                        bundle_path.putSerializable("Img", Imguirstr);
                        //添加要传递的数据
                        intent.putExtras(bundle_path);
                        // The grid position tells the viewer which image to open first.
                        intent.putExtra("position", position);
                        mContext.startActivity(intent);   //打开Activity
                    }
                }//点击图片放大

            }
        });
    }
}
