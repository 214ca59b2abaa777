/*
 * Attaches the eleven view fields of ManitoListPageAdapter.MyHolder to one list row: bind finds
 * each id in the source view, casts it to the field's declared type and assigns it, and unbind
 * sets every field back to null so the holder no longer refers to the row's views.
 */
package com.dordelio.post.adapter.questions;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.RoundImageView;

public class ManitoListPageAdapter$MyHolder$$ViewBinder<T extends ManitoListPageAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines first finds the view and then casts
    // it into its field.
    View view;
    // Every lookup is required, so a row layout lacking any of these ids fails here, and the
    // quoted field name tells which one.
    view = finder.findRequiredView(source, R.id.help_view, "field 'helpView'");
    // The cast has to agree with the field's declared type, TextView here, or binding fails for
    // that view.
    target.helpView = (TextView) finder.castView(view, R.id.help_view, "field 'helpView'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = (TextView) finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_agree_count, "field 'tvAgreeCount'");
    target.tvAgreeCount = (TextView) finder.castView(view, R.id.tv_agree_count, "field 'tvAgreeCount'");
    view = finder.findRequiredView(source, R.id.right_view, "field 'rightView'");
    target.rightView = (LinearLayout) finder.castView(view, R.id.right_view, "field 'rightView'");
    view = finder.findRequiredView(source, R.id.img_okami_portrait, "field 'imgOkamiPortrait'");
    target.imgOkamiPortrait = (RoundImageView) finder.castView(view, R.id.img_okami_portrait, "field 'imgOkamiPortrait'");
    view = finder.findRequiredView(source, R.id.icon_tv_okamin_bg, "field 'iconTvOkaminBg'");
    target.iconTvOkaminBg = (IconFontTextview) finder.castView(view, R.id.icon_tv_okamin_bg, "field 'iconTvOkaminBg'");
    view = finder.findRequiredView(source, R.id.tv_okamin_ranking, "field 'tvOkaminRanking'");
    target.tvOkaminRanking = (TextView) finder.castView(view, R.id.tv_okamin_ranking, "field 'tvOkaminRanking'");
    view = finder.findRequiredView(source, R.id.fl_okamin_ranking, "field 'flOkaminRanking'");
    target.flOkaminRanking = (FrameLayout) finder.castView(view, R.id.fl_okamin_ranking, "field 'flOkaminRanking'");
    view = finder.findRequiredView(source, R.id.img_flayout, "field 'imgFlayout'");
    target.imgFlayout = (FrameLayout) finder.castView(view, R.id.img_flayout, "field 'imgFlayout'");
    // These two are the texts that MyHolder.bindDate fills with the nickname and the answer count.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_answer_num, "field 'tvAnswerNum'");
    target.tvAnswerNum = (TextView) finder.castView(view, R.id.tv_answer_num, "field 'tvAnswerNum'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same eleven fields that bind set, in the same order.
    target.helpView = null;
    target.tvNumber = null;
    target.tvAgreeCount = null;
    target.rightView = null;
    target.imgOkamiPortrait = null;
    target.iconTvOkaminBg = null;
    target.tvOkaminRanking = null;
    target.flOkaminRanking = null;
    target.imgFlayout = null;
    target.tvName = null;
    target.tvAnswerNum = null;
  }
}
