/*
 * Assigns the title text, the more-link layout, the horizontal RecyclerView and the recommend
 * layout of a SpecialListHolder by id from source, casting each one to its field type. unbind
 * clears all four. The holder's constructor uses horizontalRecyclerview right after
 * ButterKnife.bind, so that field must be set by the time bind returns.
 */
package com.dordelio.post.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class SpecialListHolder$$ViewBinder<T extends SpecialListHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hp_find_tv_title, "field 'hpFindTvTitle'");
    target.hpFindTvTitle = finder.castView(view, R.id.hp_find_tv_title, "field 'hpFindTvTitle'");
    view = finder.findRequiredView(source, R.id.hp_find_more, "field 'hpFindMore'");
    target.hpFindMore = finder.castView(view, R.id.hp_find_more, "field 'hpFindMore'");
    // A failed lookup or cast here throws, which stops the holder's constructor.
    view = finder.findRequiredView(source, R.id.horizontal_recyclerview, "field 'horizontalRecyclerview'");
    target.horizontalRecyclerview = finder.castView(view, R.id.horizontal_recyclerview, "field 'horizontalRecyclerview'");
    view = finder.findRequiredView(source, R.id.special_recommend, "field 'specialRecommend'");
    target.specialRecommend = finder.castView(view, R.id.special_recommend, "field 'specialRecommend'");
  }

  @Override public void unbind(T target) {
    target.hpFindTvTitle = null;
    target.hpFindMore = null;
    target.horizontalRecyclerview = null;
    target.specialRecommend = null;
  }
}
