/*
 * Connects a SearchUsersAdapter.ViewHolder to its row by finding the avatar, name and ID views by
 * id and casting them into a RoundImageView field and two TextView fields. findRequiredView
 * reports a missing id by naming the field, so the layout must provide all three. unbind clears
 * every reference.
 */
package com.dordelio.post.adapter.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.view.RoundImageView;

public class SearchUsersAdapter$ViewHolder$$ViewBinder<T extends SearchUsersAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_user_img, "field 'searchUserImg'");
    target.searchUserImg = finder.castView(view, R.id.search_user_img, "field 'searchUserImg'");
    view = finder.findRequiredView(source, R.id.search_user_name, "field 'searchUserName'");
    target.searchUserName = finder.castView(view, R.id.search_user_name, "field 'searchUserName'");
    view = finder.findRequiredView(source, R.id.search_user_rid, "field 'searchUserRid'");
    target.searchUserRid = finder.castView(view, R.id.search_user_rid, "field 'searchUserRid'");
  }

  /**
   * After this the holder's fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.searchUserImg = null;
    target.searchUserName = null;
    target.searchUserRid = null;
  }
}
