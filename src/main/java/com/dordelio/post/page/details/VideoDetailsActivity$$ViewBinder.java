/*
 * Attaches a VideoDetailsActivity to its inflated layout through ButterKnife. bind looks up each
 * view by resource id inside the source, casts it to the type of the matching activity field and
 * stores it there. For the views named in the activity's onClick annotation it also attaches a
 * click listener. unbind sets those fields back to null. bind has to run after the layout is on
 * screen, because every lookup is required and a missing id ends binding partway through; the
 * activity calls ButterKnife.bind right after setContentView for that reason.
 */
package com.dordelio.post.page.details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

/**
 * Typed on the activity or a subclass of it, so the target's package-private view fields can be
 * assigned directly from this same package.
 */
public class VideoDetailsActivity$$ViewBinder<T extends com.dordelio.post.page.details.VideoDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView and then castView. The quoted text names the field,
   * plus the click method where one exists, and ButterKnife puts it in the exception message when
   * the id is absent or the view has a different type than the field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup, so each setOnClickListener call below
    // attaches to the view fetched just before it.
    View view;
    view = finder.findRequiredView(source, R.id.edit_send_tv, "field 'editSendTv' and method 'onClick'");
    target.editSendTv = finder.castView(view, R.id.edit_send_tv, "field 'editSendTv'");
    // The DebouncingOnClickListener wrapper suppresses rapid repeat clicks and passes the click on
    // to the activity's single onClick. That method tells views apart by id and applies its own
    // CommonUtils.isFastDoubleClick check on top of this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click binding only get the lookup and the cast. Their order here matters only
    // for which missing id gets reported first.
    view = finder.findRequiredView(source, R.id.detali_comment, "field 'detaliComment'");
    target.detaliComment = finder.castView(view, R.id.detali_comment, "field 'detaliComment'");
    view = finder.findRequiredView(source, R.id.buttom_view, "field 'buttomView'");
    target.buttomView = finder.castView(view, R.id.buttom_view, "field 'buttomView'");
    // castView checks the view against the field's LandLayoutVideo type. A layout with a different
    // view at this id therefore fails here, before the activity resizes the view and builds the
    // player on it.
    view = finder.findRequiredView(source, R.id.video_player, "field 'videoPlayer'");
    target.videoPlayer = finder.castView(view, R.id.video_player, "field 'videoPlayer'");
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
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.details_tab_view, "field 'detailsTabView'");
    target.detailsTabView = finder.castView(view, R.id.details_tab_view, "field 'detailsTabView'");
    view = finder.findRequiredView(source, R.id.video_love_ic, "field 'videoLoveIc'");
    target.videoLoveIc = finder.castView(view, R.id.video_love_ic, "field 'videoLoveIc'");
    view = finder.findRequiredView(source, R.id.video_love_text, "field 'videoLoveText'");
    target.videoLoveText = finder.castView(view, R.id.video_love_text, "field 'videoLoveText'");
    // Gets the same forwarding as edit_send_tv. The activity's onClick switch has no default
    // branch, so it needs a case for this id or the click does nothing.
    view = finder.findRequiredView(source, R.id.love_view, "field 'loveView' and method 'onClick'");
    target.loveView = finder.castView(view, R.id.love_view, "field 'loveView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.love_list_layout, "field 'loveListLayout'");
    target.loveListLayout = finder.castView(view, R.id.love_list_layout, "field 'loveListLayout'");
    view = finder.findRequiredView(source, R.id.publish_img, "field 'publishImg' and method 'onClick'");
    target.publishImg = finder.castView(view, R.id.publish_img, "field 'publishImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_track_ic, "field 'videoTrackIc'");
    target.videoTrackIc = finder.castView(view, R.id.video_track_ic, "field 'videoTrackIc'");
    view = finder.findRequiredView(source, R.id.video_track_text, "field 'videoTrackText'");
    target.videoTrackText = finder.castView(view, R.id.video_track_text, "field 'videoTrackText'");
    view = finder.findRequiredView(source, R.id.track_view, "field 'trackView' and method 'onClick'");
    target.trackView = finder.castView(view, R.id.track_view, "field 'trackView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.comment_num_tv, "field 'commentNumTv'");
    target.commentNumTv = finder.castView(view, R.id.comment_num_tv, "field 'commentNumTv'");
    view = finder.findRequiredView(source, R.id.comment_list, "field 'commentList'");
    target.commentList = finder.castView(view, R.id.comment_list, "field 'commentList'");
    // image_text_no_comment is bound both as a field, which the activity shows or hides depending
    // on whether there are comments, and as a click target, which toggles the soft keyboard.
    view = finder.findRequiredView(source, R.id.image_text_no_comment, "field 'imageTextNoComment' and method 'onClick'");
    target.imageTextNoComment = finder.castView(view, R.id.image_text_no_comment, "field 'imageTextNoComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.see_more_comment, "field 'seeMoreComment' and method 'onClick'");
    target.seeMoreComment = finder.castView(view, R.id.see_more_comment, "field 'seeMoreComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.comment_view, "field 'commentView'");
    target.commentView = finder.castView(view, R.id.comment_view, "field 'commentView'");
    view = finder.findRequiredView(source, R.id.recommend_grid_view, "field 'recommendGridView'");
    target.recommendGridView = finder.castView(view, R.id.recommend_grid_view, "field 'recommendGridView'");
    view = finder.findRequiredView(source, R.id.recommend_view, "field 'recommendView'");
    target.recommendView = finder.castView(view, R.id.recommend_view, "field 'recommendView'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    // goods_detalis_back and more_but forward to the same onClick as the other clickable views.
    // There, one leaves the screen and the other opens the share popup.
    view = finder.findRequiredView(source, R.id.goods_detalis_back, "field 'goodsDetalisBack' and method 'onClick'");
    target.goodsDetalisBack = finder.castView(view, R.id.goods_detalis_back, "field 'goodsDetalisBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_but, "field 'moreBut' and method 'onClick'");
    target.moreBut = finder.castView(view, R.id.more_but, "field 'moreBut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // progressLayout and titleTv are the last lookups. Once they finish, every field that unbind
    // clears has been assigned.
    view = finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
    target.progressLayout = finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
  }

  /**
   * Nulls every field assigned in bind, in the same order, so the activity stops holding the
   * views. The click listeners attached in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.editSendTv = null;
    target.detaliComment = null;
    target.buttomView = null;
    target.videoPlayer = null;
    target.detailsLookNumTv = null;
    target.detailsHint = null;
    target.detailsLoveNumTv = null;
    target.addressTv = null;
    target.addressTvView = null;
    target.contentTv = null;
    target.detailsTabView = null;
    target.videoLoveIc = null;
    target.videoLoveText = null;
    target.loveView = null;
    target.loveListLayout = null;
    target.publishImg = null;
    target.videoTrackIc = null;
    target.videoTrackText = null;
    target.trackView = null;
    target.publishName = null;
    target.detailsTimeTv = null;
    target.publisherView = null;
    target.commentNumTv = null;
    target.commentList = null;
    target.imageTextNoComment = null;
    target.seeMoreComment = null;
    target.commentView = null;
    target.recommendGridView = null;
    target.recommendView = null;
    target.scrollView = null;
    target.goodsDetalisBack = null;
    target.moreBut = null;
    target.progressLayout = null;
    target.titleTv = null;
  }
}
