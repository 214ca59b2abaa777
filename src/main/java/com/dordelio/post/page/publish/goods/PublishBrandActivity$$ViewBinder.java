/*
 * Connects the brand picker's views to its activity. bind looks up three required views in the
 * source by resource id and stores each in the target's matching field. It sends clicks on the
 * close icon to the target's onClick, and unbind clears all three fields.
 */
package com.dordelio.post.page.publish.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class PublishBrandActivity$$ViewBinder<T extends com.dordelio.post.page.publish.goods.PublishBrandActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field and method in the error raised when this id is missing,
        // so every listed id must exist in the bound layout.
        view = finder.findRequiredView(source, R.id.close_svg_view, "field 'closeSvgView' and method 'onClick'");
        target.closeSvgView = finder.castView(view, R.id.close_svg_view, "field 'closeSvgView'");
        // The debouncing listener drops clicks that arrive while an earlier one is still being
        // handled, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.brand_list, "field 'brandList'");
        target.brandList = finder.castView(view, R.id.brand_list, "field 'brandList'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the target must not use these views; clearing the fields lets the views be
        // released with the layout.
        target.closeSvgView = null;
        target.etSearch = null;
        target.brandList = null;
    }
}
