/*
 * Binds the welcome screen's views to WelcomePageActivity's fields and wires the two text views to
 * its onClick. bind looks up each view by id in the given source and casts it to the field's type,
 * and unbind clears those same fields afterwards.
 */
package com.dordelio.post.page.welcome;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class WelcomePageActivity$$ViewBinder<T extends WelcomePageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string when the id is absent from the layout,
    // so every listed view must exist.
    view = finder.findRequiredView(source, R.id.welcome_page, "field 'welcomePage'");
    target.welcomePage = finder.castView(view, R.id.welcome_page, "field 'welcomePage'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.img_01, "field 'img01'");
    target.img01 = finder.castView(view, R.id.img_01, "field 'img01'");
    view = finder.findRequiredView(source, R.id.img_02, "field 'img02'");
    target.img02 = finder.castView(view, R.id.img_02, "field 'img02'");
    view = finder.findRequiredView(source, R.id.img_03, "field 'img03'");
    target.img03 = finder.castView(view, R.id.img_03, "field 'img03'");
    view = finder.findRequiredView(source, R.id.img_04, "field 'img04'");
    target.img04 = finder.castView(view, R.id.img_04, "field 'img04'");
    view = finder.findRequiredView(source, R.id.welcome_but, "field 'welcomeBut' and method 'onClick'");
    target.welcomeBut = finder.castView(view, R.id.welcome_but, "field 'welcomeBut'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the same handler as welcome_but; onClick tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.welcome_bottom, "field 'welcomeBottom' and method 'onClick'");
    target.welcomeBottom = finder.castView(view, R.id.welcome_bottom, "field 'welcomeBottom'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_05, "field 'img05'");
    target.img05 = finder.castView(view, R.id.img_05, "field 'img05'");
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.welcomePage = null;
    target.ll = null;
    target.img01 = null;
    target.img02 = null;
    target.img03 = null;
    target.img04 = null;
    target.welcomeBut = null;
    target.welcomeBottom = null;
    target.img05 = null;
  }
}
