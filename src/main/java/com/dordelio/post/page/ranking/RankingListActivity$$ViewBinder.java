/*
 * Connects RankingListActivity's view fields to the views in a source by resource id, and
 * disconnects them again. bind looks up each of the nine ids with findRequiredView, then casts the
 * result to the field's declared type with castView. The quoted field name goes into the error
 * message when an id is missing or the view has the wrong type. unbind sets the same nine fields
 * back to null, so the activity stops holding references to its views.
 */
package com.dordelio.post.page.ranking;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.mytablayout.TabLayout;
import com.dordelio.post.view.MyProgressLayout;

public class RankingListActivity$$ViewBinder<T extends RankingListActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a layout without one of these ids fails during binding instead
     * of leaving a field null. Reassigning the single view variable keeps each lookup-and-cast
     * pair independent of the others.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The field name passed here only labels the error and must match the target field for
        // messages to make sense.
        view = (View) finder.findRequiredView(source,R.id.head_back_view,"field 'headBackView'");
        target.headBackView = (IconFontTextview) finder.castView(view,R.id.head_back_view,"field 'headBackView'");
        view = (View) finder.findRequiredView(source,R.id.home_to_search,"field 'homeToSearch'");
        target.homeToSearch = (IconFontTextview) finder.castView(view,R.id.home_to_search, "field 'homeToSearch'");
        view =(View) finder.findRequiredView(source ,R.id.head_title, "field 'headTitle'");
        target.headTitle = (TextView) finder.castView(view,R.id.head_title,"field 'headTitle'");
        view =  finder.findRequiredView(source,R.id.ranking_toolbar, "field 'rankingToolbar'");
        target.rankingToolbar = (Toolbar) finder.castView(view,R.id.ranking_toolbar,"field 'rankingToolbar'");
        view = finder.findRequiredView(source, R.id.ranking_tabs, "field 'rankingTabs'");
        target.rankingTabs = (TabLayout) finder.castView(view,R.id.ranking_tabs,"field 'rankingTabs'");
        view = finder.findRequiredView(source,R.id.ranking_appbarlayout,"field 'rankingAppbarlayout'");
        target.rankingAppbarlayout = (AppBarLayout) finder.castView(view,R.id.ranking_appbarlayout,"field 'rankingAppbarlayout'");
        view = finder.findRequiredView(source,R.id.ranking_viewpager, "field 'rankingViewpager'");
        target.rankingViewpager = (ViewPager) finder.castView(view,R.id.ranking_viewpager,"field 'rankingViewpager'");
        view = finder.findRequiredView(source,R.id.progressLayout, "field 'progressLayout'");
        target.progressLayout = (MyProgressLayout) finder.castView(view,R.id.progressLayout,"field 'progressLayout'");
        view = finder.findRequiredView(source,R.id.head_bg_img,"field 'headBgImg'");
        target.headBgImg = (ImageView) finder.castView(view,R.id.head_bg_img,"field 'headBgImg'");
    }

    /**
     * Clears exactly the fields that bind assigns. Code that touches these fields after this point
     * must check for null, as the activity's listener and setHeadImg do.
     */
    @Override
    public void unbind(T target) {
        target.headBackView = null;
        target.homeToSearch = null;
        target.headTitle = null;
        target.rankingToolbar = null;
        target.rankingTabs = null;
        target.rankingAppbarlayout = null;
        target.rankingViewpager = null;
        target.progressLayout = null;
        target.headBgImg = null;
    }
}
