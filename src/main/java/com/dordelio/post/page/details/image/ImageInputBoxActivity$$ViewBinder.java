/*
 * Binds the input-box activity's four views by id and sends taps on the send button and on the
 * close area to the activity's onClick. Every lookup is required, so a layout without one of these
 * ids fails inside bind. unbind clears the four fields.
 */
package com.dordelio.post.page.details.image;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class ImageInputBoxActivity$$ViewBinder<T extends ImageInputBoxActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.comment_edit, "field 'commentEdit'");
        target.commentEdit = finder.castView(view, R.id.comment_edit, "field 'commentEdit'");
        view = finder.findRequiredView(source, R.id.send_but, "field 'sendBut' and method 'onClick'");
        target.sendBut = finder.castView(view, R.id.send_but, "field 'sendBut'");
        // ButterKnife's debouncing listener ignores further clicks until it is re-enabled after
        // the current one. A quick double tap on send therefore calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        // notClosePage is bound as a field only; no click handler is attached to it here.
        view = finder.findRequiredView(source, R.id.not_close_page, "field 'notClosePage'");
        target.notClosePage = finder.castView(view, R.id.not_close_page, "field 'notClosePage'");
        view = finder.findRequiredView(source, R.id.close_page, "field 'closePage' and method 'onClick'");
        target.closePage = finder.castView(view, R.id.close_page, "field 'closePage'");
        // Like send, a close-area tap goes through the same onClick, which tells the two apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Clears the fields only; the click listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.commentEdit = null;
        target.sendBut = null;
        target.notClosePage = null;
        target.closePage = null;
    }
}
