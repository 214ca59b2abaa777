/*
 * Connects the publish screen's layout to a ShowTimePublishActivity instance. bind finds each
 * required view by id and casts it into the matching package-private field. On the cover frame,
 * the back icon and the publish button it also installs a listener that forwards to the activity's
 * single onClick, which branches on the view id. unbind clears the same five fields.
 */
package com.dordelio.post.page.publish.showTime;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.image.MyRoundImageView;

public class ShowTimePublishActivity$$ViewBinder<T extends ShowTimePublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source layout, and the quoted text
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.publish_show_img, "field 'publishShowImg'");
    target.publishShowImg = finder.castView(view, R.id.publish_show_img, "field 'publishShowImg'");
    view = finder.findRequiredView(source, R.id.pulish_img_view, "field 'pulishImgView' and method 'onClick'");
    target.pulishImgView = finder.castView(view, R.id.pulish_img_view, "field 'pulishImgView'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // then passes the clicked view on so onClick can branch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.publish_show_edit, "field 'publishShowEdit'");
    target.publishShowEdit = finder.castView(view, R.id.publish_show_edit, "field 'publishShowEdit'");
    view = finder.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onClick'");
    target.backView = finder.castView(view, R.id.back_view, "field 'backView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.publish_bt, "field 'publishBt' and method 'onClick'");
    target.publishBt = finder.castView(view, R.id.publish_bt, "field 'publishBt'");
    // Debouncing here keeps a quick double tap on publish from calling onClick twice in a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.publishShowImg = null;
    target.pulishImgView = null;
    target.publishShowEdit = null;
    target.backView = null;
    target.publishBt = null;
  }
}
