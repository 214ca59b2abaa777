/*
 * Binds the comment screen's layout views into CommentActivity's fields and sends taps on the back
 * and send views to the activity's onClick; unbind clears the same four fields.
 */
package com.dordelio.post.page.details;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

/**
 * Each view is looked up by id from source through the Finder, and findRequiredView fails with the
 * quoted field description when that id is absent from the layout.
 */
public class CommentActivity$$ViewBinder<T extends CommentActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target,
                     Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_back_view,
                "field 'headBackView' and method 'onClick'");
        target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
        // DebouncingOnClickListener drops further clicks until it re-enables itself, and doClick
        // passes the view on so onClick can tell the two buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.home_to_search,
                "field 'homeToSearch' and method 'onClick'");
        target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The title and input views only get fields, with no listener.
        view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
        target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
        view = finder.findRequiredView(source, R.id.comment_edit, "field 'commentEdit'");
        target.commentEdit = finder.castView(view, R.id.comment_edit, "field 'commentEdit'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every view reference set in bind, so the activity stops holding them after
        // unbinding.
        target.headBackView = null;
        target.homeToSearch = null;
        target.headTitle = null;
        target.commentEdit = null;
    }
}
