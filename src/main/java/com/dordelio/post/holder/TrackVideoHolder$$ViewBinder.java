/*
 * Connects each view field of a TrackVideoHolder to the view with the matching id under the given
 * source. bind looks each id up with the finder, casts the view to the field's declared type and
 * stores it on the target, and unbind clears the same twelve fields back to null. The ids and
 * field names here must stay in step with the @Bind annotations on TrackVideoHolder, which calls
 * ButterKnife.bind from its constructor.
 */
package com.dordelio.post.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.RoundImageView;

public class TrackVideoHolder$$ViewBinder<T extends TrackVideoHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a layout missing any of these ids fails binding at
     * once instead of leaving a null field; the quoted field text is what that failure reports.
     * castView then converts each view to the field's type, which must match the view class in the
     * layout, for example a RoundImageView for publish_img.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.home_video_bg, "field 'homeVideoBg'");
      target.homeVideoBg = finder.castView(view, R.id.home_video_bg, "field 'homeVideoBg'");
      view = finder.findRequiredView(source, R.id.find_tv_num, "field 'findTvNum'");
      target.findTvNum = finder.castView(view, R.id.find_tv_num, "field 'findTvNum'");
      view = finder.findRequiredView(source, R.id.home_video_ic_bg, "field 'homeVideoIcBg'");
      target.homeVideoIcBg = finder.castView(view, R.id.home_video_ic_bg, "field 'homeVideoIcBg'");
      view = finder.findRequiredView(source, R.id.home_video_ic, "field 'homeVideoIc'");
      target.homeVideoIc = finder.castView(view, R.id.home_video_ic, "field 'homeVideoIc'");
      view = finder.findRequiredView(source, R.id.video_title, "field 'videoTitle'");
      target.videoTitle = finder.castView(view, R.id.video_title, "field 'videoTitle'");
      view = finder.findRequiredView(source, R.id.publish_time, "field 'publishTime'");
      target.publishTime = finder.castView(view, R.id.publish_time, "field 'publishTime'");
      view = finder.findRequiredView(source, R.id.publish_type, "field 'publishType'");
      target.publishType = finder.castView(view, R.id.publish_type, "field 'publishType'");
      view = finder.findRequiredView(source, R.id.right_view, "field 'rightView'");
      target.rightView = finder.castView(view, R.id.right_view, "field 'rightView'");
      view = finder.findRequiredView(source, R.id.publish_img, "field 'publishImg'");
      target.publishImg = finder.castView(view, R.id.publish_img, "field 'publishImg'");
      view = finder.findRequiredView(source, R.id.publish_name, "field 'publishName'");
      target.publishName = finder.castView(view, R.id.publish_name, "field 'publishName'");
      view = finder.findRequiredView(source, R.id.user_view, "field 'userView'");
      target.userView = finder.castView(view, R.id.user_view, "field 'userView'");
      view = finder.findRequiredView(source, R.id.hp_video_view, "field 'hpVideoView'");
      target.hpVideoView = finder.castView(view, R.id.hp_video_view, "field 'hpVideoView'");
    }

    /**
     * Drops every reference that bind set, so the holder no longer keeps its views alive; after
     * this, any bound field read by TrackVideoHolder.bindData would be null.
     */
    @Override public void unbind(T target) {
      target.homeVideoBg = null;
      target.findTvNum = null;
      target.homeVideoIcBg = null;
      target.homeVideoIc = null;
      target.videoTitle = null;
      target.publishTime = null;
      target.publishType = null;
      target.rightView = null;
      target.publishImg = null;
      target.publishName = null;
      target.userView = null;
      target.hpVideoView = null;
    }
  }
