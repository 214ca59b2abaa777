/*
 * Binds the instrument detail screen's eighteen layout views into InstrumentMessagePageActivity's
 * fields by id, and unbind sets each of those fields back to null. Unlike the comment screen's
 * binder it attaches no click listeners, so any listener, such as the grid's item click, is set by
 * the activity itself after binding.
 */
package com.dordelio.post.page.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.GridViewForScrollView;
import com.dordelio.post.view.MyProgressLayout;
import com.dordelio.post.view.ScaleView.HackyViewPager;

/**
 * T is bounded by InstrumentMessagePageActivity so this code can write that class's
 * package-private view fields directly.
 */
public class InstrumentMessagePageActivity$$ViewBinder<T extends InstrumentMessagePageActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target,
                     Object source) {
        // One local is reused for every lookup; each findRequiredView call fails, quoting the
        // field description, when its id is missing from source, so the layout must contain all
        // eighteen ids.
        View view;
        view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView'");
        // castView converts the found View to the field's declared type, here IconFontTextview,
        // and fails with the same description if the layout uses another class.
        target.headBackView = finder
                .castView(view, R.id.head_back_view, "field 'headBackView'");
        view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch'");
        target.homeToSearch = finder
                .castView(view, R.id.home_to_search, "field 'homeToSearch'");
        view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
        target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
        // transferImage is the HackyViewPager that the activity hands, together with numberText,
        // to its image presenter.
        view = finder.findRequiredView(source, R.id.transfer_image, "field 'transferImage'");
        target.transferImage = finder
                .castView(view, R.id.transfer_image, "field 'transferImage'");
        view = finder.findRequiredView(source, R.id.number_text, "field 'numberText'");
        target.numberText = finder.castView(view, R.id.number_text, "field 'numberText'");
        // transferImageView is the RelativeLayout container whose layout params the activity
        // resizes before it requests data.
        view = finder
                .findRequiredView(source, R.id.transfer_image_view, "field 'transferImageView'");
        target.transferImageView = finder
                .castView(view, R.id.transfer_image_view, "field 'transferImageView'");
        view = finder.findRequiredView(source, R.id.transfer_title, "field 'transferTitle'");
        target.transferTitle = finder
                .castView(view, R.id.transfer_title, "field 'transferTitle'");
        view = finder
                .findRequiredView(source, R.id.transfer_model_name, "field 'transferModelName'");
        target.transferModelName = finder
                .castView(view, R.id.transfer_model_name, "field 'transferModelName'");
        view = finder.findRequiredView(source, R.id.instrument_type, "field 'instrumentType'");
        target.instrumentType = finder
                .castView(view, R.id.instrument_type, "field 'instrumentType'");
        view = finder.findRequiredView(source, R.id.instrument_brand, "field 'instrumentBrand'");
        target.instrumentBrand = finder
                .castView(view, R.id.instrument_brand, "field 'instrumentBrand'");
        view = finder.findRequiredView(source, R.id.instrument_model, "field 'instrumentModel'");
        target.instrumentModel = finder
                .castView(view, R.id.instrument_model, "field 'instrumentModel'");
        view = finder.findRequiredView(source, R.id.transfe_details_text, "field 'transfeDetailsText'");
        target.transfeDetailsText = finder
                .castView(view, R.id.transfe_details_text, "field 'transfeDetailsText'");
        // Brand views: brandIc, the ImageView imstrumentImg that the activity fills through Glide
        // with the brand cover, and the brand description text.
        view = finder.findRequiredView(source, R.id.brand_ic, "field 'brandIc'");
        target.brandIc = finder.castView(view, R.id.brand_ic, "field 'brandIc'");
        view = finder.findRequiredView(source, R.id.imstrument_img, "field 'imstrumentImg'");
        target.imstrumentImg = finder
                .castView(view, R.id.imstrument_img, "field 'imstrumentImg'");
        view = finder.findRequiredView(source, R.id.brand_introduce_text, "field 'brandIntroduceText'");
        target.brandIntroduceText = finder.castView(view, R.id.brand_introduce_text, "field 'brandIntroduceText'");
        // The grid of related goods; the activity sets its adapter and item click listener after
        // binding.
        view = finder.findRequiredView(source, R.id.transfer_page_gridview, "field 'transferPageGridview'");
        target.transferPageGridview = finder
                .castView(view, R.id.transfer_page_gridview, "field 'transferPageGridview'");
        view = finder.findRequiredView(source, R.id.instrument_price, "field 'instrumentPrice'");
        target.instrumentPrice = finder
                .castView(view, R.id.instrument_price, "field 'instrumentPrice'");
        // progressLayout is what the activity switches between loading, content and error states.
        view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
        target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");

    }

    /**
     * Clears all eighteen fields in bind order, so the activity holds no view references after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.headBackView = null;
        target.homeToSearch = null;
        target.headTitle = null;
        target.transferImage = null;
        target.numberText = null;
        target.transferImageView = null;
        target.transferTitle = null;
        target.transferModelName = null;
        target.instrumentType = null;
        target.instrumentBrand = null;
        target.instrumentModel = null;
        target.transfeDetailsText = null;
        target.brandIc = null;
        target.imstrumentImg = null;
        target.brandIntroduceText = null;
        target.transferPageGridview = null;
        target.instrumentPrice = null;
        target.progressLayout = null;
    }
}
