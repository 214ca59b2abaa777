/*
 * Binds the goods list and progress layout from an inflated view into the goods fragment's fields
 * by resource id, and nulls both fields again on unbind.
 */
package com.dordelio.post.page.mine.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.view.MyPersonalProgressLayout;

public class PersonalGoodsFragemt$$ViewBinder<T extends PersonalGoodsFragemt> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with the quoted field name in its message.
        // castView converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.goods_list, "field 'goodsList'");
        target.goodsList = finder.castView(view, R.id.goods_list, "field 'goodsList'");
        view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
        target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    }

    /**
     * Called through ButterKnife.unbind from onDestroyView. After it runs, progressLayout is null
     * and showError skips its work.
     */
    @Override public void unbind(T target) {
        target.goodsList = null;
        target.progressLayout = null;
    }
}
