/*
 * Binds GoodsConditionSelectActivity's back button, header action button, title and list to its
 * fields. bind finds each required id in source, casts it and stores it on target; the back and
 * action buttons also get debounced listeners that call target.onClick with the clicked view.
 * unbind clears the same four fields.
 */
package com.dordelio.post.page.search;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class GoodsConditionSelectActivity$$ViewBinder<T extends GoodsConditionSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
        //noinspection unchecked
        target.headBackView = (IconFontTextview) finder.castView(view, R.id.head_back_view, "field 'headBackView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Here home_to_search is clickable, matching its entry in this activity's @OnClick list.
        view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch' and method 'onClick'");
        //noinspection unchecked
        target.homeToSearch = (IconFontTextview) finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
        //noinspection unchecked
        target.headTitle = (TextView) finder.castView(view, R.id.head_title, "field 'headTitle'");
        // listSelect is only bound; no listener is attached to it here.
        view = finder.findRequiredView(source, R.id.list_select, "field 'listSelect'");
        //noinspection unchecked
        target.listSelect = (ListView) finder.castView(view, R.id.list_select, "field 'listSelect'");
    }

    @Override
    public void unbind(T target) {
        target.headBackView = null;
        target.homeToSearch = null;
        target.headTitle = null;
        target.listSelect = null;
    }
}
