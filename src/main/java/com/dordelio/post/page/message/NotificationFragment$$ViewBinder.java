package com.dordelio.post.page.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.view.MyProgressLayout;

public class NotificationFragment$$ViewBinder<T extends NotificationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.message_recyclerView, "field 'messageRecyclerView'");
        target.messageRecyclerView = finder.castView(view, R.id.message_recyclerView, "field 'messageRecyclerView'");
        view = finder.findRequiredView(source, R.id.message_refreshLayout, "field 'messageRefreshLayout'");
        target.messageRefreshLayout = finder.castView(view, R.id.message_refreshLayout, "field 'messageRefreshLayout'");
        view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
        target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    }

    @Override
    public void unbind(T target) {
        target.messageRecyclerView = null;
        target.messageRefreshLayout = null;
        target.progressLayout = null;
    }
}
