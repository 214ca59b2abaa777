/*
 * Connects a QuestionsDetailsHolder's view fields to the views in its item layout, and releases
 * them again. When ButterKnife.bind(this, view) runs in the holder's constructor, ButterKnife
 * finds this binder by its class name and calls bind with the row's root view as source. unbind is
 * the counterpart and drops the same references. Both methods cover the same seventeen fields, so
 * a field added to the holder needs a lookup pair in bind and a null assignment in unbind.
 */
package com.dordelio.post.adapter.questions;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.RoundImageView;

/**
 * The type bound lets bind and unbind write the holder's package-private fields directly, which
 * works only because this class sits in the holder's package.
 */
public class QuestionsDetailsAdpter$QuestionsDetailsHolder$$ViewBinder<T extends QuestionsDetailsAdpter.QuestionsDetailsHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView looks the id up under source and fails with the
   * quoted field description if the layout lacks it, then castView converts the view to the
   * field's declared type and fails with the same description on a mismatch. One View local is
   * reused for every lookup. When bind returns, none of these fields is null, and the holder's
   * constructor relies on that when it reads layout params right after binding.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.answer_user_photo, "field 'answerUserPhoto'");
    target.answerUserPhoto = finder.castView(view, R.id.answer_user_photo, "field 'answerUserPhoto'");
    view = finder.findRequiredView(source, R.id.answer_user_name, "field 'answerUserName'");
    target.answerUserName = finder.castView(view, R.id.answer_user_name, "field 'answerUserName'");
    view = finder.findRequiredView(source, R.id.uese_view, "field 'ueseView'");
    target.ueseView = finder.castView(view, R.id.uese_view, "field 'ueseView'");
    view = finder.findRequiredView(source, R.id.answer_dec, "field 'answerDec'");
    target.answerDec = finder.castView(view, R.id.answer_dec, "field 'answerDec'");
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
    // The agree and disagree svg and num views bound here are also recolored by the holder's
    // setAnswerOperations, which reaches them by the same ids through BaseViewHolder rather than
    // through these fields.
    view = finder.findRequiredView(source, R.id.dec_agree_svg, "field 'decAgreeSvg'");
    target.decAgreeSvg = finder.castView(view, R.id.dec_agree_svg, "field 'decAgreeSvg'");
    view = finder.findRequiredView(source, R.id.dec_agree_num, "field 'decAgreeNum'");
    target.decAgreeNum = finder.castView(view, R.id.dec_agree_num, "field 'decAgreeNum'");
    view = finder.findRequiredView(source, R.id.dec_agree_view, "field 'decAgreeView'");
    target.decAgreeView = finder.castView(view, R.id.dec_agree_view, "field 'decAgreeView'");
    view = finder.findRequiredView(source, R.id.dec_disagree_svg, "field 'decDisagreeSvg'");
    target.decDisagreeSvg = finder.castView(view, R.id.dec_disagree_svg, "field 'decDisagreeSvg'");
    view = finder.findRequiredView(source, R.id.dec_disagree_num, "field 'decDisagreeNum'");
    target.decDisagreeNum = finder.castView(view, R.id.dec_disagree_num, "field 'decDisagreeNum'");
    view = finder.findRequiredView(source, R.id.dec_disagree_view, "field 'decDisagreeView'");
    target.decDisagreeView = finder.castView(view, R.id.dec_disagree_view, "field 'decDisagreeView'");
    view = finder.findRequiredView(source, R.id.dec_command_num, "field 'decCommandNum'");
    target.decCommandNum = finder.castView(view, R.id.dec_command_num, "field 'decCommandNum'");
  }

  /**
   * Clears every field that bind set, so the holder drops its references to the row's views; the
   * fields must be bound again before the holder's bindData may touch them.
   */
  @Override
  public void unbind(T target) {
    target.answerUserPhoto = null;
    target.answerUserName = null;
    target.ueseView = null;
    target.answerDec = null;
    target.myAnswerVideoImg = null;
    target.myAnswerVideoView = null;
    target.myAnswerImg = null;
    target.myAnswerImgNum = null;
    target.myAnswerImgView = null;
    target.imgVideoView = null;
    target.decAgreeSvg = null;
    target.decAgreeNum = null;
    target.decAgreeView = null;
    target.decDisagreeSvg = null;
    target.decDisagreeNum = null;
    target.decDisagreeView = null;
    target.decCommandNum = null;
  }
}
