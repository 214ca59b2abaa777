/*
 * Connects the condition picker's views to its activity. bind looks up four required views by
 * resource id and stores them in the target. It sends clicks on the back icon through a debouncing
 * listener to the target's onClick, and unbind clears all four fields.
 */
package com.dordelio.post.page.publish.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class PublishConditionActivity$$ViewBinder<T extends com.dordelio.post.page.publish.goods.PublishConditionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names both the field and the method, so the error raised for a
        // missing id identifies what depends on it.
        view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
        target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
        // Only the back view gets a listener; the other three views are just stored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClick receives the clicked view, and the target switches on its id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
        target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
        view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
        target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
        view = finder.findRequiredView(source, R.id.condition_list, "field 'conditionList'");
        target.conditionList = finder.castView(view, R.id.condition_list, "field 'conditionList'");
    }

    @Override
    public void unbind(T target) {
        // After unbind these fields are null, so the activity must not use them.
        target.headBackView = null;
        target.homeToSearch = null;
        target.headTitle = null;
        target.conditionList = null;
    }
}
