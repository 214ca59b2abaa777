/*
 * Connects the eleven view fields of PersonalAnswerAdapter.MyHolder to views in the inflated row,
 * and releases them again. bind is reached through ButterKnife.bind in the holder constructor. For
 * each field it looks up the view by id in source, then casts it to the field's declared type.
 * unbind clears the same fields, so the holder no longer references its views.
 */
package com.dordelio.post.adapter.mime;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;

/**
 * T is bounded by MyHolder and the fields are assigned directly, so those fields must stay
 * non-private for this binder to compile.
 */
public class PersonalAnswerAdapter$MyHolder$$ViewBinder<T extends PersonalAnswerAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each lookup and cast pair must use the same id, so the
    // cast checks the view that was just found.
    View view;
    // findRequiredView fails when the id is absent from the layout. The quoted string names the
    // field in that error, so it should match the field being assigned.
    view = finder.findRequiredView(source, R.id.question_title, "field 'questionTitle'");
    target.questionTitle = finder.castView(view, R.id.question_title, "field 'questionTitle'");
    view = finder.findRequiredView(source, R.id.question_answer, "field 'questionAnswer'");
    target.questionAnswer = finder.castView(view, R.id.question_answer, "field 'questionAnswer'");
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
    view = finder.findRequiredView(source, R.id.question_read_num, "field 'questionReadNum'");
    target.questionReadNum = finder.castView(view, R.id.question_read_num, "field 'questionReadNum'");
    view = finder.findRequiredView(source, R.id.question_spot, "field 'questionSpot'");
    target.questionSpot = finder.castView(view, R.id.question_spot, "field 'questionSpot'");
    view = finder.findRequiredView(source, R.id.question_answer_num, "field 'questionAnswerNum'");
    target.questionAnswerNum = finder.castView(view, R.id.question_answer_num, "field 'questionAnswerNum'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is reset here in the same order. Adding a binding above means
    // adding its null here too.
    target.questionTitle = null;
    target.questionAnswer = null;
    target.myAnswerVideoImg = null;
    target.myAnswerVideoView = null;
    target.myAnswerImg = null;
    target.myAnswerImgNum = null;
    target.myAnswerImgView = null;
    target.imgVideoView = null;
    target.questionReadNum = null;
    target.questionSpot = null;
    target.questionAnswerNum = null;
  }
}
