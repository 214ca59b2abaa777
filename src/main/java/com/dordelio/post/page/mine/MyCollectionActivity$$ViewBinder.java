/*
 * Connects MyCollectionActivity's fields to the views of its layout. bind finds each of the six
 * required views by id, casts it to the field's type and assigns it, and unbind sets the fields
 * back to null. The back arrow's view also forwards clicks to the activity's onClick.
 */
package com.dordelio.post.page.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.MyProgressLayout;
import com.dordelio.post.view.swipe.SwipeMenuRecyclerView;

public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the onClick method in the failure message when
    // the id is missing, so keep it in step with renames.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = (IconFontTextview) finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // Debounced, so a second tap that arrives before the first is handled is dropped.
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
    view = finder.findRequiredView(source, R.id.my_collection_recycler, "field 'myCollectionRecycler'");
    // The field is the swipe-menu RecyclerView subclass, so the layout element must be that class
    // for this cast to succeed.
    target.myCollectionRecycler = (SwipeMenuRecyclerView) finder.castView(view, R.id.my_collection_recycler, "field 'myCollectionRecycler'");
    view = finder.findRequiredView(source, R.id.my_collection_layout, "field 'myCollectionLayout'");
    target.myCollectionLayout = (SwipeRefreshLayout) finder.castView(view, R.id.my_collection_layout, "field 'myCollectionLayout'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = (MyProgressLayout) finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are reset; the click listener stays on the back arrow's view.
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.myCollectionRecycler = null;
    target.myCollectionLayout = null;
    target.progressLayout = null;
  }
}
