/*
 * Connects the filter screen's layout to the GoodsFilterActivity fields and click handler. bind
 * looks up each view by id in source, casts it to the field's declared type and stores it on the
 * target. Seven of the views also get a click listener that forwards to target.onClick. unbind
 * later clears every field that bind set. ButterKnife.bind(this) in the activity's onCreate runs
 * bind, so it needs the layout to be inflated first.
 */
package com.dordelio.post.page.search;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.GridViewForScrollView;

/**
 * The bound type T only has to extend GoodsFilterActivity, so a subclass can be bound with the
 * same field and listener wiring.
 */
public class GoodsFilterActivity$$ViewBinder<T extends GoodsFilterActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Lookups run in layout order, one id at a time. If any id is missing, findRequiredView fails
     * using the quoted description, and no field after it is assigned. castView fails the same way
     * when the view is not of the field's type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
        target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled. Without it, a fast double tap could, for example, run the back handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
        // This view shares the one onClick with the others, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch' and method 'onClick'");
        target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
        target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
        view = finder.findRequiredView(source, R.id.grid_type, "field 'gridType'");
        target.gridType = finder.castView(view, R.id.grid_type, "field 'gridType'");
        view = finder.findRequiredView(source, R.id.tv_blank, "field 'tvBlank'");
        target.tvBlank = finder.castView(view, R.id.tv_blank, "field 'tvBlank'");
        view = finder.findRequiredView(source, R.id.iv_blank, "field 'ivBlank'");
        target.ivBlank = finder.castView(view, R.id.iv_blank, "field 'ivBlank'");
        view = finder.findRequiredView(source, R.id.tv_blank_name, "field 'tvBlankName'");
        target.tvBlankName = finder.castView(view, R.id.tv_blank_name, "field 'tvBlankName'");
        // The listener goes on the whole row container, not on its text or icon children, so a tap
        // anywhere in the row opens the picker.
        view = finder.findRequiredView(source, R.id.view_blank, "field 'viewBlank' and method 'onClick'");
        target.viewBlank = finder.castView(view, R.id.view_blank, "field 'viewBlank'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        // No castView is needed here because the field is declared as a plain View.
        view = finder.findRequiredView(source, R.id.center_view, "field 'centerView'");
        target.centerView = view;
        // The two price inputs are bound without listeners; their text is only read when the
        // finish button is pressed.
        view = finder.findRequiredView(source, R.id.et_min_price, "field 'etMinPrice'");
        target.etMinPrice = finder.castView(view, R.id.et_min_price, "field 'etMinPrice'");
        view = finder.findRequiredView(source, R.id.et_max_price, "field 'etMaxPrice'");
        target.etMaxPrice = finder.castView(view, R.id.et_max_price, "field 'etMaxPrice'");
        view = finder.findRequiredView(source, R.id.tv_color, "field 'tvColor'");
        target.tvColor = finder.castView(view, R.id.tv_color, "field 'tvColor'");
        view = finder.findRequiredView(source, R.id.iv_color, "field 'ivColor'");
        target.ivColor = finder.castView(view, R.id.iv_color, "field 'ivColor'");
        view = finder.findRequiredView(source, R.id.tv_color_value, "field 'tvColorValue'");
        target.tvColorValue = finder.castView(view, R.id.tv_color_value, "field 'tvColorValue'");
        // Tapping this row is handled in onClick, which opens the item-condition picker.
        view = finder.findRequiredView(source, R.id.view_color, "field 'viewColor' and method 'onClick'");
        target.viewColor = finder.castView(view, R.id.view_color, "field 'viewColor'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_serve, "field 'tvServe'");
        target.tvServe = finder.castView(view, R.id.tv_serve, "field 'tvServe'");
        view = finder.findRequiredView(source, R.id.iv_serve, "field 'ivServe'");
        target.ivServe = finder.castView(view, R.id.iv_serve, "field 'ivServe'");
        view = finder.findRequiredView(source, R.id.tv_serve_value, "field 'tvServeValue'");
        target.tvServeValue = finder.castView(view, R.id.tv_serve_value, "field 'tvServeValue'");
        view = finder.findRequiredView(source, R.id.view_serve, "field 'viewServe' and method 'onClick'");
        target.viewServe = finder.castView(view, R.id.view_serve, "field 'viewServe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
        // Unlike the rows, this text view is itself the clickable toggle for the video-only
        // filter.
        view = finder.findRequiredView(source, R.id.tv_select_video, "field 'tvSelectVideo' and method 'onClick'");
        target.tvSelectVideo = finder.castView(view, R.id.tv_select_video, "field 'tvSelectVideo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
        target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Sets each of the 22 fields that bind assigned back to null, so the activity stops holding
     * its views. Any use of these fields after unbind throws NullPointerException.
     */
    @Override public void unbind(T target) {
        target.headBackView = null;
        target.homeToSearch = null;
        target.headTitle = null;
        target.gridType = null;
        target.tvBlank = null;
        target.ivBlank = null;
        target.tvBlankName = null;
        target.viewBlank = null;
        target.tvPrice = null;
        target.centerView = null;
        target.etMinPrice = null;
        target.etMaxPrice = null;
        target.tvColor = null;
        target.ivColor = null;
        target.tvColorValue = null;
        target.viewColor = null;
        target.tvServe = null;
        target.ivServe = null;
        target.tvServeValue = null;
        target.viewServe = null;
        target.tvSelectVideo = null;
        target.tvClear = null;
    }
}
