/*
 * Connects ForcedUpdateActivity's content, title, code and update-link views to its fields and
 * sends taps on the link to its onClick. unbind later clears the same four fields.
 */
package com.dordelio.post.view.update;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

public class ForcedUpdateActivity$$ViewBinder<T extends com.dordelio.post.view.update.ForcedUpdateActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.update_content, "field 'updateContent'");
    target.updateContent = ((TextView)finder.castView(view, R.id.update_content, "field 'updateContent'"));
    view = (View)finder.findRequiredView(source, R.id.to_update_web, "field 'toUpdateWeb' and method 'onClick'");
    target.toUpdateWeb = ((TextView)finder.castView(view, R.id.to_update_web, "field 'toUpdateWeb'"));
    // The debouncing listener ignores a repeat tap that arrives before the first is handled, so
    // one double tap opens the update page only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.update_title, "field 'updateTitle'");
    target.updateTitle = ((TextView)finder.castView(view, R.id.update_title, "field 'updateTitle'"));
    view = (View)finder.findRequiredView(source, R.id.update_code, "field 'updateCode'");
    target.updateCode = ((TextView)finder.castView(view, R.id.update_code, "field 'updateCode'"));
  }
  
  @Override
  public void unbind(T target)
  {
    // Nulling the fields drops the activity's hold on the views once it is unbound.
    target.updateContent = null;
    target.toUpdateWeb = null;
    target.updateTitle = null;
    target.updateCode = null;
  }
}
