/*
 * Binds the profile screen's views for ButterKnife. bind looks up each required view by id in
 * source, casts it to the field's declared type and stores it on target. It also gives eight
 * clickable views a debouncing click listener that forwards to target.onClick, so one switch on
 * view id handles every tap. unbind sets all twenty-five fields back to null but leaves the click
 * listeners on the views.
 */
package com.dordelio.post.page.mine.personal;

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

/**
 * T can be PersonalCenterActivity or a subclass. The fields are assigned directly, so each field
 * this binder writes must stay non-private in the activity.
 */
public class PersonalCenterActivity$$ViewBinder<T extends PersonalCenterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A scratch reference reused for every lookup; only the cast result is kept on target.
        View view;
        view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
        target.headImg = (RoundImageView) finder.castView(view, R.id.head_img, "field 'headImg'");
        view = finder.findRequiredView(source, R.id.head_sex, "field 'headSex'");
        target.headSex = (IconFontTextview) finder.castView(view, R.id.head_sex, "field 'headSex'");
        view = finder.findRequiredView(source, R.id.rl_head_view, "field 'rlHeadView'");
        target.rlHeadView = (RelativeLayout) finder.castView(view, R.id.rl_head_view, "field 'rlHeadView'");
        // This description names both the field and the onClick method, so an error for a missing
        // view reports both bindings that depend on it.
        view = finder.findRequiredView(source, R.id.to_direct_messages, "field 'toDirectMessages' and method 'onClick'");
        target.toDirectMessages = (IconFontTextview) finder.castView(view, R.id.to_direct_messages, "field 'toDirectMessages'");
        // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on a
        // later frame. It runs in addition to the isFastDoubleClick check inside onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onClick can tell the eight buttons apart
                // by id.
                target.onClick(p0);
            }
        });
        // The track button's own text later decides whether a tap follows directly or opens a
        // confirmation popup.
        view = finder.findRequiredView(source, R.id.to_track_tv, "field 'toTrackTv' and method 'onClick'");
        target.toTrackTv = (IconFontTextview) finder.castView(view, R.id.to_track_tv, "field 'toTrackTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.right_view, "field 'rightView'");
        target.rightView = (LinearLayout) finder.castView(view, R.id.right_view, "field 'rightView'");
        view = finder.findRequiredView(source, R.id.head_name, "field 'headName'");
        target.headName = (TextView) finder.castView(view, R.id.head_name, "field 'headName'");
        view = finder.findRequiredView(source, R.id.post_uers_id, "field 'postUersId'");
        target.postUersId = (TextView) finder.castView(view, R.id.post_uers_id, "field 'postUersId'");
        view = finder.findRequiredView(source, R.id.head_address, "field 'headAddress'");
        target.headAddress = (TextView) finder.castView(view, R.id.head_address, "field 'headAddress'");
        view = finder.findRequiredView(source, R.id.head_autograph, "field 'headAutograph'");
        target.headAutograph = (TextView) finder.castView(view, R.id.head_autograph, "field 'headAutograph'");
        view = finder.findRequiredView(source, R.id.fans_num_tv, "field 'fansNumTv'");
        target.fansNumTv = (TextView) finder.castView(view, R.id.fans_num_tv, "field 'fansNumTv'");
        // The containers take the taps, not the number TextViews inside them, so the whole counter
        // block is clickable.
        view = finder.findRequiredView(source, R.id.fans_view, "field 'fansView' and method 'onClick'");
        target.fansView = (LinearLayout) finder.castView(view, R.id.fans_view, "field 'fansView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.follower_num_tv, "field 'followerNumTv'");
        target.followerNumTv = (TextView) finder.castView(view, R.id.follower_num_tv, "field 'followerNumTv'");
        view = finder.findRequiredView(source, R.id.follower_view, "field 'followerView' and method 'onClick'");
        target.followerView = (LinearLayout) finder.castView(view, R.id.follower_view, "field 'followerView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.achievement_num_tv, "field 'achievementNumTv'");
        target.achievementNumTv = (TextView) finder.castView(view, R.id.achievement_num_tv, "field 'achievementNumTv'");
        view = finder.findRequiredView(source, R.id.achievement_view, "field 'achievementView' and method 'onClick'");
        target.achievementView = (LinearLayout) finder.castView(view, R.id.achievement_view, "field 'achievementView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back icon goes through the same onClick switch as the other buttons.
        view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
        target.headBackView = (IconFontTextview) finder.castView(view, R.id.head_back_view, "field 'headBackView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The search icon opens the bottom popup menu whose items depend on whether the profile is
        // the user's own.
        view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch' and method 'onClick'");
        target.homeToSearch = (IconFontTextview) finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
        target.headTitle = (TextView) finder.castView(view, R.id.head_title, "field 'headTitle'");
        // This toolbar is later installed as the support action bar, and its background alpha
        // follows the app bar's collapse.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = (TabLayout) finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.personal_appbarlayout, "field 'personalAppbarlayout'");
        target.personalAppbarlayout = (AppBarLayout) finder.castView(view, R.id.personal_appbarlayout, "field 'personalAppbarlayout'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
        // progressLayout switches between loading, error and content states during and after each
        // data load.
        view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
        target.progressLayout = (MyProgressLayout) finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
        // This view is bound last, though it is declared earlier in the activity. Each lookup is
        // independent, so the order of these blocks does not matter.
        view = finder.findRequiredView(source, R.id.post_uers_view, "field 'postUersView' and method 'onClick'");
        target.postUersView = (LinearLayout) finder.castView(view, R.id.post_uers_view, "field 'postUersView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears every field set in bind so the activity no longer references its views. The listeners
     * attached in bind stay on the views and still point at target.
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
        target.postUersView = null;
    }
}
