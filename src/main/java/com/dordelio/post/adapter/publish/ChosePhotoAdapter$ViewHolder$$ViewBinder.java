/*
 * Binds a ChosePhotoAdapter.ViewHolder's image and video-icon fields to the views with ids
 * item_grida_image and video_ic inside the given row. unbind clears both fields so the holder no
 * longer refers to that row's views.
 */
package com.dordelio.post.adapter.publish;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class ChosePhotoAdapter$ViewHolder$$ViewBinder<T extends ChosePhotoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.item_grida_image, "field 'itemGridaImage'");
        target.itemGridaImage = finder.castView(view, R.id.item_grida_image, "field 'itemGridaImage'");
        view = finder.findRequiredView(source, R.id.video_ic, "field 'videoIc'");
        target.videoIc = finder.castView(view, R.id.video_ic, "field 'videoIc'");
    }

    @Override
    public void unbind(T target) {
        target.itemGridaImage = null;
        target.videoIc = null;
    }
}
