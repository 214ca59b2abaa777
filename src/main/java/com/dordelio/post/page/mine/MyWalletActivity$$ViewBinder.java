/*
 * Connects MyWalletActivity to its layout. bind looks up seven views by id, casts each to its
 * field type and assigns it to the target. Clicks on the back button, the top-right icon and the
 * submit button all go to the target's single onClick, which tells them apart by view id, and
 * unbind clears the seven fields afterwards.
 */
package com.dordelio.post.page.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with an error that names the quoted field and
    // method, so the layout must define every id used here.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of the three listeners is a separate debouncing wrapper that forwards the clicked view,
    // so onClick receives the view itself and switches on its id.
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch' and method 'onClick'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.submit_but, "field 'submitBut' and method 'onClick'");
    target.submitBut = finder.castView(view, R.id.submit_but, "field 'submitBut'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wallet_recyclerView, "field 'walletRecyclerView'");
    target.walletRecyclerView = finder.castView(view, R.id.wallet_recyclerView, "field 'walletRecyclerView'");
    view = finder.findRequiredView(source, R.id.wallet_refreshLayout, "field 'walletRefreshLayout'");
    target.walletRefreshLayout = finder.castView(view, R.id.wallet_refreshLayout, "field 'walletRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  /**
   * Clears only the field references; the three click listeners remain attached to their views.
   */
  @Override public void unbind(T target) {
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.submitBut = null;
    target.walletRecyclerView = null;
    target.walletRefreshLayout = null;
    target.progressLayout = null;
  }
}
