/*
 * Connects BulletinWindowActivity's layout views to its fields and sends taps on the first and
 * second line buttons to its onClick. bind looks up each id in source through the finder and casts
 * the view to the field's type. unbind clears the same fields, so it is meant to follow a bind on
 * the same target.
 */
package com.dordelio.post.view.update;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class BulletinWindowActivity$$ViewBinder<T extends com.dordelio.post.view.update.BulletinWindowActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.bulletin_img, "field 'bulletinImg'");
    target.bulletinImg = ((ImageView)finder.castView(view, R.id.bulletin_img, "field 'bulletinImg'"));
    view = (View)finder.findRequiredView(source, R.id.bulletin_title, "field 'bulletinTitle'");
    target.bulletinTitle = ((TextView)finder.castView(view, R.id.bulletin_title, "field 'bulletinTitle'"));
    view = (View)finder.findRequiredView(source, R.id.bulletin_version, "field 'bulletinVersion'");
    target.bulletinVersion = ((TextView)finder.castView(view, R.id.bulletin_version, "field 'bulletinVersion'"));
    view = (View)finder.findRequiredView(source, R.id.bulletin_content, "field 'bulletinContent'");
    target.bulletinContent = ((TextView)finder.castView(view, R.id.bulletin_content, "field 'bulletinContent'"));
    // clickView is held apart from view because this one view both fills a field and gets a click
    // listener.
    View clickView = (View)finder.findRequiredView(source, R.id.first_line_tv, "field 'firstLineTv' and method 'onClick'");
    target.firstLineTv = ((TextView)finder.castView(clickView, R.id.first_line_tv, "field 'firstLineTv'"));
    // The debouncing listener drops a repeat tap that arrives before the first is handled, so one
    // double tap cannot run finish or start the browser twice.
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // This view only fills a field and gets no listener, unlike the two line buttons around it.
    view = (View)finder.findRequiredView(source, R.id.second_line_view, "field 'secondLineView'");
    target.secondLineView = ((TextView)finder.castView(view, R.id.second_line_view, "field 'secondLineView'"));
    clickView = (View)finder.findRequiredView(source, R.id.second_line_tv, "field 'secondLineTv' and method 'onClick'");
    target.secondLineTv = ((TextView)finder.castView(clickView, R.id.second_line_tv, "field 'secondLineTv'"));
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
  }
  
  @Override
  public void unbind(T target)
  {
    // Nulling every bound field lets the activity drop its references to the old view tree.
    target.bulletinImg = null;
    target.bulletinTitle = null;
    target.bulletinVersion = null;
    target.bulletinContent = null;
    target.firstLineTv = null;
    target.secondLineView = null;
    target.secondLineTv = null;
  }
}
