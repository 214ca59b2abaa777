/*
 * Connects MyAnswerRecyclerAdapter.MyHolder to the answer item layout. bind resolves ten views by
 * id using one pattern: findRequiredView locates the view and fails with the quoted field
 * description if the id is absent, then castView casts it to the field's declared type before it
 * is assigned. unbind sets every bound field back to null, so the holder no longer refers to the
 * views.
 */
package com.dordelio.post.adapter.mime;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class MyAnswerRecyclerAdapter$MyHolder$$ViewBinder<T extends MyAnswerRecyclerAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_answer_title, "field 'myAnswerTitle'");
    target.myAnswerTitle = finder.castView(view, R.id.my_answer_title, "field 'myAnswerTitle'");
    view = finder.findRequiredView(source, R.id.my_answer_dec, "field 'myAnswerDec'");
    target.myAnswerDec = finder.castView(view, R.id.my_answer_dec, "field 'myAnswerDec'");
    // The video thumbnail and its container are bound separately, because the holder resizes the
    // container and loads the image into the thumbnail.
    view = finder.findRequiredView(source, R.id.my_answer_video_img, "field 'myAnswerVideoImg'");
    target.myAnswerVideoImg = finder.castView(view, R.id.my_answer_video_img, "field 'myAnswerVideoImg'");
    view = finder.findRequiredView(source, R.id.my_answer_video_view, "field 'myAnswerVideoView'");
    target.myAnswerVideoView = finder.castView(view, R.id.my_answer_video_view, "field 'myAnswerVideoView'");
    view = finder.findRequiredView(source, R.id.my_answer_img, "field 'myAnswerImg'");
    target.myAnswerImg = finder.castView(view, R.id.my_answer_img, "field 'myAnswerImg'");
    // The count label and the image container are bound separately; the holder sets the label's
    // text and resizes the container.
    view = finder.findRequiredView(source, R.id.my_answer_img_num, "field 'myAnswerImgNum'");
    target.myAnswerImgNum = finder.castView(view, R.id.my_answer_img_num, "field 'myAnswerImgNum'");
    view = finder.findRequiredView(source, R.id.my_answer_img_view, "field 'myAnswerImgView'");
    target.myAnswerImgView = finder.castView(view, R.id.my_answer_img_view, "field 'myAnswerImgView'");
    // This wrapper holds both media boxes, and the holder hides it when an answer has neither a
    // video nor images.
    view = finder.findRequiredView(source, R.id.img_video_view, "field 'imgVideoView'");
    target.imgVideoView = finder.castView(view, R.id.img_video_view, "field 'imgVideoView'");
    view = finder.findRequiredView(source, R.id.answer_read_num, "field 'answerReadNum'");
    target.answerReadNum = finder.castView(view, R.id.answer_read_num, "field 'answerReadNum'");
    view = finder.findRequiredView(source, R.id.agree_num, "field 'agreeNum'");
    target.agreeNum = finder.castView(view, R.id.agree_num, "field 'agreeNum'");
  }

  @Override public void unbind(T target) {
    target.myAnswerTitle = null;
    target.myAnswerDec = null;
    target.myAnswerVideoImg = null;
    target.myAnswerVideoView = null;
    target.myAnswerImg = null;
    target.myAnswerImgNum = null;
    target.myAnswerImgView = null;
    target.imgVideoView = null;
    target.answerReadNum = null;
    target.agreeNum = null;
  }
}
