/*
 * Wires the nick-edit screen's views to NickEditActivity's fields and click handler, then clears
 * them again. bind() looks up each view by id in the source, casts it into the matching target
 * field, and attaches a debouncing click listener to the back and "完成" buttons, both forwarding to
 * target.onClick. unbind() nulls the same five fields, so the activity must be bound again before
 * it touches them.
 */
package com.dordelio.post.page.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

/**
 * Generic over T so that a subclass of NickEditActivity can reuse the same binding.
 */
public class NickEditActivity$$ViewBinder<T extends com.dordelio.post.page.mine.NickEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a layout
    // change that drops a view is reported at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // processed, then calls doClick, which forwards to the activity's single onClick.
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
    // The title, nickname input and prompt views are bound as fields only and get no listener.
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.et_nick, "field 'etNick'");
    target.etNick = finder.castView(view, R.id.et_nick, "field 'etNick'");
    view = finder.findRequiredView(source, R.id.tv_prompt, "field 'tvPrompt'");
    target.tvPrompt = finder.castView(view, R.id.tv_prompt, "field 'tvPrompt'");
  }

  @Override
  public void unbind(T target) {
    // Releases every view bound above, so the target holds no views after unbinding.
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.etNick = null;
    target.tvPrompt = null;
  }
}
