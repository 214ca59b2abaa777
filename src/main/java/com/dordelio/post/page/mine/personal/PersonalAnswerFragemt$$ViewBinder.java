/*
 * Looks up the list and progress layout views in an inflated view by resource id and stores them
 * into the answer fragment's fields. It clears both fields again on unbind.
 */
package com.dordelio.post.page.mine.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.view.MyPersonalProgressLayout;

public class PersonalAnswerFragemt$$ViewBinder<T extends PersonalAnswerFragemt> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the quoted field name appears in that
        // error. castView converts the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.goods_list, "field 'goodsList'");
        target.goodsList = finder.castView(view, R.id.goods_list, "field 'goodsList'");
        view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
        target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    }

    /**
     * Runs from ButterKnife.unbind in onDestroyView. Afterwards both fields are null, which
     * showError's null check on progressLayout depends on.
     */
    @Override public void unbind(T target) {
        target.goodsList = null;
        target.progressLayout = null;
    }
}
