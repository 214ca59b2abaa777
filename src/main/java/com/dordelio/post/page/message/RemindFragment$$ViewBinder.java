package com.dordelio.post.page.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.view.MyProgressLayout;

public class RemindFragment$$ViewBinder<T extends RemindFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.remind_recyclerView, "field 'remindRecyclerView'");
        target.remindRecyclerView = finder.castView(view, R.id.remind_recyclerView, "field 'remindRecyclerView'");
        view = finder.findRequiredView(source, R.id.remind_refreshLayout, "field 'remindRefreshLayout'");
        target.remindRefreshLayout = finder.castView(view, R.id.remind_refreshLayout, "field 'remindRefreshLayout'");
        view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
        target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    }

    @Override
    public void unbind(T target) {
        target.remindRecyclerView = null;
        target.remindRefreshLayout = null;
        target.progressLayout = null;
    }
}
