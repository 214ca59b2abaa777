/*
 * Connects each annotated field of the question detail header presenter to its view in the
 * inflated layout, and routes taps on four containers to the presenter's single click handler.
 * bind looks up each view by resource id through the Finder, casts it to the field's type and
 * stores it on the target. Views that are also clickable get a debouncing listener right after
 * their field is set. unbind clears the same twenty fields, so the presenter holds no views after
 * it runs and must be bound again before they are touched.
 */
package com.dordelio.post.page.details.question;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class QuestionsDetailsPresenter$$ViewBinder<T extends QuestionsDetailsPresenter> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind. ButterKnife's required lookup throws if an id is missing from the source,
   * so every one of these ids must exist in the header layout. The quoted descriptions only feed
   * those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for each lookup, so a listener must be attached before the next lookup
    // reassigns it.
    View view;
    view = finder.findRequiredView(source, R.id.question_title_tv, "field 'questionTitleTv'");
    target.questionTitleTv = finder.castView(view, R.id.question_title_tv, "field 'questionTitleTv'");
    view = finder.findRequiredView(source, R.id.follow_num, "field 'followNum'");
    target.followNum = finder.castView(view, R.id.follow_num, "field 'followNum'");
    view = finder.findRequiredView(source, R.id.question_spot, "field 'questionSpot'");
    target.questionSpot = finder.castView(view, R.id.question_spot, "field 'questionSpot'");
    view = finder.findRequiredView(source, R.id.question_read_num, "field 'questionReadNum'");
    target.questionReadNum = finder.castView(view, R.id.question_read_num, "field 'questionReadNum'");
    view = finder.findRequiredView(source, R.id.question_dec_type, "field 'questionDecType'");
    target.questionDecType = finder.castView(view, R.id.question_dec_type, "field 'questionDecType'");
    view = finder.findRequiredView(source, R.id.question_dec_tv, "field 'questionDecTv'");
    target.questionDecTv = finder.castView(view, R.id.question_dec_tv, "field 'questionDecTv'");
    view = finder.findRequiredView(source, R.id.question_dec_video_bg, "field 'questionDecVideoBg'");
    target.questionDecVideoBg = finder.castView(view, R.id.question_dec_video_bg, "field 'questionDecVideoBg'");
    view = finder.findRequiredView(source, R.id.video_time, "field 'videoTime'");
    target.videoTime = finder.castView(view, R.id.video_time, "field 'videoTime'");
    // The description names both the field and the method, so an error message covers both
    // bindings that depend on this id.
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView' and method 'onClick'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    // The debouncing base class passes a tap on to doClick only while its shared enabled flag is
    // set, so a second rapid tap can be dropped. The presenter then branches on the view id to
    // tell the four containers apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_grid, "field 'imgGrid'");
    target.imgGrid = finder.castView(view, R.id.img_grid, "field 'imgGrid'");
    view = finder.findRequiredView(source, R.id.follow_question_svg, "field 'followQuestionSvg'");
    target.followQuestionSvg = finder.castView(view, R.id.follow_question_svg, "field 'followQuestionSvg'");
    view = finder.findRequiredView(source, R.id.follow_question_title, "field 'followQuestionTitle'");
    target.followQuestionTitle = finder.castView(view, R.id.follow_question_title, "field 'followQuestionTitle'");
    view = finder.findRequiredView(source, R.id.follow_question_view, "field 'followQuestionView' and method 'onClick'");
    target.followQuestionView = finder.castView(view, R.id.follow_question_view, "field 'followQuestionView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_answer_svg, "field 'addAnswerSvg'");
    target.addAnswerSvg = finder.castView(view, R.id.add_answer_svg, "field 'addAnswerSvg'");
    view = finder.findRequiredView(source, R.id.add_answer_tv, "field 'addAnswerTv'");
    target.addAnswerTv = finder.castView(view, R.id.add_answer_tv, "field 'addAnswerTv'");
    view = finder.findRequiredView(source, R.id.add_answer_view, "field 'addAnswerView' and method 'onClick'");
    target.addAnswerView = finder.castView(view, R.id.add_answer_view, "field 'addAnswerView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ask_question_num, "field 'askQuestionNum'");
    target.askQuestionNum = finder.castView(view, R.id.ask_question_num, "field 'askQuestionNum'");
    view = finder.findRequiredView(source, R.id.sort_svg, "field 'sortSvg'");
    target.sortSvg = finder.castView(view, R.id.sort_svg, "field 'sortSvg'");
    view = finder.findRequiredView(source, R.id.sort_tv, "field 'sortTv'");
    target.sortTv = finder.castView(view, R.id.sort_tv, "field 'sortTv'");
    view = finder.findRequiredView(source, R.id.sort_view, "field 'sortView' and method 'onClick'");
    target.sortView = finder.castView(view, R.id.sort_view, "field 'sortView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind set. Click listeners stay attached to the views, but the
   * views are no longer reachable through the presenter.
   */
  @Override public void unbind(T target) {
    target.questionTitleTv = null;
    target.followNum = null;
    target.questionSpot = null;
    target.questionReadNum = null;
    target.questionDecType = null;
    target.questionDecTv = null;
    target.questionDecVideoBg = null;
    target.videoTime = null;
    target.videoView = null;
    target.imgGrid = null;
    target.followQuestionSvg = null;
    target.followQuestionTitle = null;
    target.followQuestionView = null;
    target.addAnswerSvg = null;
    target.addAnswerTv = null;
    target.addAnswerView = null;
    target.askQuestionNum = null;
    target.sortSvg = null;
    target.sortTv = null;
    target.sortView = null;
  }
}
