/*
 * Connects the views of PerfectInfoActivity's layout to its fields and routes their clicks to its
 * onClick. bind looks up each view by id in the source and casts it into the matching target
 * field. For five of them (jump, sex row, address row, next and face image) it also installs a
 * listener that forwards to target.onClick. unbind clears every field again, so bind has to run on
 * the inflated layout before the fields are used.
 */
package com.dordelio.post.page.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;

// 完善资料
public class PerfectInfoActivity$$ViewBinder<T extends PerfectInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, with the given description, when an id is absent, so every id listed
   * here must exist in the layout passed as source. The reused local view holds each looked-up
   * view only long enough to cast it and, where needed, attach a listener.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.but_jump, "field 'butJump' and method 'onClick'");
    target.butJump = finder.castView(view, R.id.but_jump, "field 'butJump'");
    // The debouncing listener drops a click that comes too soon after another, so a quick double
    // tap reaches onClick once. All five forwarded listeners call the same onClick, which tells
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.name_hint_text, "field 'nameHintText'");
    target.nameHintText = finder.castView(view, R.id.name_hint_text, "field 'nameHintText'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.sex_hint_text, "field 'sexHintText'");
    target.sexHintText = finder.castView(view, R.id.sex_hint_text, "field 'sexHintText'");
    view = finder.findRequiredView(source, R.id.sex_text, "field 'sexText'");
    target.sexText = finder.castView(view, R.id.sex_text, "field 'sexText'");
    view = finder.findRequiredView(source, R.id.sex_svg, "field 'sexSvg'");
    target.sexSvg = finder.castView(view, R.id.sex_svg, "field 'sexSvg'");
    view = finder.findRequiredView(source, R.id.rl_sex_view, "field 'rlSexView' and method 'onClick'");
    target.rlSexView = finder.castView(view, R.id.rl_sex_view, "field 'rlSexView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.adds_hint_text, "field 'addsHintText'");
    target.addsHintText = finder.castView(view, R.id.adds_hint_text, "field 'addsHintText'");
    view = finder.findRequiredView(source, R.id.adds_text, "field 'addsText'");
    target.addsText = finder.castView(view, R.id.adds_text, "field 'addsText'");
    view = finder.findRequiredView(source, R.id.adds_svg, "field 'addsSvg'");
    target.addsSvg = finder.castView(view, R.id.adds_svg, "field 'addsSvg'");
    view = finder.findRequiredView(source, R.id.rl_adds_view, "field 'rlAddsView' and method 'onClick'");
    target.rlAddsView = finder.castView(view, R.id.rl_adds_view, "field 'rlAddsView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.perfect_top_view, "field 'perfectTopView'");
    target.perfectTopView = finder.castView(view, R.id.perfect_top_view, "field 'perfectTopView'");
    // The next button submits the form, so the debounce also keeps one fast double tap from
    // starting two submissions.
    view = finder.findRequiredView(source, R.id.next_login, "field 'nextLogin' and method 'onClick'");
    target.nextLogin = finder.castView(view, R.id.next_login, "field 'nextLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_face, "field 'imageFace' and method 'onClick'");
    target.imageFace = finder.castView(view, R.id.image_face, "field 'imageFace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_camera_svg, "field 'loginCameraSvg'");
    target.loginCameraSvg = finder.castView(view, R.id.login_camera_svg, "field 'loginCameraSvg'");
  }

  /**
   * Nulls every field that bind set, in the same order. The click listeners attached in bind are
   * not removed here.
   */
  @Override public void unbind(T target) {
    target.butJump = null;
    target.nameHintText = null;
    target.editPhone = null;
    target.sexHintText = null;
    target.sexText = null;
    target.sexSvg = null;
    target.rlSexView = null;
    target.addsHintText = null;
    target.addsText = null;
    target.addsSvg = null;
    target.rlAddsView = null;
    target.perfectTopView = null;
    target.nextLogin = null;
    target.imageFace = null;
    target.loginCameraSvg = null;
  }
}
