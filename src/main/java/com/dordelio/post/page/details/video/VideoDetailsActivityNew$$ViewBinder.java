/*
 * Binds the video detail screen's views to the fields of a VideoDetailsActivityNew and wires their
 * clicks, then clears those fields again. bind looks up each view by resource ID in the given
 * source, casts it to the field's declared type and assigns it. For ten of the views it also
 * installs a debouncing listener that forwards the click to the target's single onClick(View),
 * which tells the views apart by ID. unbind only nulls the fields and leaves the listeners
 * attached. bind needs the layout to be inflated first, because every lookup is mandatory.
 */
package com.dordelio.post.page.details.video;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.FGVideo.LandLayoutVideo;
import com.dordelio.post.view.MyPersonalProgressLayout;
import com.dordelio.post.view.RoundImageView;

/**
 * The type parameter T lets the binder serve VideoDetailsActivityNew or any subclass, since it
 * only touches fields and onClick declared there. Those members must stay non-private for the
 * direct assignments below to compile from this package.
 */
public class VideoDetailsActivityNew$$ViewBinder<T extends com.dordelio.post.page.details.video.VideoDetailsActivityNew> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up and assigned one after another. The first missing ID stops binding with an
   * exception from findRequiredView, so every later field stays null. The last argument of each
   * call is only the text used in that error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused scratch reference: it holds the current raw View so a listener can be attached to it
    // after the typed field is set.
    View view;
    // castView turns the raw View into the field's declared type, here LandLayoutVideo. A layout
    // element of another type makes binding fail rather than assign a wrong object.
    view = finder.findRequiredView(source, R.id.video_player, "field 'videoPlayer'");
    target.videoPlayer = finder.castView(view, R.id.video_player, "field 'videoPlayer'");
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
    view = finder.findRequiredView(source, R.id.details_comment_tv, "field 'detailsCommentTv'");
    target.detailsCommentTv = finder.castView(view, R.id.details_comment_tv, "field 'detailsCommentTv'");
    // The description names both the field and onClick because this view serves both, so a missing
    // view breaks the field and the click wiring at once.
    view = finder.findRequiredView(source, R.id.details_comment_view, "field 'detailsCommentView' and method 'onClick'");
    target.detailsCommentView = finder.castView(view, R.id.details_comment_view, "field 'detailsCommentView'");
    // DebouncingOnClickListener suppresses clicks that follow one another too closely, so a quick
    // double tap reaches onClick once; doClick receives the clicked View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same target.onClick, which branches on
        // view.getId(). The listener captures target, so it keeps pointing at the activity after
        // unbind.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_share_view, "field 'detailsShareView' and method 'onClick'");
    target.detailsShareView = finder.castView(view, R.id.details_share_view, "field 'detailsShareView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_love_svg, "field 'detailsLoveSvg'");
    target.detailsLoveSvg = finder.castView(view, R.id.details_love_svg, "field 'detailsLoveSvg'");
    view = finder.findRequiredView(source, R.id.details_love_tx, "field 'detailsLoveTx'");
    target.detailsLoveTx = finder.castView(view, R.id.details_love_tx, "field 'detailsLoveTx'");
    view = finder.findRequiredView(source, R.id.details_love_view, "field 'detailsLoveView' and method 'onClick'");
    target.detailsLoveView = finder.castView(view, R.id.details_love_view, "field 'detailsLoveView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.details_collection_svg, "field 'detailsCollectionSvg'");
    target.detailsCollectionSvg = finder.castView(view, R.id.details_collection_svg, "field 'detailsCollectionSvg'");
    view = finder.findRequiredView(source, R.id.details_collection_tv, "field 'detailsCollectionTv'");
    target.detailsCollectionTv = finder.castView(view, R.id.details_collection_tv, "field 'detailsCollectionTv'");
    view = finder.findRequiredView(source, R.id.details_collection_view, "field 'detailsCollectionView' and method 'onClick'");
    target.detailsCollectionView = finder.castView(view, R.id.details_collection_view, "field 'detailsCollectionView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.content_line, "field 'contentLine'");
    target.contentLine = finder.castView(view, R.id.content_line, "field 'contentLine'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.details_tab_view, "field 'detailsTabView'");
    target.detailsTabView = finder.castView(view, R.id.details_tab_view, "field 'detailsTabView'");
    view = finder.findRequiredView(source, R.id.user_po_list, "field 'userPoList'");
    target.userPoList = finder.castView(view, R.id.user_po_list, "field 'userPoList'");
    view = finder.findRequiredView(source, R.id.user_po_view, "field 'userPoView'");
    target.userPoView = finder.castView(view, R.id.user_po_view, "field 'userPoView'");
    // The avatar image and the publisher_view row below reach the same onClick case, which opens
    // the publisher's profile.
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
    // The track row's click goes to onClick, which either tracks at once or asks for confirmation,
    // depending on the text currently shown in videoTrackText.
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
    view = finder.findRequiredView(source, R.id.user_rl, "field 'userRl'");
    target.userRl = finder.castView(view, R.id.user_rl, "field 'userRl'");
    view = finder.findRequiredView(source, R.id.recommend_list, "field 'recommendList'");
    target.recommendList = finder.castView(view, R.id.recommend_list, "field 'recommendList'");
    view = finder.findRequiredView(source, R.id.recommend_view, "field 'recommendView'");
    target.recommendView = finder.castView(view, R.id.recommend_view, "field 'recommendView'");
    view = finder.findRequiredView(source, R.id.comment_count_tv, "field 'commentCountTv'");
    target.commentCountTv = finder.castView(view, R.id.comment_count_tv, "field 'commentCountTv'");
    view = finder.findRequiredView(source, R.id.comment_user_img, "field 'commentUserImg'");
    target.commentUserImg = finder.castView(view, R.id.comment_user_img, "field 'commentUserImg'");
    // The comment prompt's click only opens the input box when onClick's login check passes.
    view = finder.findRequiredView(source, R.id.to_comment_tv, "field 'toCommentTv' and method 'onClick'");
    target.toCommentTv = finder.castView(view, R.id.to_comment_tv, "field 'toCommentTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.personal_appbarlayout, "field 'personalAppbarlayout'");
    target.personalAppbarlayout = finder.castView(view, R.id.personal_appbarlayout, "field 'personalAppbarlayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.coordinatorlayout, "field 'coordinatorlayout'");
    target.coordinatorlayout = finder.castView(view, R.id.coordinatorlayout, "field 'coordinatorlayout'");
    // The back frame's click goes through onClick to onBackPressed, so it passes the same
    // fullscreen check as the system back key.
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
    // The progress layout is bound last and gets no listener; the activity switches its loading,
    // error and content states itself.
    view = finder.findRequiredView(source, R.id.dec_progress_layout, "field 'decProgressLayout'");
    target.decProgressLayout = finder.castView(view, R.id.dec_progress_layout, "field 'decProgressLayout'");
  }

  /**
   * Nulls every field bound above so the activity stops referring to the views. Click listeners
   * stay on the views and still reference the target.
   */
  @Override
  public void unbind(T target) {
    target.videoPlayer = null;
    target.titleTv = null;
    target.detailsLookNumTv = null;
    target.detailsHint = null;
    target.detailsLoveNumTv = null;
    target.addressTv = null;
    target.addressTvView = null;
    target.detailsCommentTv = null;
    target.detailsCommentView = null;
    target.detailsShareView = null;
    target.detailsLoveSvg = null;
    target.detailsLoveTx = null;
    target.detailsLoveView = null;
    target.detailsCollectionSvg = null;
    target.detailsCollectionTv = null;
    target.detailsCollectionView = null;
    target.contentLine = null;
    target.contentTv = null;
    target.detailsTabView = null;
    target.userPoList = null;
    target.userPoView = null;
    target.publishImg = null;
    target.videoTrackIc = null;
    target.videoTrackText = null;
    target.trackView = null;
    target.publishName = null;
    target.detailsTimeTv = null;
    target.publisherView = null;
    target.userRl = null;
    target.recommendList = null;
    target.recommendView = null;
    target.commentCountTv = null;
    target.commentUserImg = null;
    target.toCommentTv = null;
    target.tabs = null;
    target.personalAppbarlayout = null;
    target.viewpager = null;
    target.coordinatorlayout = null;
    target.goodsDetalisBack = null;
    target.moreBut = null;
    target.decProgressLayout = null;
  }
}
