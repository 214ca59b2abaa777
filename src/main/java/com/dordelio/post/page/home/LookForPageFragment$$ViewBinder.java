/*
 * Connects the views in the fragment_look_for_page layout to the fragment's fields and click
 * handler, and detaches them again. bind looks up each view by resource id, casts it to the
 * field's declared type and assigns it to the fragment. It also routes taps on four of those views
 * to the fragment's onClick. unbind is meant to run when the fragment's view is torn down; it
 * clears the same seventeen fields so the fragment no longer references the old view tree.
 */
package com.dordelio.post.page.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.GridViewForScrollView;
import com.dordelio.post.view.MyProgressLayout;

public class LookForPageFragment$$ViewBinder<T extends LookForPageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails here instead of
   * leaving a null field. The quoted description names the field (and method, when there is one)
   * in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for every lookup. So each listener must be attached right
    // after its own lookup, before the next one reassigns it.
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch' and method 'onClick'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // one has been dispatched. The fragment's onClick adds its own fast-double-click check on top
    // of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.look_for_goods_hint, "field 'lookForGoodsHint'");
    target.lookForGoodsHint = finder.castView(view, R.id.look_for_goods_hint, "field 'lookForGoodsHint'");
    view = finder.findRequiredView(source, R.id.icon_back, "field 'iconBack'");
    target.iconBack = finder.castView(view, R.id.icon_back, "field 'iconBack'");
    view = finder.findRequiredView(source, R.id.classify_grid, "field 'classifyGrid'");
    target.classifyGrid = finder.castView(view, R.id.classify_grid, "field 'classifyGrid'");
    view = finder.findRequiredView(source, R.id.look_for_team_hint, "field 'lookForTeamHint'");
    target.lookForTeamHint = finder.castView(view, R.id.look_for_team_hint, "field 'lookForTeamHint'");
    view = finder.findRequiredView(source, R.id.team_icon_back, "field 'teamIconBack'");
    target.teamIconBack = finder.castView(view, R.id.team_icon_back, "field 'teamIconBack'");
    view = finder.findRequiredView(source, R.id.team_grid, "field 'teamGrid'");
    target.teamGrid = finder.castView(view, R.id.team_grid, "field 'teamGrid'");
    view = finder.findRequiredView(source, R.id.look_for_work_hint, "field 'lookForWorkHint'");
    target.lookForWorkHint = finder.castView(view, R.id.look_for_work_hint, "field 'lookForWorkHint'");
    view = finder.findRequiredView(source, R.id.look_for_work_icon, "field 'lookForWorkIcon'");
    target.lookForWorkIcon = finder.castView(view, R.id.look_for_work_icon, "field 'lookForWorkIcon'");
    view = finder.findRequiredView(source, R.id.look_for_work_grid, "field 'lookForWorkGrid'");
    target.lookForWorkGrid = finder.castView(view, R.id.look_for_work_grid, "field 'lookForWorkGrid'");
    view = finder.findRequiredView(source, R.id.look_for_refreshLayout, "field 'lookForRefreshLayout'");
    target.lookForRefreshLayout = finder.castView(view, R.id.look_for_refreshLayout, "field 'lookForRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.look_for_work_more, "field 'lookForWorkMore'");
    target.lookForWorkMore = finder.castView(view, R.id.look_for_work_more, "field 'lookForWorkMore'");
    view = finder.findRequiredView(source, R.id.look_for_team_more, "field 'lookForTeamMore'");
    target.lookForTeamMore = finder.castView(view, R.id.look_for_team_more, "field 'lookForTeamMore'");
    // The three navigation containers share one handler with the search icon. The fragment's
    // onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.to_goods_page, "field 'toGoodsPage' and method 'onClick'");
    target.toGoodsPage = finder.castView(view, R.id.to_goods_page, "field 'toGoodsPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_team_page, "field 'toTeamPage' and method 'onClick'");
    target.toTeamPage = finder.castView(view, R.id.to_team_page, "field 'toTeamPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_work_page, "field 'toWorkPage' and method 'onClick'");
    target.toWorkPage = finder.castView(view, R.id.to_work_page, "field 'toWorkPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay attached to the views, which are
   * discarded with the old view tree.
   */
  @Override public void unbind(T target) {
    target.homeToSearch = null;
    target.lookForGoodsHint = null;
    target.iconBack = null;
    target.classifyGrid = null;
    target.lookForTeamHint = null;
    target.teamIconBack = null;
    target.teamGrid = null;
    target.lookForWorkHint = null;
    target.lookForWorkIcon = null;
    target.lookForWorkGrid = null;
    target.lookForRefreshLayout = null;
    target.progressLayout = null;
    target.lookForWorkMore = null;
    target.lookForTeamMore = null;
    target.toGoodsPage = null;
    target.toTeamPage = null;
    target.toWorkPage = null;
  }
}
