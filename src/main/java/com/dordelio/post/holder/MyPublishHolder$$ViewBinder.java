/*
 * Connects MyPublishHolder's nine view fields to the views of one list row, and later releases
 * them. bind looks up each view by id inside the source and casts it to the field's type. unbind
 * clears the same nine fields. bind must run before MyPublishHolder touches any of its views.
 */
package com.dordelio.post.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class MyPublishHolder$$ViewBinder<T extends MyPublishHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view goes through findRequiredView and then castView, in layout order. The quoted string
   * names the field, so an error for a missing id or a wrong type points at the field that failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notification_time, "field 'notificationTime'");
    target.notificationTime = finder.castView(view, R.id.notification_time, "field 'notificationTime'");
    view = finder.findRequiredView(source, R.id.notification_type_img, "field 'notificationTypeImg'");
    target.notificationTypeImg = finder.castView(view, R.id.notification_type_img, "field 'notificationTypeImg'");
    view = finder.findRequiredView(source, R.id.notification_title, "field 'notificationTitle'");
    target.notificationTitle = finder.castView(view, R.id.notification_title, "field 'notificationTitle'");
    view = finder.findRequiredView(source, R.id.notification_img, "field 'notificationImg'");
    target.notificationImg = finder.castView(view, R.id.notification_img, "field 'notificationImg'");
    view = finder.findRequiredView(source, R.id.notfication_dec_title, "field 'notficationDecTitle'");
    target.notficationDecTitle = finder.castView(view, R.id.notfication_dec_title, "field 'notficationDecTitle'");
    view = finder.findRequiredView(source, R.id.notfication_dec, "field 'notficationDec'");
    target.notficationDec = finder.castView(view, R.id.notfication_dec, "field 'notficationDec'");
    view = finder.findRequiredView(source, R.id.publish_ret_text, "field 'publishRetText'");
    target.publishRetText = finder.castView(view, R.id.publish_ret_text, "field 'publishRetText'");
    view = finder.findRequiredView(source, R.id.audit_failure, "field 'auditFailure'");
    target.auditFailure = finder.castView(view, R.id.audit_failure, "field 'auditFailure'");
    view = finder.findRequiredView(source, R.id.operation_but, "field 'operationBut'");
    target.operationBut = finder.castView(view, R.id.operation_but, "field 'operationBut'");
  }

  /**
   * Sets every field that bind filled back to null, so the holder no longer holds on to those
   * views after unbinding.
   */
  @Override public void unbind(T target) {
    target.notificationTime = null;
    target.notificationTypeImg = null;
    target.notificationTitle = null;
    target.notificationImg = null;
    target.notficationDecTitle = null;
    target.notficationDec = null;
    target.publishRetText = null;
    target.auditFailure = null;
    target.operationBut = null;
  }
}
