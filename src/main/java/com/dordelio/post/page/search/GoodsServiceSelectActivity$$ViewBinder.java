/*
 * Connects the four header and list views of GoodsServiceSelectActivity to its fields when
 * ButterKnife.bind runs. It wires no click listeners, and a missing or mistyped view makes bind
 * fail with the quoted description.
 */
package com.dordelio.post.page.search;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class GoodsServiceSelectActivity$$ViewBinder<T extends GoodsServiceSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView'");
        target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
        view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
        target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
        view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
        target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
        view = finder.findRequiredView(source, R.id.list_select, "field 'listSelect'");
        target.listSelect = finder.castView(view, R.id.list_select, "field 'listSelect'");
    }

    /**
     * Sets each of the four bound fields back to null.
     */
    @Override public void unbind(T target) {
        target.headBackView = null;
        target.homeToSearch = null;
        target.headTitle = null;
        target.listSelect = null;
    }
}
