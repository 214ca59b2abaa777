/*
 * Connects the settings activity's ten view fields to its layout and clears them again. bind finds
 * each id, casts the view to the field's type and assigns it. The back button and six settings
 * rows also get a debouncing listener that forwards the tapped view to the activity's onClick,
 * which branches on the view id. The search icon, the title and the cache-size label are bound as
 * fields only. unbind nulls all ten fields but leaves the listeners on the views.
 */
package com.dordelio.post.page.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class MySettingActivity$$ViewBinder<T extends com.dordelio.post.page.mine.MySettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so every id listed
    // here must be present in the settings layout.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = (IconFontTextview) finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = (IconFontTextview) finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (TextView) finder.castView(view, R.id.head_title, "field 'headTitle'");
    // The view with id number_administration is stored in the field interestLabel, and its clicks
    // reach the number_administration branch of onClick.
    view = finder.findRequiredView(source, R.id.number_administration, "field 'interestLabel' and method 'onClick'");
    target.interestLabel = (RelativeLayout) finder.castView(view, R.id.number_administration, "field 'interestLabel'");
    // Each of these listeners forwards the view, not the id, so onClick reads getId to choose its
    // action. Rapid repeat taps are dropped by the debouncer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.push_administration, "field 'pushAdministration' and method 'onClick'");
    target.pushAdministration = (RelativeLayout) finder.castView(view, R.id.push_administration, "field 'pushAdministration'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'onClick'");
    target.feedback = (RelativeLayout) finder.castView(view, R.id.feedback, "field 'feedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_cache, "field 'clearCache' and method 'onClick'");
    target.clearCache = (RelativeLayout) finder.castView(view, R.id.clear_cache, "field 'clearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_post, "field 'aboutPost' and method 'onClick'");
    target.aboutPost = (RelativeLayout) finder.castView(view, R.id.about_post, "field 'aboutPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign_out, "field 'signOut' and method 'onClick'");
    target.signOut = (TextView) finder.castView(view, R.id.sign_out, "field 'signOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCache has no listener. It only displays the size that totalCacheSize writes.
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'");
    target.tvCache = (TextView) finder.castView(view, R.id.tv_cache, "field 'tvCache'");
  }

  @Override
  public void unbind(T target) {
    // All ten bound fields are reset, including the three that have no click handler.
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.interestLabel = null;
    target.pushAdministration = null;
    target.feedback = null;
    target.clearCache = null;
    target.aboutPost = null;
    target.signOut = null;
    target.tvCache = null;
  }
}
