/*
 * Binds QuestionsFragment's header, tab and pager views from a layout into the fragment's fields,
 * and routes clicks on five of them to the fragment's onClick. bind must run before the fragment
 * touches any bound field. unbind clears the same fourteen fields, so code in the fragment can
 * test a field such as askVp for null to learn whether its view still exists.
 */
package com.dordelio.post.page.home;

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
import com.dordelio.post.view.MyProgressLayout;

public class QuestionsFragment$$ViewBinder<T extends QuestionsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is only needed long enough to
        // cast it and, for clickable ones, to attach a listener.
        View view;
        // The description string names the field and method this id serves; ButterKnife uses it in
        // the error it raises when the id is absent from the inflated layout or the view has the
        // wrong type.
        view = (View) finder.findRequiredView(source, R.id.ask_to_my_qustion, "field 'askToMyQustion' and method 'onClick'");
        target.askToMyQustion = (IconFontTextview) finder.castView(view, R.id.ask_to_my_qustion, "field 'askToMyQustion'");
        // DebouncingOnClickListener drops a second click that arrives before it re-enables itself,
        // so a rapid double tap reaches target.onClick once; the fragment also applies its own
        // double-click guard.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each clickable view gets its own listener instance, but all five forward to the same
        // onClick, which tells them apart by view id.
        view = (View) finder.findRequiredView(source, R.id.publsh_ask_img, "field 'publshAskImg' and method 'onClick'");
        target.publshAskImg = (LinearLayout) finder.castView(view, R.id.publsh_ask_img, "field 'publshAskImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ask_to_search_page, "field 'askToSearchPage' and method 'onClick'");
        target.askToSearchPage = (LinearLayout) finder.castView(view, R.id.ask_to_search_page, "field 'askToSearchPage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Toolbar, app bar, pager, progress layout, labels, hints and the icon are bound as fields
        // only, with no click handling.
        view = (View) finder.findRequiredView(source, R.id.ask_toolbar, "field 'askToolbar'");
        target.askToolbar = (Toolbar) finder.castView(view, R.id.ask_toolbar, "field 'askToolbar'");
        view = (View) finder.findRequiredView(source, R.id.ask_appbar_layout, "field 'askAppbarLayout'");
        target.askAppbarLayout = (AppBarLayout) finder.castView(view, R.id.ask_appbar_layout, "field 'askAppbarLayout'");
        view = (View) finder.findRequiredView(source, R.id.ask_vp, "field 'askVp'");
        target.askVp = (ViewPager) finder.castView(view, R.id.ask_vp, "field 'askVp'");
        view = (View) finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
        target.progressLayout = (MyProgressLayout) finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
        view = (View) finder.findRequiredView(source, R.id.ask_recommend_tv, "field 'askRecommendTv'");
        target.askRecommendTv = (TextView) finder.castView(view, R.id.ask_recommend_tv, "field 'askRecommendTv'");
        view = (View) finder.findRequiredView(source, R.id.ask_recommend_hint, "field 'askRecommendHint'");
        target.askRecommendHint = (TextView) finder.castView(view, R.id.ask_recommend_hint, "field 'askRecommendHint'");
        // The two tab containers (recommended and hot) are clickable and forward to onClick, which
        // switches pages from their ids.
        view = (View) finder.findRequiredView(source, R.id.ask_recommend_view, "field 'askRecommendView' and method 'onClick'");
        target.askRecommendView = (RelativeLayout) finder.castView(view, R.id.ask_recommend_view, "field 'askRecommendView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ask_hot_tv, "field 'askHotTv'");
        target.askHotTv = (TextView) finder.castView(view, R.id.ask_hot_tv, "field 'askHotTv'");
        view = (View) finder.findRequiredView(source, R.id.ask_hot_svg, "field 'askHotSvg'");
        target.askHotSvg = (IconFontTextview) finder.castView(view, R.id.ask_hot_svg, "field 'askHotSvg'");
        view = (View) finder.findRequiredView(source, R.id.ask_hot_hint, "field 'askHotHint'");
        target.askHotHint = (TextView) finder.castView(view, R.id.ask_hot_hint, "field 'askHotHint'");
        view = (View) finder.findRequiredView(source, R.id.ask_hot_view, "field 'askHotView' and method 'onClick'");
        target.askHotView = (RelativeLayout) finder.castView(view, R.id.ask_hot_view, "field 'askHotView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls every field bind assigned so the fragment no longer holds views from a destroyed
     * layout.
     */
    @Override
    public void unbind(T target) {
        target.askToMyQustion = null;
        target.publshAskImg = null;
        target.askToSearchPage = null;
        target.askToolbar = null;
        target.askAppbarLayout = null;
        target.askVp = null;
        target.progressLayout = null;
        target.askRecommendTv = null;
        target.askRecommendHint = null;
        target.askRecommendView = null;
        target.askHotTv = null;
        target.askHotSvg = null;
        target.askHotHint = null;
        target.askHotView = null;
    }
}
