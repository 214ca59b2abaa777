/*
 * Binds the share list and progress layout views by resource id into the share fragment's fields,
 * and clears them again on unbind.
 */
package com.dordelio.post.page.mine.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.view.MyPersonalProgressLayout;

public class PersonalShareFragemt$$ViewBinder<T extends PersonalShareFragemt> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, naming the quoted field in its error.
        // castView converts the view to the field type.
        view = finder.findRequiredView(source, R.id.share_list, "field 'shareList'");
        target.shareList = finder.castView(view, R.id.share_list, "field 'shareList'");
        view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
        target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    }

    /**
     * Runs through ButterKnife.unbind in onDestroyView. After it, progressLayout is null and
     * showError does nothing.
     */
    @Override public void unbind(T target) {
        target.shareList = null;
        target.progressLayout = null;
    }
}
