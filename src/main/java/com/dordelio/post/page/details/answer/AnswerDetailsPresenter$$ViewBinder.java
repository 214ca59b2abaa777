/*
 * Connects the answer-details header object to its inflated layout: bind looks up thirteen views
 * by resource id in the given source, casts each to its field type and stores it on the target,
 * and hooks four of them to the target's onClick. unbind clears those same thirteen fields, so
 * bind must run before the fields are read, and after unbind the target holds no view references.
 */
package com.dordelio.post.page.details.answer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.view.GridViewForScrollView;
import com.dordelio.post.view.RoundImageView;

/**
 * T is bounded by AnswerDetailsPresenter so the binder can write that class's package-private view
 * fields directly.
 */
public class AnswerDetailsPresenter$$ViewBinder<T extends AnswerDetailsPresenter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each setOnClickListener call acts on the view just
    // found, so a listener must follow its own lookup.
    View view;
    // findRequiredView fails if the id is absent from source; the quoted text names the field in
    // that failure message, and castView uses the same text if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.answer_title_tv, "field 'answerTitleTv'");
    target.answerTitleTv = finder.castView(view, R.id.answer_title_tv, "field 'answerTitleTv'");
    view = finder.findRequiredView(source, R.id.answer_look_more, "field 'answerLookMore' and method 'onClick'");
    target.answerLookMore = finder.castView(view, R.id.answer_look_more, "field 'answerLookMore'");
    // The debouncing listener drops rapid repeat clicks before forwarding the clicked view, so
    // onClick can tell the four sources apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.answer_user_time, "field 'answerUserTime'");
    target.answerUserTime = finder.castView(view, R.id.answer_user_time, "field 'answerUserTime'");
    view = finder.findRequiredView(source, R.id.answer_user_photo, "field 'answerUserPhoto'");
    target.answerUserPhoto = finder.castView(view, R.id.answer_user_photo, "field 'answerUserPhoto'");
    view = finder.findRequiredView(source, R.id.answer_user_name, "field 'answerUserName'");
    target.answerUserName = finder.castView(view, R.id.answer_user_name, "field 'answerUserName'");
    view = finder.findRequiredView(source, R.id.answer_dec_tv, "field 'answerDecTv'");
    target.answerDecTv = finder.castView(view, R.id.answer_dec_tv, "field 'answerDecTv'");
    view = finder.findRequiredView(source, R.id.question_dec_video_bg, "field 'questionDecVideoBg'");
    target.questionDecVideoBg = finder.castView(view, R.id.question_dec_video_bg, "field 'questionDecVideoBg'");
    view = finder.findRequiredView(source, R.id.video_time, "field 'videoTime'");
    target.videoTime = finder.castView(view, R.id.video_time, "field 'videoTime'");
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView' and method 'onClick'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // answer_img_grid gets no click listener here; the presenter sets its item clicks itself.
    view = finder.findRequiredView(source, R.id.answer_img_grid, "field 'answerImgGrid'");
    target.answerImgGrid = finder.castView(view, R.id.answer_img_grid, "field 'answerImgGrid'");
    view = finder.findRequiredView(source, R.id.comment_num, "field 'commentNum'");
    target.commentNum = finder.castView(view, R.id.comment_num, "field 'commentNum'");
    view = finder.findRequiredView(source, R.id.dec_to_user_page, "field 'decToUserPage' and method 'onClick'");
    target.decToUserPage = finder.castView(view, R.id.dec_to_user_page, "field 'decToUserPage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.to_answer_llayout, "field 'toAnswerLlayout' and method 'onClick'");
    target.toAnswerLlayout = finder.castView(view, R.id.to_answer_llayout, "field 'toAnswerLlayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clears the same set of fields bind filled, so the inflated views can be released while the
    // target lives on; listeners stay attached to the views themselves.
    target.answerTitleTv = null;
    target.answerLookMore = null;
    target.answerUserTime = null;
    target.answerUserPhoto = null;
    target.answerUserName = null;
    target.answerDecTv = null;
    target.questionDecVideoBg = null;
    target.videoTime = null;
    target.videoView = null;
    target.answerImgGrid = null;
    target.commentNum = null;
    target.decToUserPage = null;
    target.toAnswerLlayout = null;
  }
}
