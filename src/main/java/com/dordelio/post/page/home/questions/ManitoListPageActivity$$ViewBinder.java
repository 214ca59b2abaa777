/*
 * Connects the views of the ranking screen layout to the fields of ManitoListPageActivity and
 * sends clicks on four of them to its onClick. bind runs first. It looks up each id in source
 * through the Finder, casts the view to the field's declared type and stores it on the target.
 * unbind later clears the same eighteen fields. Both methods must stay in step with the @Bind and
 * @OnClick annotations in the activity: any id added there needs a lookup here and a null-out
 * below.
 */
package com.dordelio.post.page.home.questions;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class ManitoListPageActivity$$ViewBinder<T extends ManitoListPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each click listener has to be attached right
    // after its own lookup, before the next findRequiredView overwrites view.
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from
    // source, so a layout missing any of these ids stops binding at that point. castView likewise
    // fails if the view is not of the field's declared type.
    view = finder.findRequiredView(source, R.id.manito_bg_img, "field 'manitoBgImg'");
    target.manitoBgImg = finder.castView(view, R.id.manito_bg_img, "field 'manitoBgImg'");
    view = finder.findRequiredView(source, R.id.manito_weekly_ranking, "field 'manitoWeeklyRanking' and method 'onClick'");
    target.manitoWeeklyRanking = finder.castView(view, R.id.manito_weekly_ranking, "field 'manitoWeeklyRanking'");
    // The weekly tab, total tab, back arrow and my-rank header all get this same listener,
    // matching the ids listed in the activity's @OnClick. DebouncingOnClickListener ignores a
    // further click that arrives before the previous one has been released on the main thread, so
    // a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // All four listeners forward to the one onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.manito_total_ranking, "field 'manitoTotalRanking' and method 'onClick'");
    target.manitoTotalRanking = finder.castView(view, R.id.manito_total_ranking, "field 'manitoTotalRanking'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.manito_head_dec, "field 'manitoHeadDec'");
    target.manitoHeadDec = finder.castView(view, R.id.manito_head_dec, "field 'manitoHeadDec'");
    view = finder.findRequiredView(source, R.id.manito_back_view, "field 'manitoBackView' and method 'onClick'");
    target.manitoBackView = finder.castView(view, R.id.manito_back_view, "field 'manitoBackView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The search icon is bound as a field but gets no click listener here.
    view = finder.findRequiredView(source, R.id.manito_to_search, "field 'manitoToSearch'");
    target.manitoToSearch = finder.castView(view, R.id.manito_to_search, "field 'manitoToSearch'");
    view = finder.findRequiredView(source, R.id.manito_title, "field 'manitoTitle'");
    target.manitoTitle = finder.castView(view, R.id.manito_title, "field 'manitoTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_my_agree_count, "field 'tvMyAgreeCount'");
    target.tvMyAgreeCount = finder.castView(view, R.id.tv_my_agree_count, "field 'tvMyAgreeCount'");
    view = finder.findRequiredView(source, R.id.my_right_view, "field 'myRightView'");
    target.myRightView = finder.castView(view, R.id.my_right_view, "field 'myRightView'");
    view = finder.findRequiredView(source, R.id.img_my_okami_portrait, "field 'imgMyOkamiPortrait'");
    target.imgMyOkamiPortrait = finder.castView(view, R.id.img_my_okami_portrait, "field 'imgMyOkamiPortrait'");
    view = finder.findRequiredView(source, R.id.tv_my_name, "field 'tvMyName'");
    target.tvMyName = finder.castView(view, R.id.tv_my_name, "field 'tvMyName'");
    view = finder.findRequiredView(source, R.id.tv_my_ranking, "field 'tvMyRanking'");
    target.tvMyRanking = finder.castView(view, R.id.tv_my_ranking, "field 'tvMyRanking'");
    view = finder.findRequiredView(source, R.id.manito_head_view, "field 'manitoHeadView' and method 'onClick'");
    target.manitoHeadView = finder.castView(view, R.id.manito_head_view, "field 'manitoHeadView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personal_appbarlayout, "field 'personalAppbarlayout'");
    target.personalAppbarlayout = finder.castView(view, R.id.personal_appbarlayout, "field 'personalAppbarlayout'");
    view = finder.findRequiredView(source, R.id.manito_recycler, "field 'manitoRecycler'");
    target.manitoRecycler = finder.castView(view, R.id.manito_recycler, "field 'manitoRecycler'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  /**
   * Only drops the references so the views can be collected; the click listeners set in bind stay
   * on the views.
   */
  @Override
  public void unbind(T target) {
    target.manitoBgImg = null;
    target.manitoWeeklyRanking = null;
    target.manitoTotalRanking = null;
    target.manitoHeadDec = null;
    target.manitoBackView = null;
    target.manitoToSearch = null;
    target.manitoTitle = null;
    target.toolbar = null;
    target.tvNumber = null;
    target.tvMyAgreeCount = null;
    target.myRightView = null;
    target.imgMyOkamiPortrait = null;
    target.tvMyName = null;
    target.tvMyRanking = null;
    target.manitoHeadView = null;
    target.personalAppbarlayout = null;
    target.manitoRecycler = null;
    target.progressLayout = null;
  }
}
