/*
 * Wires the fourteen view fields of QuestionsHomeListAdpter.MyHolder to their layout ids through
 * ButterKnife's Finder, and clears them again on unbind. bind looks up each id in source with
 * findRequiredView, then castView assigns the result to the field of the matching type. unbind
 * nulls the same fields, so the holder keeps no view references. The two methods cover the same
 * set of fields, so a field bound in MyHolder has to appear in both.
 */
package com.dordelio.post.adapter.questions;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class QuestionsHomeListAdpter$MyHolder$$ViewBinder<T extends QuestionsHomeListAdpter.MyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView throws when an id is absent from source, and the
   * quoted text names the field in that error. castView casts to the field's declared type, so the
   * widget in the layout must match it; for example, question_title must be a TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.question_title, "field 'questionTitle'");
    target.questionTitle = finder.castView(view, R.id.question_title, "field 'questionTitle'");
    view = finder.findRequiredView(source, R.id.question_answer_num, "field 'questionAnswerNum'");
    target.questionAnswerNum = finder.castView(view, R.id.question_answer_num, "field 'questionAnswerNum'");
    view = finder.findRequiredView(source, R.id.question_spot, "field 'questionSpot'");
    target.questionSpot = finder.castView(view, R.id.question_spot, "field 'questionSpot'");
    view = finder.findRequiredView(source, R.id.question_read_num, "field 'questionReadNum'");
    target.questionReadNum = finder.castView(view, R.id.question_read_num, "field 'questionReadNum'");
    view = finder.findRequiredView(source, R.id.question_type, "field 'questionType'");
    target.questionType = finder.castView(view, R.id.question_type, "field 'questionType'");
    view = finder.findRequiredView(source, R.id.hot_answer_name, "field 'hotAnswerName'");
    target.hotAnswerName = finder.castView(view, R.id.hot_answer_name, "field 'hotAnswerName'");
    view = finder.findRequiredView(source, R.id.hot_answer_content, "field 'hotAnswerContent'");
    target.hotAnswerContent = finder.castView(view, R.id.hot_answer_content, "field 'hotAnswerContent'");
    // The media block follows: the video cover image and its container, the first image, the
    // extra-count label and its container, then the row that holds both.
    view = finder.findRequiredView(source, R.id.my_answer_video_img, "field 'myAnswerVideoImg'");
    target.myAnswerVideoImg = finder.castView(view, R.id.my_answer_video_img, "field 'myAnswerVideoImg'");
    view = finder.findRequiredView(source, R.id.my_answer_video_view, "field 'myAnswerVideoView'");
    target.myAnswerVideoView = finder.castView(view, R.id.my_answer_video_view, "field 'myAnswerVideoView'");
    view = finder.findRequiredView(source, R.id.my_answer_img, "field 'myAnswerImg'");
    target.myAnswerImg = finder.castView(view, R.id.my_answer_img, "field 'myAnswerImg'");
    view = finder.findRequiredView(source, R.id.my_answer_img_num, "field 'myAnswerImgNum'");
    target.myAnswerImgNum = finder.castView(view, R.id.my_answer_img_num, "field 'myAnswerImgNum'");
    view = finder.findRequiredView(source, R.id.my_answer_img_view, "field 'myAnswerImgView'");
    target.myAnswerImgView = finder.castView(view, R.id.my_answer_img_view, "field 'myAnswerImgView'");
    view = finder.findRequiredView(source, R.id.img_video_view, "field 'imgVideoView'");
    target.imgVideoView = finder.castView(view, R.id.img_video_view, "field 'imgVideoView'");
    view = finder.findRequiredView(source, R.id.hot_answer_view, "field 'hotAnswerView'");
    target.hotAnswerView = finder.castView(view, R.id.hot_answer_view, "field 'hotAnswerView'");
  }

  /**
   * Every field is nulled, so after unbind any read of these fields gives null rather than a stale
   * view.
   */
  @Override public void unbind(T target) {
    target.questionTitle = null;
    target.questionAnswerNum = null;
    target.questionSpot = null;
    target.questionReadNum = null;
    target.questionType = null;
    target.hotAnswerName = null;
    target.hotAnswerContent = null;
    target.myAnswerVideoImg = null;
    target.myAnswerVideoView = null;
    target.myAnswerImg = null;
    target.myAnswerImgNum = null;
    target.myAnswerImgView = null;
    target.imgVideoView = null;
    target.hotAnswerView = null;
  }
}
