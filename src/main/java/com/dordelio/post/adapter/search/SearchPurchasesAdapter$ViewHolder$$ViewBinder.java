/*
 * Connects a SearchPurchasesAdapter.ViewHolder to its row by finding the title and type views by
 * id and casting each into its field. findRequiredView fails with a message naming the field when
 * the layout lacks the id. unbind clears both fields so the holder no longer references the views.
 */
package com.dordelio.post.adapter.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class SearchPurchasesAdapter$ViewHolder$$ViewBinder<T extends SearchPurchasesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.seach_title, "field 'seachTitle'");
    target.seachTitle = finder.castView(view, R.id.seach_title, "field 'seachTitle'");
    view = finder.findRequiredView(source, R.id.seach_type, "field 'seachType'");
    target.seachType = finder.castView(view, R.id.seach_type, "field 'seachType'");
  }

  @Override public void unbind(T target) {
    target.seachTitle = null;
    target.seachType = null;
  }
}
