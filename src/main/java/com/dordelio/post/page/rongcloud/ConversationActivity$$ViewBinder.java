/*
 * Binds six views of ConversationActivity and sends clicks on three of them, the back button, the
 * report icon and the goods bar, to target.onClick. Each click goes through a ButterKnife
 * DebouncingOnClickListener. unbind sets all six fields back to null.
 */
package com.dordelio.post.page.rongcloud;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;

public class ConversationActivity$$ViewBinder<T extends ConversationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, for ButterKnife's error when the
    // view is missing.
    view = finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
    target.headBackView = finder.castView(view, R.id.head_back_view, "field 'headBackView'");
    // The listener holds the final target and forwards the clicked view, so onClick can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch' and method 'onClick'");
    target.homeToSearch = finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.sell_goods_img, "field 'sellGoodsImg'");
    target.sellGoodsImg = finder.castView(view, R.id.sell_goods_img, "field 'sellGoodsImg'");
    view = finder.findRequiredView(source, R.id.sell_goods_price, "field 'sellGoodsPrice'");
    target.sellGoodsPrice = finder.castView(view, R.id.sell_goods_price, "field 'sellGoodsPrice'");
    view = finder.findRequiredView(source, R.id.conversation_sell, "field 'conversationSell' and method 'onClick'");
    target.conversationSell = finder.castView(view, R.id.conversation_sell, "field 'conversationSell'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here, and the listeners set in bind stay on their views.
    target.headBackView = null;
    target.homeToSearch = null;
    target.headTitle = null;
    target.sellGoodsImg = null;
    target.sellGoodsPrice = null;
    target.conversationSell = null;
  }
}
