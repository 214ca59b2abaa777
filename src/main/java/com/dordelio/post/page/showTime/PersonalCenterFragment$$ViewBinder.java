/*
 * Connects the personal-center fragment's layout to its fields and its click handling through
 * ButterKnife. bind looks up each of the 25 view ids in the source, casts the view to the field's
 * type and stores it on the target. Eight of those views also get a listener that forwards clicks
 * to the target's single onClick method, which tells them apart by view id. unbind sets the same
 * 25 fields back to null, so bind must run before any field is read, and unbind runs once the
 * fragment's views are discarded.
 */
package com.dordelio.post.page.showTime;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.mytablayout.TabLayout;
import com.dordelio.post.view.MyProgressLayout;
import com.dordelio.post.view.RoundImageView;

public class PersonalCenterFragment$$ViewBinder<T extends PersonalCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each findRequiredView result must be stored in view
    // before the castView and setOnClickListener calls that follow it.
    View view;
    // findRequiredView fails with an error that quotes the description if the id is missing from
    // the inflated layout, so every id here must exist in that layout. castView then casts the
    // found view to the type of the field it is assigned to.
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.head_sex, "field 'headSex'");
    target.headSex = finder.castView(view, R.id.head_sex, "field 'headSex'");
    view = finder.findRequiredView(source, R.id.rl_head_view, "field 'rlHeadView'");
    target.rlHeadView = finder.castView(view, R.id.rl_head_view, "field 'rlHeadView'");
    // The description names both the field and onClick because this view is bound to a field and
    // also given a click listener below.
    view = finder.findRequiredView(source, R.id.to_direct_messages, "field 'toDirectMessages' and method 'onClick'");
    target.toDirectMessages = finder.castView(view, R.id.to_direct_messages, "field 'toDirectMessages'");
    // DebouncingOnClickListener drops a click that arrives before the reset posted by the previous
    // click has run on the main thread, and otherwise calls doClick. The fragment's onClick then
    // applies its own fast-double-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and the fragment dispatches on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_track_tv, "field 'toTrackTv' and method 'onClick'");
    target.toTrackTv = finder.castView(view, R.id.to_track_tv, "field 'toTrackTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_view, "field 'rightView'");
    target.rightView = finder.castView(view, R.id.right_view, "field 'rightView'");
    view = finder.findRequiredView(source, R.id.head_name, "field 'headName'");
    target.headName = finder.castView(view, R.id.head_name, "field 'headName'");
    view = finder.findRequiredView(source, R.id.post_uers_id, "field 'postUersId'");
    target.postUersId = finder.castView(view, R.id.post_uers_id, "field 'postUersId'");
    view = finder.findRequiredView(source, R.id.post_uers_view, "field 'postUersView' and method 'onClick'");
    target.postUersView = finder.castView(view, R.id.post_uers_view, "field 'postUersView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_address, "field 'headAddress'");
    target.headAddress = finder.castView(view, R.id.head_address, "field 'headAddress'");
    view = finder.findRequiredView(source, R.id.head_autograph, "field 'headAutograph'");
    target.headAutograph = finder.castView(view, R.id.head_autograph, "field 'headAutograph'");
    view = finder.findRequiredView(source, R.id.fans_num_tv, "field 'fansNumTv'");
    target.fansNumTv = finder.castView(view, R.id.fans_num_tv, "field 'fansNumTv'");
    view = finder.findRequiredView(source, R.id.fans_view, "field 'fansView' and method 'onClick'");
    target.fansView = finder.castView(view, R.id.fans_view, "field 'fansView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.follower_num_tv, "field 'followerNumTv'");
    target.followerNumTv = finder.castView(view, R.id.follower_num_tv, "field 'followerNumTv'");
    view = finder.findRequiredView(source, R.id.follower_view, "field 'followerView' and method 'onClick'");
    target.followerView = finder.castView(view, R.id.follower_view, "field 'followerView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.achievement_num_tv, "field 'achievementNumTv'");
    target.achievementNumTv = finder.castView(view, R.id.achievement_num_tv, "field 'achievementNumTv'");
    view = finder.findRequiredView(source, R.id.achievement_view, "field 'achievementView' and method 'onClick'");
    target.achievementView = finder.castView(view, R.id.achievement_view, "field 'achievementView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view's clicks go to onClick, which calls the fragment's onBackPressed.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch' and method 'onClick'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    // The remaining lookups bind the collapsing header, tab strip, pager and progress container
    // that the fragment fills while loading data. None of them gets a click listener.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.personal_appbarlayout, "field 'personalAppbarlayout'");
    target.personalAppbarlayout = finder.castView(view, R.id.personal_appbarlayout, "field 'personalAppbarlayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
  }

  /**
   * Clears every field bound above, so the fragment keeps no view references after unbind. The
   * click listeners set in bind are not removed and stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.headImg = null;
    target.headSex = null;
    target.rlHeadView = null;
    target.toDirectMessages = null;
    target.toTrackTv = null;
    target.rightView = null;
    target.headName = null;
    target.postUersId = null;
    target.postUersView = null;
    target.headAddress = null;
    target.headAutograph = null;
    target.fansNumTv = null;
    target.fansView = null;
    target.followerNumTv = null;
    target.followerView = null;
    target.achievementNumTv = null;
    target.achievementView = null;
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.toolbar = null;
    target.tabs = null;
    target.personalAppbarlayout = null;
    target.viewpager = null;
    target.progressLayout = null;
  }
}
