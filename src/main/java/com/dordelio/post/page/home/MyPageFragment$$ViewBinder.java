/*
 * Connects a MyPageFragment to the views of its layout. bind looks up each view by resource id,
 * casts it to the type of the matching field and stores it there. It also attaches click listeners
 * to the fourteen views that act as buttons, and each listener forwards the tap to the fragment's
 * single onClick(View). unbind later sets all twenty-eight fields back to null, so bind must run
 * before the fragment reads any of them, and they read as null again after unbind.
 */
package com.dordelio.post.page.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

/**
 * The type parameter lets subclasses of MyPageFragment be bound too; because the fields are
 * written directly, they must be visible from this package rather than private.
 */
public class MyPageFragment$$ViewBinder<T extends MyPageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup: each setOnClickListener below applies to the view found just
        // above it, so a lookup and its listener must stay together when lines are moved.
        View view;
        // findRequiredView throws if source has no view with this id, and the text only names the
        // field and method in that error. For example, a layout lacking scan_view fails here
        // before any later field is set.
        view = finder.findRequiredView(source, R.id.scan_view, "field 'scanView' and method 'onClick'");
        // castView casts to the declared type of scanView and throws, naming the field, if the
        // view in the layout is of another class.
        target.scanView = finder.castView(view, R.id.scan_view, "field 'scanView'");
        // ButterKnife's DebouncingOnClickListener shares one enabled flag among all its instances
        // and re-enables it by posting to the view. A second tap on any of these views before that
        // post runs is dropped instead of reaching onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view here calls the same onClick, so the fragment can tell them
                // apart only from p0, the view that was clicked.
                target.onClick(p0);
            }
        });
        // Fields whose description lacks "and method" get no listener, so taps on them are not
        // forwarded to the fragment.
        view = finder.findRequiredView(source, R.id.my_head_img_margin, "field 'myHeadImgMargin'");
        target.myHeadImgMargin = finder.castView(view, R.id.my_head_img_margin, "field 'myHeadImgMargin'");
        view = finder.findRequiredView(source, R.id.my_head_img_view, "field 'myHeadImgView'");
        target.myHeadImgView = finder.castView(view, R.id.my_head_img_view, "field 'myHeadImgView'");
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.my_head_img, "field 'myHeadImg'");
        target.myHeadImg = finder.castView(view, R.id.my_head_img, "field 'myHeadImg'");
        view = finder.findRequiredView(source, R.id.my_name_text, "field 'myNameText'");
        target.myNameText = finder.castView(view, R.id.my_name_text, "field 'myNameText'");
        view = finder.findRequiredView(source, R.id.my_sex_svg, "field 'mySexSvg'");
        target.mySexSvg = finder.castView(view, R.id.my_sex_svg, "field 'mySexSvg'");
        // myHeadView is both stored and clickable, while myHeadImg, myNameText and mySexSvg bound
        // just above are stored only.
        view = finder.findRequiredView(source, R.id.my_head_view, "field 'myHeadView' and method 'onClick'");
        target.myHeadView = finder.castView(view, R.id.my_head_view, "field 'myHeadView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edit_info, "field 'editInfo' and method 'onClick'");
        target.editInfo = finder.castView(view, R.id.edit_info, "field 'editInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each count text view (shareNumTv, fansNumTv, followerNumTv, myCollectionTv) is bound
        // only as a field; the view bound right after it carries the click listener.
        view = finder.findRequiredView(source, R.id.share_num_tv, "field 'shareNumTv'");
        target.shareNumTv = finder.castView(view, R.id.share_num_tv, "field 'shareNumTv'");
        view = finder.findRequiredView(source, R.id.share_view, "field 'shareView' and method 'onClick'");
        target.shareView = finder.castView(view, R.id.share_view, "field 'shareView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fans_num_tv, "field 'fansNumTv'");
        target.fansNumTv = finder.castView(view, R.id.fans_num_tv, "field 'fansNumTv'");
        view = finder.findRequiredView(source, R.id.fans_view, "field 'fansView' and method 'onClick'");
        target.fansView = finder.castView(view, R.id.fans_view, "field 'fansView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.follower_num_tv, "field 'followerNumTv'");
        target.followerNumTv = finder.castView(view, R.id.follower_num_tv, "field 'followerNumTv'");
        view = finder.findRequiredView(source, R.id.follower_view, "field 'followerView' and method 'onClick'");
        target.followerView = finder.castView(view, R.id.follower_view, "field 'followerView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_collection_tv, "field 'myCollectionTv'");
        target.myCollectionTv = finder.castView(view, R.id.my_collection_tv, "field 'myCollectionTv'");
        view = finder.findRequiredView(source, R.id.my_collection_view, "field 'myCollectionView' and method 'onClick'");
        target.myCollectionView = finder.castView(view, R.id.my_collection_view, "field 'myCollectionView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_publish_view, "field 'myPublishView' and method 'onClick'");
        target.myPublishView = finder.castView(view, R.id.my_publish_view, "field 'myPublishView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_order_view, "field 'myOrderView' and method 'onClick'");
        target.myOrderView = finder.castView(view, R.id.my_order_view, "field 'myOrderView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_wallet_view, "field 'myWalletView' and method 'onClick'");
        target.myWalletView = finder.castView(view, R.id.my_wallet_view, "field 'myWalletView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The id and field name are used exactly as spelled in R and in the fragment; renaming
        // either side alone breaks compilation here.
        view = finder.findRequiredView(source, R.id.my_setteing_view, "field 'mySetteingView' and method 'onClick'");
        target.mySetteingView = finder.castView(view, R.id.my_setteing_view, "field 'mySetteingView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.technical_support, "field 'technicalSupport' and method 'onClick'");
        target.technicalSupport = finder.castView(view, R.id.technical_support, "field 'technicalSupport'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // scrollView is stored only and gets no click listener.
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.app_share, "field 'appShare' and method 'onClick'");
        target.appShare = finder.castView(view, R.id.app_share, "field 'appShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.messge_svg, "field 'messgeSvg'");
        target.messgeSvg = finder.castView(view, R.id.messge_svg, "field 'messgeSvg'");
        view = finder.findRequiredView(source, R.id.message_red_view, "field 'messageRedView'");
        target.messageRedView = finder.castView(view, R.id.message_red_view, "field 'messageRedView'");
        // toMessagePage is clickable, while messgeSvg and messageRedView bound just above are
        // stored only.
        view = finder.findRequiredView(source, R.id.to_message_page, "field 'toMessagePage' and method 'onClick'");
        target.toMessagePage = finder.castView(view, R.id.to_message_page, "field 'toMessagePage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last lookup. If any earlier lookup or cast threw, the fields after it, this one
        // included, stay as they were.
        view = finder.findRequiredView(source, R.id.head_my_page, "field 'headMyPage'");
        target.headMyPage = finder.castView(view, R.id.head_my_page, "field 'headMyPage'");
    }

    /**
     * Sets each field bound in bind back to null, in the same order, so the fragment stops holding
     * those views. It looks nothing up, so it needs no finder or source.
     */
    @Override
    public void unbind(T target) {
        target.scanView = null;
        target.myHeadImgMargin = null;
        target.myHeadImgView = null;
        target.imageView = null;
        target.myHeadImg = null;
        target.myNameText = null;
        target.mySexSvg = null;
        target.myHeadView = null;
        target.editInfo = null;
        target.shareNumTv = null;
        target.shareView = null;
        target.fansNumTv = null;
        target.fansView = null;
        target.followerNumTv = null;
        target.followerView = null;
        target.myCollectionTv = null;
        target.myCollectionView = null;
        target.myPublishView = null;
        target.myOrderView = null;
        target.myWalletView = null;
        target.mySetteingView = null;
        target.technicalSupport = null;
        target.scrollView = null;
        target.appShare = null;
        target.messgeSvg = null;
        target.messageRedView = null;
        target.toMessagePage = null;
        // Fragment code that reads any of these fields after unbind sees null and must check for
        // it or not run.
        target.headMyPage = null;
    }
}
