/*
 * Connects AboutActivity's annotated fields to views in the inflated layout and routes clicks on
 * three of those views to its onClick method. bind finds each id in source, casts the view to the
 * field's type and assigns it. unbind sets the same ten fields back to null. The target's fields
 * must be accessible from this class and match the view types in the layout, or the cast fails.
 */
package com.dordelio.post.page.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in source, and its error names the field from the
    // quoted description. Each of these ten views must therefore exist in the layout.
    view = finder.findRequiredView(source, R.id.about_version, "field 'aboutVersion'");
    target.aboutVersion = finder.castView(view, R.id.about_version, "field 'aboutVersion'");
    view = finder.findRequiredView(source, R.id.about_version_view, "field 'aboutVersionView'");
    target.aboutVersionView = finder.castView(view, R.id.about_version_view, "field 'aboutVersionView'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.about_phone_view, "field 'aboutPhoneView' and method 'onClick'");
    target.aboutPhoneView = finder.castView(view, R.id.about_phone_view, "field 'aboutPhoneView'");
    // Listeners are set on about_phone_view, about_qq_view and head_back_view. Each forwards the
    // clicked view to target.onClick, which switches on its id. DebouncingOnClickListener drops a
    // click that arrives before an earlier one has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_weixin_view, "field 'aboutWeixinView'");
    target.aboutWeixinView = finder.castView(view, R.id.about_weixin_view, "field 'aboutWeixinView'");
    view = finder.findRequiredView(source, R.id.tv_about_QQNum, "field 'tvAboutQQNum'");
    target.tvAboutQQNum = finder.castView(view, R.id.tv_about_QQNum, "field 'tvAboutQQNum'");
    view = finder.findRequiredView(source, R.id.about_qq_view, "field 'aboutQqView' and method 'onClick'");
    target.aboutQqView = finder.castView(view, R.id.about_qq_view, "field 'aboutQqView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
  }

  /**
   * Nulls each bound field so the activity stops referencing the views. Click listeners already
   * set on the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.aboutVersion = null;
    target.aboutVersionView = null;
    target.tvPhoneNum = null;
    target.aboutPhoneView = null;
    target.aboutWeixinView = null;
    target.tvAboutQQNum = null;
    target.aboutQqView = null;
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
  }
}
