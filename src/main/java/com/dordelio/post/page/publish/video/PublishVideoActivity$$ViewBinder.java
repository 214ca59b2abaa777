/*
 * Wires the activity's views and click handling. bind looks up each view by resource id in the
 * source and casts it into the matching target field. For four of them (back, publish, cover and
 * address), it also attaches a listener that forwards clicks to target.onClick. unbind later
 * clears every field that bind set, so bind must run before any code on the target reads these
 * fields.
 */
package com.dordelio.post.page.publish.video;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class PublishVideoActivity$$ViewBinder<T extends PublishVideoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for each lookup. findRequiredView fails with an error naming
   * the description string when an id is not found in the source, so a layout that lacks any of
   * these ids stops binding at that point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // rapid double tap on any bound view reaches onClick once. Every click-bound view forwards to
    // the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch' and method 'onClick'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views only get a field assignment and no listener, matching the descriptions
    // that mention no method.
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.publish_video_img, "field 'publishVideoImg'");
    target.publishVideoImg = finder.castView(view, R.id.publish_video_img, "field 'publishVideoImg'");
    view = finder.findRequiredView(source, R.id.revise_cover_view, "field 'reviseCoverView' and method 'onClick'");
    target.reviseCoverView = finder.castView(view, R.id.revise_cover_view, "field 'reviseCoverView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_publish_video_img, "field 'rlPublishVideoImg'");
    target.rlPublishVideoImg = finder.castView(view, R.id.rl_publish_video_img, "field 'rlPublishVideoImg'");
    view = finder.findRequiredView(source, R.id.dec_edit, "field 'decEdit'");
    target.decEdit = finder.castView(view, R.id.dec_edit, "field 'decEdit'");
    view = finder.findRequiredView(source, R.id.address_text_1, "field 'addressText1'");
    target.addressText1 = finder.castView(view, R.id.address_text_1, "field 'addressText1'");
    view = finder.findRequiredView(source, R.id.address_text_svg, "field 'addressTextSvg'");
    target.addressTextSvg = finder.castView(view, R.id.address_text_svg, "field 'addressTextSvg'");
    view = finder.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.address_text, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.address_view, "field 'addressView' and method 'onClick'");
    target.addressView = finder.castView(view, R.id.address_view, "field 'addressView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_selection_result, "field 'flSelectionResult'");
    target.flSelectionResult = finder.castView(view, R.id.fl_selection_result, "field 'flSelectionResult'");
    view = finder.findRequiredView(source, R.id.videoLabelView, "field 'videoLabelView'");
    target.videoLabelView = finder.castView(view, R.id.videoLabelView, "field 'videoLabelView'");
    view = finder.findRequiredView(source, R.id.dec_title, "field 'decTitle'");
    target.decTitle = finder.castView(view, R.id.dec_title, "field 'decTitle'");
  }

  /**
   * Nulls the same fourteen fields that bind assigned. The click listeners stay on the views, but
   * the target no longer references them.
   */
  @Override public void unbind(T target) {
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.publishVideoImg = null;
    target.reviseCoverView = null;
    target.rlPublishVideoImg = null;
    target.decEdit = null;
    target.addressText1 = null;
    target.addressTextSvg = null;
    target.addressText = null;
    target.addressView = null;
    target.flSelectionResult = null;
    target.videoLabelView = null;
    target.decTitle = null;
  }
}
