/*
 * Looks up the five views of ScanWebViewActivity by resource id and casts each to the type of its
 * field. Each lookup is required and fails with the field name in its message when the id is
 * missing from the layout. unbind clears the same five fields, so the activity stops referencing
 * its views.
 */
package com.dordelio.post.page.scan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.MarqueeTextView;
import com.dordelio.post.view.WebViewWithProgress;

/**
* Generated class from Butter Knife. Do not modify!
*/
@SuppressWarnings("ALL")
public class ScanWebViewActivity$$ViewBinder<T extends ScanWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (IconFontTextview) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'");
    target.tvShare = (TextView) finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (MarqueeTextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.view_back, "field 'viewBack'");
    target.viewBack = (RelativeLayout) finder.castView(view, R.id.view_back, "field 'viewBack'");
    view = finder.findRequiredView(source, R.id.details_web, "field 'detailsWeb'");
    // initDate takes its inner WebView from this field, so it relies on this binding having run.
    target.detailsWeb = (WebViewWithProgress) finder.castView(view, R.id.details_web, "field 'detailsWeb'");
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvShare = null;
    target.tvTitle = null;
    target.viewBack = null;
    target.detailsWeb = null;
  }
}
