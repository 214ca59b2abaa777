/*
 * Connects the views of the image-text details screen to the activity's fields and wires its click
 * handling. bind looks up each view by resource id in source, casts it to the type of the matching
 * field, and stores it on target. For ten of those views it also installs a listener that forwards
 * the click to target.onClick, which must then branch on the view id. unbind sets the same fields
 * back to null, so bind has to run before any field is read, and unbind only once the views are no
 * longer used.
 */
package com.dordelio.post.page.details.image;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

/**
 * T may be the activity or a subclass, because every field is written directly on target; those
 * fields must therefore stay non-private and visible from this package.
 */
public class ImageTextDetailsActivityNew$$ViewBinder<T extends com.dordelio.post.page.details.image.ImageTextDetailsActivityNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so after each cast it still holds the plain View,
    // and that View is the one the click listener is set on.
    View view;
    // findRequiredView throws with the quoted description if the id is absent from source, so a
    // layout that lacks any of these ids fails at bind time with the field's name instead of
    // leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.transfer_image, "field 'transferImage'");
    // castView converts to the field's declared type, here HackyViewPager, and throws with the
    // same description if the layout puts a different kind of view under this id.
    target.transferImage = finder.castView(view, R.id.transfer_image, "field 'transferImage'");
    view = finder.findRequiredView(source, R.id.number_text, "field 'numberText'");
    target.numberText = finder.castView(view, R.id.number_text, "field 'numberText'");
    view = finder.findRequiredView(source, R.id.transfer_image_view, "field 'transferImageView'");
    target.transferImageView = finder.castView(view, R.id.transfer_image_view, "field 'transferImageView'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.details_look_num_tv, "field 'detailsLookNumTv'");
    target.detailsLookNumTv = finder.castView(view, R.id.details_look_num_tv, "field 'detailsLookNumTv'");
    view = finder.findRequiredView(source, R.id.details_hint, "field 'detailsHint'");
    target.detailsHint = finder.castView(view, R.id.details_hint, "field 'detailsHint'");
    view = finder.findRequiredView(source, R.id.details_love_num_tv, "field 'detailsLoveNumTv'");
    target.detailsLoveNumTv = finder.castView(view, R.id.details_love_num_tv, "field 'detailsLoveNumTv'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.address_tv_view, "field 'addressTvView'");
    target.addressTvView = finder.castView(view, R.id.address_tv_view, "field 'addressTvView'");
    // This description names both the field and onClick, so an error for this id points to the
    // handler that depends on the view as well as the field.
    view = finder.findRequiredView(source, R.id.details_comment_view, "field 'detailsCommentView' and method 'onClick'");
    target.detailsCommentView = finder.castView(view, R.id.details_comment_view, "field 'detailsCommentView'");
    // DebouncingOnClickListener shares one enabled flag among all its instances and re-enables it
    // only when the main thread next runs posted work, so a second quick tap, even on a different
    // bound button, is dropped instead of reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // Every listener passes only the clicked view to the same target.onClick, so the activity
        // must tell the buttons apart by view id; a new clickable id needs both a listener here
        // and a case there.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_share_view, "field 'detailsShareView' and method 'onClick'");
    target.detailsShareView = finder.castView(view, R.id.details_share_view, "field 'detailsShareView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_love_view, "field 'detailsLoveView' and method 'onClick'");
    target.detailsLoveView = finder.castView(view, R.id.details_love_view, "field 'detailsLoveView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_collection_view, "field 'detailsCollectionView' and method 'onClick'");
    target.detailsCollectionView = finder.castView(view, R.id.details_collection_view, "field 'detailsCollectionView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.details_tab_view, "field 'detailsTabView'");
    target.detailsTabView = finder.castView(view, R.id.details_tab_view, "field 'detailsTabView'");
    view = finder.findRequiredView(source, R.id.user_po_list, "field 'userPoList'");
    target.userPoList = finder.castView(view, R.id.user_po_list, "field 'userPoList'");
    view = finder.findRequiredView(source, R.id.publish_img, "field 'publishImg' and method 'onClick'");
    target.publishImg = finder.castView(view, R.id.publish_img, "field 'publishImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_track_ic, "field 'videoTrackIc'");
    target.videoTrackIc = finder.castView(view, R.id.video_track_ic, "field 'videoTrackIc'");
    view = finder.findRequiredView(source, R.id.video_track_text, "field 'videoTrackText'");
    target.videoTrackText = finder.castView(view, R.id.video_track_text, "field 'videoTrackText'");
    // The track view is the only click target whose action depends on another bound view: onClick
    // reads the text of videoTrackText, bound just above, so both lookups must succeed before any
    // click can be handled.
    view = finder.findRequiredView(source, R.id.track_view, "field 'trackView' and method 'onClick'");
    target.trackView = finder.castView(view, R.id.track_view, "field 'trackView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.publish_name, "field 'publishName'");
    target.publishName = finder.castView(view, R.id.publish_name, "field 'publishName'");
    view = finder.findRequiredView(source, R.id.details_time_tv, "field 'detailsTimeTv'");
    target.detailsTimeTv = finder.castView(view, R.id.details_time_tv, "field 'detailsTimeTv'");
    view = finder.findRequiredView(source, R.id.publisher_view, "field 'publisherView' and method 'onClick'");
    target.publisherView = finder.castView(view, R.id.publisher_view, "field 'publisherView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recommend_list, "field 'recommendList'");
    target.recommendList = finder.castView(view, R.id.recommend_list, "field 'recommendList'");
    // The toolbar and app bar are only stored here; installing the toolbar as the action bar and
    // listening to the app bar offset happen later in the activity.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.personal_appbarlayout, "field 'personalAppbarlayout'");
    target.personalAppbarlayout = finder.castView(view, R.id.personal_appbarlayout, "field 'personalAppbarlayout'");
    view = finder.findRequiredView(source, R.id.dec_progress_layout, "field 'decProgressLayout'");
    target.decProgressLayout = finder.castView(view, R.id.dec_progress_layout, "field 'decProgressLayout'");
    view = finder.findRequiredView(source, R.id.img_des_back, "field 'imgDesBack' and method 'onClick'");
    target.imgDesBack = finder.castView(view, R.id.img_des_back, "field 'imgDesBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_des_more_but, "field 'imgDesMoreBut' and method 'onClick'");
    target.imgDesMoreBut = finder.castView(view, R.id.img_des_more_but, "field 'imgDesMoreBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The love icon and label are bound separately from their clickable container, so the activity
    // can recolor them without touching the view that carries the listener.
    view = finder.findRequiredView(source, R.id.details_love_svg, "field 'detailsLoveSvg'");
    target.detailsLoveSvg = finder.castView(view, R.id.details_love_svg, "field 'detailsLoveSvg'");
    view = finder.findRequiredView(source, R.id.details_love_tx, "field 'detailsLoveTx'");
    target.detailsLoveTx = finder.castView(view, R.id.details_love_tx, "field 'detailsLoveTx'");
    // The pager and tabs are bound independently, and nothing here links them, so the activity
    // must give the pager an adapter and attach the tabs to it itself.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.details_collection_svg, "field 'detailsCollectionSvg'");
    target.detailsCollectionSvg = finder.castView(view, R.id.details_collection_svg, "field 'detailsCollectionSvg'");
    view = finder.findRequiredView(source, R.id.details_collection_tv, "field 'detailsCollectionTv'");
    target.detailsCollectionTv = finder.castView(view, R.id.details_collection_tv, "field 'detailsCollectionTv'");
    view = finder.findRequiredView(source, R.id.details_comment_tv, "field 'detailsCommentTv'");
    target.detailsCommentTv = finder.castView(view, R.id.details_comment_tv, "field 'detailsCommentTv'");
    view = finder.findRequiredView(source, R.id.user_po_view, "field 'userPoView'");
    target.userPoView = finder.castView(view, R.id.user_po_view, "field 'userPoView'");
    view = finder.findRequiredView(source, R.id.recommend_view, "field 'recommendView'");
    target.recommendView = finder.castView(view, R.id.recommend_view, "field 'recommendView'");
    view = finder.findRequiredView(source, R.id.comment_count_tv, "field 'commentCountTv'");
    target.commentCountTv = finder.castView(view, R.id.comment_count_tv, "field 'commentCountTv'");
    view = finder.findRequiredView(source, R.id.coordinatorlayout, "field 'coordinatorlayout'");
    target.coordinatorlayout = finder.castView(view, R.id.coordinatorlayout, "field 'coordinatorlayout'");
    view = finder.findRequiredView(source, R.id.img_dec_title_rl, "field 'imgDecTitleRl'");
    target.imgDecTitleRl = finder.castView(view, R.id.img_dec_title_rl, "field 'imgDecTitleRl'");
    view = finder.findRequiredView(source, R.id.img_dec_back_svg, "field 'imgDecBackSvg'");
    target.imgDecBackSvg = finder.castView(view, R.id.img_dec_back_svg, "field 'imgDecBackSvg'");
    view = finder.findRequiredView(source, R.id.img_dec_more_svg, "field 'imgDecMoreSvg'");
    target.imgDecMoreSvg = finder.castView(view, R.id.img_dec_more_svg, "field 'imgDecMoreSvg'");
    view = finder.findRequiredView(source, R.id.user_rl, "field 'userRl'");
    target.userRl = finder.castView(view, R.id.user_rl, "field 'userRl'");
    view = finder.findRequiredView(source, R.id.publish_title_img, "field 'publishTitleImg'");
    target.publishTitleImg = finder.castView(view, R.id.publish_title_img, "field 'publishTitleImg'");
    view = finder.findRequiredView(source, R.id.publish_title_name, "field 'publishTitleName'");
    target.publishTitleName = finder.castView(view, R.id.publish_title_name, "field 'publishTitleName'");
    view = finder.findRequiredView(source, R.id.comment_user_img, "field 'commentUserImg'");
    target.commentUserImg = finder.castView(view, R.id.comment_user_img, "field 'commentUserImg'");
    // The comment prompt shares onClick with the rest, where its case opens the input box only
    // after the login check passes.
    view = finder.findRequiredView(source, R.id.to_comment_tv, "field 'toCommentTv' and method 'onClick'");
    target.toCommentTv = finder.castView(view, R.id.to_comment_tv, "field 'toCommentTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.content_line, "field 'contentLine'");
    target.contentLine = finder.castView(view, R.id.content_line, "field 'contentLine'");
    // This is the header shown or hidden by the app bar offset listener in the activity, so it
    // must be bound before that listener first fires.
    view = finder.findRequiredView(source, R.id.publish_user_view, "field 'publishUserView'");
    target.publishUserView = finder.castView(view, R.id.publish_user_view, "field 'publishUserView'");
  }

  /**
   * Clears exactly the fields set in bind, in the same order; only the field references are
   * released here, and the click listeners installed in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    // After this line any code still reading target.transferImage or the other fields gets null,
    // so calls that touch views must not run once unbind has executed.
    target.transferImage = null;
    target.numberText = null;
    target.transferImageView = null;
    target.titleTv = null;
    target.detailsLookNumTv = null;
    target.detailsHint = null;
    target.detailsLoveNumTv = null;
    target.addressTv = null;
    target.addressTvView = null;
    target.detailsCommentView = null;
    target.detailsShareView = null;
    target.detailsLoveView = null;
    target.detailsCollectionView = null;
    target.contentTv = null;
    target.detailsTabView = null;
    target.userPoList = null;
    target.publishImg = null;
    target.videoTrackIc = null;
    target.videoTrackText = null;
    target.trackView = null;
    target.publishName = null;
    target.detailsTimeTv = null;
    target.publisherView = null;
    target.recommendList = null;
    target.toolbar = null;
    target.personalAppbarlayout = null;
    target.decProgressLayout = null;
    target.imgDesBack = null;
    target.imgDesMoreBut = null;
    target.detailsLoveSvg = null;
    target.detailsLoveTx = null;
    target.viewpager = null;
    target.tabs = null;
    target.detailsCollectionSvg = null;
    target.detailsCollectionTv = null;
    target.detailsCommentTv = null;
    target.userPoView = null;
    target.recommendView = null;
    target.commentCountTv = null;
    target.coordinatorlayout = null;
    target.imgDecTitleRl = null;
    target.imgDecBackSvg = null;
    target.imgDecMoreSvg = null;
    target.userRl = null;
    target.publishTitleImg = null;
    target.publishTitleName = null;
    target.commentUserImg = null;
    target.toCommentTv = null;
    target.contentLine = null;
    target.publishUserView = null;
  }
}
