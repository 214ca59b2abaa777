/*
 * Wires the activity's views for ButterKnife. bind looks up six views by id in the source and
 * stores each in the target's matching field. It gives three of them a click listener that
 * forwards to the target's onClick. unbind clears the same six fields, and bind must run before
 * the activity touches any of them.
 */
package com.dordelio.post.page.publish.question;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class QuestionPublishFirstActivity$$ViewBinder<T extends QuestionPublishFirstActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // DebouncingOnClickListener ignores further clicks, on this or any other such listener, until
    // the main thread has handled the current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch' and method 'onClick'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.clean_icon_tv, "field 'cleanIconTv' and method 'onClick'");
    target.cleanIconTv = finder.castView(view, R.id.clean_icon_tv, "field 'cleanIconTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.input_edit, "field 'inputEdit'");
    target.inputEdit = finder.castView(view, R.id.input_edit, "field 'inputEdit'");
    view = finder.findRequiredView(source, R.id.seach_list, "field 'seachList'");
    target.seachList = finder.castView(view, R.id.seach_list, "field 'seachList'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind, so the target holds no view references after unbind.
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.cleanIconTv = null;
    target.inputEdit = null;
    target.seachList = null;
  }
}
