/*
 * Binds the views of the goods-details header layout to the fields of a GoodsDetailsHeadPresenter,
 * routes four of them to its onClick, and clears those fields again on unbind. bind walks a fixed
 * list of resource ids. For each id it looks the view up in the source, casts it to the field's
 * declared type and stores it on the target, so a missing id or a view of the wrong type stops
 * binding there, with the given description in the error. The presenter's constructor starts bind
 * through ButterKnife.bind right after inflating the layout, and every other presenter method
 * relies on these fields being set.
 */
package com.dordelio.post.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.FlowLayout;
import com.dordelio.post.view.RoundImageView;
import com.dordelio.post.view.ScaleView.HackyViewPager;

/**
 * The type parameter lets this binder fill the presenter or any subclass of it; it assigns the
 * fields directly, so they cannot be private in the presenter.
 */
public class GoodsDetailsHeadPresenter$$ViewBinder<T extends GoodsDetailsHeadPresenter> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated header view passed by the presenter, and finder looks views up under
   * it. The single view variable is reused for every lookup, so each listener below is attached to
   * the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // transferImage is handed to the image pager presenter in the constructor, so it has to be
    // bound before that object is built; as a required view, its absence fails here first.
    view = finder.findRequiredView(source, R.id.transfer_image, "field 'transferImage'");
    target.transferImage = finder.castView(view, R.id.transfer_image, "field 'transferImage'");
    view = finder.findRequiredView(source, R.id.number_text, "field 'numberText'");
    target.numberText = finder.castView(view, R.id.number_text, "field 'numberText'");
    view = finder.findRequiredView(source, R.id.tranfer_video_item_img, "field 'tranferVideoItemImg'");
    target.tranferVideoItemImg = finder.castView(view, R.id.tranfer_video_item_img, "field 'tranferVideoItemImg'");
    view = finder.findRequiredView(source, R.id.transferg_video_ic, "field 'transfergVideoIc'");
    target.transfergVideoIc = finder.castView(view, R.id.transferg_video_ic, "field 'transfergVideoIc'");
    // The description names both the field and onClick because this view is also a click source;
    // the text appears only in error messages.
    view = finder.findRequiredView(source, R.id.tranfer_video_view, "field 'tranferVideoView' and method 'onClick'");
    target.tranferVideoView = finder.castView(view, R.id.tranfer_video_view, "field 'tranferVideoView'");
    // The listener goes on the looked-up view, which is the same object just stored in
    // tranferVideoView. DebouncingOnClickListener drops clicks that arrive while it is still
    // disabled from a previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Forwards the clicked view; onClick tells the four sources apart by view.getId(), so the
        // ids wired here must match its cases.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.transfer_image_view, "field 'transferImageView'");
    target.transferImageView = finder.castView(view, R.id.transfer_image_view, "field 'transferImageView'");
    view = finder.findRequiredView(source, R.id.transfer_price, "field 'transferPrice'");
    target.transferPrice = finder.castView(view, R.id.transfer_price, "field 'transferPrice'");
    view = finder.findRequiredView(source, R.id.transfer_original, "field 'transferOriginal'");
    target.transferOriginal = finder.castView(view, R.id.transfer_original, "field 'transferOriginal'");
    view = finder.findRequiredView(source, R.id.transfer_photo_img, "field 'transferPhotoImg'");
    target.transferPhotoImg = finder.castView(view, R.id.transfer_photo_img, "field 'transferPhotoImg'");
    // setHeadUi hides transferChat for the user's own goods, so this listener only receives taps
    // while the view is visible.
    view = finder.findRequiredView(source, R.id.transfer_chat, "field 'transferChat' and method 'onClick'");
    target.transferChat = finder.castView(view, R.id.transfer_chat, "field 'transferChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_name, "field 'sendName'");
    target.sendName = finder.castView(view, R.id.send_name, "field 'sendName'");
    view = finder.findRequiredView(source, R.id.goods_details_text, "field 'goodsDetailsText'");
    target.goodsDetailsText = finder.castView(view, R.id.goods_details_text, "field 'goodsDetailsText'");
    view = finder.findRequiredView(source, R.id.goods_tab_list_view, "field 'goodsTabListView'");
    target.goodsTabListView = finder.castView(view, R.id.goods_tab_list_view, "field 'goodsTabListView'");
    view = finder.findRequiredView(source, R.id.transfer_guarantee_zt, "field 'transferGuaranteeZt'");
    target.transferGuaranteeZt = finder.castView(view, R.id.transfer_guarantee_zt, "field 'transferGuaranteeZt'");
    // viewGuarantee opens the guarantee page only when the loaded config carries a link, which
    // onClick checks.
    view = finder.findRequiredView(source, R.id.view_guarantee, "field 'viewGuarantee' and method 'onClick'");
    target.viewGuarantee = finder.castView(view, R.id.view_guarantee, "field 'viewGuarantee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dic_icon, "field 'dicIcon'");
    target.dicIcon = finder.castView(view, R.id.dic_icon, "field 'dicIcon'");
    view = finder.findRequiredView(source, R.id.transfer_model_name, "field 'transferModelName'");
    target.transferModelName = finder.castView(view, R.id.transfer_model_name, "field 'transferModelName'");
    view = finder.findRequiredView(source, R.id.transfer_category_text, "field 'transferCategoryText'");
    target.transferCategoryText = finder.castView(view, R.id.transfer_category_text, "field 'transferCategoryText'");
    view = finder.findRequiredView(source, R.id.transfer_brand, "field 'transferBrand'");
    target.transferBrand = finder.castView(view, R.id.transfer_brand, "field 'transferBrand'");
    view = finder.findRequiredView(source, R.id.transfer_model, "field 'transferModel'");
    target.transferModel = finder.castView(view, R.id.transfer_model, "field 'transferModel'");
    view = finder.findRequiredView(source, R.id.transfer_condition, "field 'transferCondition'");
    target.transferCondition = finder.castView(view, R.id.transfer_condition, "field 'transferCondition'");
    view = finder.findRequiredView(source, R.id.transfer_addresss, "field 'transferAddresss'");
    target.transferAddresss = finder.castView(view, R.id.transfer_addresss, "field 'transferAddresss'");
    view = finder.findRequiredView(source, R.id.transfer_sendtime, "field 'transferSendtime'");
    target.transferSendtime = finder.castView(view, R.id.transfer_sendtime, "field 'transferSendtime'");
    view = finder.findRequiredView(source, R.id.instrument_message, "field 'instrumentMessage'");
    target.instrumentMessage = finder.castView(view, R.id.instrument_message, "field 'instrumentMessage'");
    view = finder.findRequiredView(source, R.id.hl_tv_title, "field 'hlTvTitle'");
    target.hlTvTitle = finder.castView(view, R.id.hl_tv_title, "field 'hlTvTitle'");
    // Only the lookup happens here; the presenter then sets the horizontal layout manager, item
    // decoration and adapter on this list.
    view = finder.findRequiredView(source, R.id.horizontal_recyclerview, "field 'horizontalRecyclerview'");
    target.horizontalRecyclerview = finder.castView(view, R.id.horizontal_recyclerview, "field 'horizontalRecyclerview'");
    view = finder.findRequiredView(source, R.id.horizontal_view, "field 'horizontalView'");
    target.horizontalView = finder.castView(view, R.id.horizontal_view, "field 'horizontalView'");
    view = finder.findRequiredView(source, R.id.big_img, "field 'bigImg'");
    target.bigImg = finder.castView(view, R.id.big_img, "field 'bigImg'");
    view = finder.findRequiredView(source, R.id.big_img_view, "field 'bigImgView'");
    target.bigImgView = finder.castView(view, R.id.big_img_view, "field 'bigImgView'");
    view = finder.findRequiredView(source, R.id.last_visit, "field 'lastVisit'");
    target.lastVisit = finder.castView(view, R.id.last_visit, "field 'lastVisit'");
    view = finder.findRequiredView(source, R.id.instrument_img, "field 'instrumentImg'");
    target.instrumentImg = finder.castView(view, R.id.instrument_img, "field 'instrumentImg'");
    view = finder.findRequiredView(source, R.id.instrument_title, "field 'instrumentTitle'");
    target.instrumentTitle = finder.castView(view, R.id.instrument_title, "field 'instrumentTitle'");
    view = finder.findRequiredView(source, R.id.instrument_price, "field 'instrumentPrice'");
    target.instrumentPrice = finder.castView(view, R.id.instrument_price, "field 'instrumentPrice'");
    // flGoodsRecommend wraps the recommendation list and is shown or hidden by setHeadUi,
    // depending on whether the model has recommendations.
    view = finder.findRequiredView(source, R.id.fl_goods_recommend, "field 'flGoodsRecommend'");
    target.flGoodsRecommend = finder.castView(view, R.id.fl_goods_recommend, "field 'flGoodsRecommend'");
    view = finder.findRequiredView(source, R.id.goods_details_title_tv, "field 'goodsDetailsTitleTv'");
    target.goodsDetailsTitleTv = finder.castView(view, R.id.goods_details_title_tv, "field 'goodsDetailsTitleTv'");
    // commentNumTv is also returned by getCommentNumTv, so code holding the presenter can reach it
    // after binding.
    view = finder.findRequiredView(source, R.id.comment_num_tv, "field 'commentNumTv'");
    target.commentNumTv = finder.castView(view, R.id.comment_num_tv, "field 'commentNumTv'");
    // instrumentView is the last click source; its onClick branch reads the instrument id from the
    // presenter's current model.
    view = finder.findRequiredView(source, R.id.instrument_view, "field 'instrumentView' and method 'onClick'");
    target.instrumentView = finder.castView(view, R.id.instrument_view, "field 'instrumentView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets each of the 37 fields bound above back to null, so the target no longer holds the header
   * views. The click listeners set in bind stay on the views and still point at the target;
   * nothing here removes them.
   */
  @Override public void unbind(T target) {
    target.transferImage = null;
    target.numberText = null;
    target.tranferVideoItemImg = null;
    target.transfergVideoIc = null;
    target.tranferVideoView = null;
    target.transferImageView = null;
    target.transferPrice = null;
    target.transferOriginal = null;
    target.transferPhotoImg = null;
    target.transferChat = null;
    target.sendName = null;
    target.goodsDetailsText = null;
    target.goodsTabListView = null;
    target.transferGuaranteeZt = null;
    target.viewGuarantee = null;
    target.dicIcon = null;
    target.transferModelName = null;
    target.transferCategoryText = null;
    target.transferBrand = null;
    target.transferModel = null;
    target.transferCondition = null;
    target.transferAddresss = null;
    target.transferSendtime = null;
    target.instrumentMessage = null;
    target.hlTvTitle = null;
    target.horizontalRecyclerview = null;
    target.horizontalView = null;
    target.bigImg = null;
    target.bigImgView = null;
    target.lastVisit = null;
    target.instrumentImg = null;
    target.instrumentTitle = null;
    target.instrumentPrice = null;
    target.flGoodsRecommend = null;
    target.goodsDetailsTitleTv = null;
    target.commentNumTv = null;
    target.instrumentView = null;
  }
}
