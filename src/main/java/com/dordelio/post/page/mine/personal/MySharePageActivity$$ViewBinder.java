/*
 * Attaches MySharePageActivity's header, list, pull-to-refresh layout and progress layout through
 * ButterKnife. bind finds each required view, casts it into the field of the same name and routes
 * back-view clicks to onClick. unbind clears all six fields.
 */
package com.dordelio.post.page.mine.personal;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.MyProgressLayout;

public class MySharePageActivity$$ViewBinder<T extends MySharePageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id in activity_my_share makes findRequiredView fail with this description, so the
    // layout must contain all six views.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // The debouncing listener filters rapid repeat taps before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.my_share_recycler, "field 'myShareRecycler'");
    target.myShareRecycler = finder.castView(view, R.id.my_share_recycler, "field 'myShareRecycler'");
    view = finder.findRequiredView(source, R.id.my_share_layout, "field 'myShareLayout'");
    target.myShareLayout = finder.castView(view, R.id.my_share_layout, "field 'myShareLayout'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  @Override public void unbind(T target) {
    // After unbind these view fields are null, so code that runs later in the activity cannot rely
    // on them.
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.myShareRecycler = null;
    target.myShareLayout = null;
    target.progressLayout = null;
  }
}
