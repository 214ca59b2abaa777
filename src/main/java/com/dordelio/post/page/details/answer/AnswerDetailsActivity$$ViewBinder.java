/*
 * Wires the answer details screen's layout views into the activity's fields and routes taps on
 * five of them to the activity's single onClick method. bind looks up each view by resource id in
 * the given source, casts it to the field's declared type and stores it on the target, so it can
 * only succeed once the layout has been set. unbind later clears the same thirteen fields. Each
 * description string passed alongside an id names the field and, where relevant, the method; it is
 * used in the error raised when a required view is missing or has the wrong type.
 */
package com.dordelio.post.page.details.answer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dordelio.post.R;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.view.MyPersonalProgressLayout;

public class AnswerDetailsActivity$$ViewBinder<T extends AnswerDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup: each findRequiredView result is cast into its
        // field and, for the clickable views, given a listener before the next lookup overwrites
        // it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.head_back_view, "field 'headBackView' and method 'onClick'");
        target.headBackView = (IconFontTextview) finder.castView(view, R.id.head_back_view, "field 'headBackView'");
        // The debouncing listener ignores further clicks until the main thread has run its next
        // queued task, then passes the tapped view to target.onClick, which switches on the view
        // id; the same pattern repeats for the other four clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.home_to_search, "field 'homeToSearch' and method 'onClick'");
        target.homeToSearch = (IconFontTextview) finder.castView(view, R.id.home_to_search, "field 'homeToSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
        target.headTitle = (TextView) finder.castView(view, R.id.head_title, "field 'headTitle'");
        view = (View) finder.findRequiredView(source, R.id.answer_dec_recycler, "field 'answerDecRecycler'");
        target.answerDecRecycler = (RecyclerView) finder.castView(view, R.id.answer_dec_recycler, "field 'answerDecRecycler'");
        // progressLayout gets no listener here; the activity attaches its own retry handler each
        // time it shows an error view.
        view = (View) finder.findRequiredView(source, R.id.progressLayout, "field 'progressLayout'");
        target.progressLayout = (MyPersonalProgressLayout) finder.castView(view, R.id.progressLayout, "field 'progressLayout'");
        view = (View) finder.findRequiredView(source, R.id.dec_disagree_svg, "field 'decDisagreeSvg'");
        target.decDisagreeSvg = (IconFontTextview) finder.castView(view, R.id.dec_disagree_svg, "field 'decDisagreeSvg'");
        view = (View) finder.findRequiredView(source, R.id.dec_disagree_tv, "field 'decDisagreeTv'");
        target.decDisagreeTv = (TextView) finder.castView(view, R.id.dec_disagree_tv, "field 'decDisagreeTv'");
        view = (View) finder.findRequiredView(source, R.id.disagree_view, "field 'disagreeView' and method 'onClick'");
        target.disagreeView = (LinearLayout) finder.castView(view, R.id.disagree_view, "field 'disagreeView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.dec_agree_svg, "field 'decAgreeSvg'");
        target.decAgreeSvg = (IconFontTextview) finder.castView(view, R.id.dec_agree_svg, "field 'decAgreeSvg'");
        view = (View) finder.findRequiredView(source, R.id.dec_agree_tv, "field 'decAgreeTv'");
        target.decAgreeTv = (TextView) finder.castView(view, R.id.dec_agree_tv, "field 'decAgreeTv'");
        view = (View) finder.findRequiredView(source, R.id.agree_view, "field 'agreeView' and method 'onClick'");
        target.agreeView = (LinearLayout) finder.castView(view, R.id.agree_view, "field 'agreeView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
        target.bottomView = (RelativeLayout) finder.castView(view, R.id.bottom_view, "field 'bottomView'");
        view = (View) finder.findRequiredView(source, R.id.to_comment_tv, "field 'toCommentTv' and method 'onClick'");
        target.toCommentTv = (TextView) finder.castView(view, R.id.to_comment_tv, "field 'toCommentTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls exactly the thirteen fields that bind assigned, so the activity stops holding its
     * views; the click listeners are not removed and stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.headBackView = null;
        target.homeToSearch = null;
        target.headTitle = null;
        target.answerDecRecycler = null;
        target.progressLayout = null;
        target.decDisagreeSvg = null;
        target.decDisagreeTv = null;
        target.disagreeView = null;
        target.decAgreeSvg = null;
        target.decAgreeTv = null;
        target.agreeView = null;
        target.bottomView = null;
        target.toCommentTv = null;
    }
}
