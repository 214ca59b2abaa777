/*
 * Connects a MyAchievementActivity to its views with ButterKnife. bind fetches seven required
 * views by id into the activity's fields and gives only the back view a click listener. unbind
 * sets the same fields back to null.
 */
package com.dordelio.post.page.mine.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class MyAchievementActivity$$ViewBinder<T extends MyAchievementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with its description string if activity_my_achievement
    // lacks the id, and castView checks the view against the field's declared type.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // Only the back view forwards clicks to the activity's onClick, through a debouncing listener
    // that filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.appreciate_tv_num, "field 'appreciateTvNum'");
    target.appreciateTvNum = finder.castView(view, R.id.appreciate_tv_num, "field 'appreciateTvNum'");
    view = finder.findRequiredView(source, R.id.worship_tv_num, "field 'worshipTvNum'");
    target.worshipTvNum = finder.castView(view, R.id.worship_tv_num, "field 'worshipTvNum'");
    view = finder.findRequiredView(source, R.id.collection_tv_num, "field 'collectionTvNum'");
    target.collectionTvNum = finder.castView(view, R.id.collection_tv_num, "field 'collectionTvNum'");
    view = finder.findRequiredView(source, R.id.fabulous_tv_num, "field 'fabulousTvNum'");
    target.fabulousTvNum = finder.castView(view, R.id.fabulous_tv_num, "field 'fabulousTvNum'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields releases the views once the activity is unbound.
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.appreciateTvNum = null;
    target.worshipTvNum = null;
    target.collectionTvNum = null;
    target.fabulousTvNum = null;
  }
}
