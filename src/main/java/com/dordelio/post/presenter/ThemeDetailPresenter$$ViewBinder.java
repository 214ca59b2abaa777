/*
 * Generated ButterKnife binder for ThemeDetailPresenter. bind looks up each of the five header
 * views by id in the source and assigns it to the matching field. findRequiredView fails when an
 * id is absent from the source, and castView converts the view to the field's declared type.
 * unbind sets the same five fields back to null.
 */
package com.dordelio.post.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class ThemeDetailPresenter$$ViewBinder<T extends ThemeDetailPresenter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.theme_head_img, "field 'themeHeadImg'");
    target.themeHeadImg = finder.castView(view, R.id.theme_head_img, "field 'themeHeadImg'");
    view = finder.findRequiredView(source, R.id.theme_img, "field 'themeImg'");
    target.themeImg = finder.castView(view, R.id.theme_img, "field 'themeImg'");
    view = finder.findRequiredView(source, R.id.theme_title, "field 'themeTitle'");
    target.themeTitle = finder.castView(view, R.id.theme_title, "field 'themeTitle'");
    view = finder.findRequiredView(source, R.id.theme_dec, "field 'themeDec'");
    target.themeDec = finder.castView(view, R.id.theme_dec, "field 'themeDec'");
    view = finder.findRequiredView(source, R.id.rl_head_view, "field 'rlHeadView'");
    target.rlHeadView = finder.castView(view, R.id.rl_head_view, "field 'rlHeadView'");
  }

  /**
   * unbind clears only the view references; the presenter's context is cleared separately by its
   * onDestroy.
   */
  @Override public void unbind(T target) {
    target.themeHeadImg = null;
    target.themeImg = null;
    target.themeTitle = null;
    target.themeDec = null;
    target.rlHeadView = null;
  }
}
