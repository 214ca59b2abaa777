/*
 * Connects the eight view fields of a HotUserholder row to their views and releases them. bind
 * looks up each resource id in source through the Finder and casts the view to the field's type,
 * so the layout must contain all eight ids. unbind sets each of those fields back to null.
 */
package com.dordelio.post.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class HotUserholder$$ViewBinder<T extends HotUserholder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail, with the quoted field name in its message;
        // castView reports a view of the wrong type the same way.
        view = (View) finder.findRequiredView(source, R.id.team_item_img, "field 'teamItemImg'");
        target.teamItemImg = finder.castView(view, R.id.team_item_img, "field 'teamItemImg'");
        view = (View) finder.findRequiredView(source, R.id.team_item_name, "field 'teamItemName'");
        target.teamItemName = finder.castView(view, R.id.team_item_name, "field 'teamItemName'");
        view = (View) finder.findRequiredView(source, R.id.team_item_sex, "field 'teamItemSex'");
        target.teamItemSex = finder.castView(view, R.id.team_item_sex, "field 'teamItemSex'");
        view = (View) finder.findRequiredView(source, R.id.video_track_ic, "field 'videoTrackIc'");
        target.videoTrackIc = finder.castView(view, R.id.video_track_ic, "field 'videoTrackIc'");
        view = (View) finder.findRequiredView(source, R.id.video_track_text, "field 'videoTrackText'");
        target.videoTrackText = finder.castView(view, R.id.video_track_text, "field 'videoTrackText'");
        view = (View) finder.findRequiredView(source, R.id.track_view, "field 'trackView'");
        target.trackView = finder.castView(view, R.id.track_view, "field 'trackView'");
        view = (View) finder.findRequiredView(source, R.id.hot_users_line, "field 'hotUsersLine'");
        target.hotUsersLine = finder.castView(view, R.id.hot_users_line, "field 'hotUsersLine'");
        // The grid field is bound like the rest; the holder then sets its adapter in the
        // constructor.
        view = (View) finder.findRequiredView(source, R.id.team_item_workslist, "field 'teamItemWorkslist'");
        target.teamItemWorkslist = finder.castView(view, R.id.team_item_workslist, "field 'teamItemWorkslist'");
    }

    @Override
    public void unbind(final T target) {
        // Every field that bind set is cleared here, so none keeps a view after unbinding.
        target.teamItemImg = null;
        target.teamItemName = null;
        target.teamItemSex = null;
        target.videoTrackIc = null;
        target.videoTrackText = null;
        target.trackView = null;
        target.hotUsersLine = null;
        target.teamItemWorkslist = null;
    }
}
