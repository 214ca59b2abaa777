/*
 * Finds each view CommentMessageActivity needs by its id in the source and casts it into the
 * matching field of the target. It also hooks the back button up to the activity's onClick. unbind
 * clears the same six fields, so the activity no longer refers to the views after teardown.
 */
package com.dordelio.post.page.home.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.MyProgressLayout;

public class CommentMessageActivity$$ViewBinder<T extends com.dordelio.post.page.home.message.CommentMessageActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the source. The quoted description
        // names the field in that failure message.
        view = finder.findRequiredView(source, R.id.message_recyclerView, "field 'messageRecyclerView'");
        target.messageRecyclerView = finder.castView(view, R.id.message_recyclerView, "field 'messageRecyclerView'");
        view = finder.findRequiredView(source, R.id.message_refreshLayout, "field 'messageRefreshLayout'");
        target.messageRefreshLayout = finder.castView(view, R.id.message_refreshLayout, "field 'messageRefreshLayout'");
        view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
        target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
        // The description names both the field and the method because this one view feeds both
        // bindings.
        view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
        target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
        // forwarding to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
        target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
        view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
        target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    }

    /**
     * Nulls the fields in the same set and order as bind, so unbound views are not held by the
     * target.
     */
    @Override public void unbind(T target) {
        target.messageRecyclerView = null;
        target.messageRefreshLayout = null;
        target.progressLayout = null;
        target.headBackView = null;
        target.homeToSearch = null;
        target.headTitle = null;
    }
}
