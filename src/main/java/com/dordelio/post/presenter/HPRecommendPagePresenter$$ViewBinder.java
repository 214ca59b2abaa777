/*
 * Connects the header views of HPRecommendPagePresenter to its fields and routes three of them to
 * its onClick method. bind looks up each required id under the source view and assigns the cast
 * view. For the cancel-notification icon, the open-notification text and the share-collection row,
 * it also installs ButterKnife's debouncing listener, which forwards the tapped view to
 * target.onClick. unbind clears the fields but leaves those listeners on the views.
 */
package com.dordelio.post.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

/**
 * Bound to the presenter type so it can assign its package-private fields and call its
 * package-private onClick.
 */
public class HPRecommendPagePresenter$$ViewBinder<T extends HPRecommendPagePresenter>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * Every lookup is required, so a layout without one of these ids fails here. The quoted names
	 * are used in the error text.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.push_hint, "field 'pushHint'");
		target.pushHint = (LinearLayout) finder.castView(view, R.id.push_hint, "field 'pushHint'");
		// The description names both the field and the onClick method, because this view is also a
		// click target.
		view = finder.findRequiredView(source, R.id.cancel_notification, "field 'cancelNotification' and method 'onClick'");
		target.cancelNotification = (IconFontTextview) finder.castView(view, R.id.cancel_notification, "field 'cancelNotification'");
		// DebouncingOnClickListener drops a click that follows another too closely. doClick passes
		// the clicked view on, so onClick can switch on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.open_notification, "field 'openNotification' and method 'onClick'");
		target.openNotification = (TextView) finder.castView(view, R.id.open_notification, "field 'openNotification'");
		// Same forwarding as above. All three clickable views share the single onClick method.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.home_push_hint_rlview, "field 'homePushHintRlview'");
		target.homePushHintRlview = (RelativeLayout) finder.castView(view, R.id.home_push_hint_rlview, "field 'homePushHintRlview'");
		view = finder.findRequiredView(source, R.id.share_pictures, "field 'sharePictures'");
		target.sharePictures = (ImageView) finder.castView(view, R.id.share_pictures, "field 'sharePictures'");
		view = finder.findRequiredView(source, R.id.more_icon, "field 'moreIcon'");
		target.moreIcon = (IconFontTextview) finder.castView(view, R.id.more_icon, "field 'moreIcon'");
		view = finder.findRequiredView(source, R.id.my_share_collection_num, "field 'myShareCollectionNum'");
		target.myShareCollectionNum = (TextView) finder.castView(view, R.id.my_share_collection_num, "field 'myShareCollectionNum'");
		view = finder.findRequiredView(source, R.id.my_share_collection_title, "field 'myShareCollectionTitle'");
		target.myShareCollectionTitle = (TextView) finder.castView(view, R.id.my_share_collection_title, "field 'myShareCollectionTitle'");
		view = finder.findRequiredView(source, R.id.share_collection_view, "field 'shareCollectionView' and method 'onClick'");
		target.shareCollectionView = (RelativeLayout) finder.castView(view, R.id.share_collection_view, "field 'shareCollectionView'");
		// The collection row as a whole is the click target, not its image or text children.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Only the fields are cleared. The click listeners remain on the views and still refer to the
	 * target.
	 */
	@Override public void unbind(T target) {
		target.pushHint = null;
		target.cancelNotification = null;
		target.openNotification = null;
		target.homePushHintRlview = null;
		target.sharePictures = null;
		target.moreIcon = null;
		target.myShareCollectionNum = null;
		target.myShareCollectionTitle = null;
		target.shareCollectionView = null;
	}
}
