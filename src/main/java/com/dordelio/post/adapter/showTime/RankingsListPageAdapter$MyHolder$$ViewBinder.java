/*
 * Fills the eight view fields of a ranking row holder by finding each id under the given source
 * view and casting it to the field's declared type, and clears the same fields on unbind. bind
 * must run before the holder reads any of these fields. findRequiredView fails if an id is absent
 * from the inflated layout, and the quoted field description names the missing field in that
 * failure.
 */
package com.dordelio.post.adapter.showTime;

import android.view.View;

import butterknife.ButterKnife;

import com.dordelio.post.R;

public class RankingsListPageAdapter$MyHolder$$ViewBinder<T extends RankingsListPageAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of calls finds the id under source, then
        // casts the result to the type of the field it is stored in.
        View view;
        view = finder.findRequiredView(source, R.id.ranking_hint_tv, "field 'rankingHintTv'");
        target.rankingHintTv = finder.castView(view, R.id.ranking_hint_tv, "field 'rankingHintTv'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
        target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
        view = finder.findRequiredView(source, R.id.tv_agree_count, "field 'tvAgreeCount'");
        target.tvAgreeCount = finder.castView(view, R.id.tv_agree_count, "field 'tvAgreeCount'");
        view = finder.findRequiredView(source, R.id.img_okami_portrait, "field 'imgOkamiPortrait'");
        target.imgOkamiPortrait = finder.castView(view, R.id.img_okami_portrait, "field 'imgOkamiPortrait'");
        view = finder.findRequiredView(source, R.id.icon_tv_okamin_bg, "field 'iconTvOkaminBg'");
        target.iconTvOkaminBg = finder.castView(view, R.id.icon_tv_okamin_bg, "field 'iconTvOkaminBg'");
        view = finder.findRequiredView(source, R.id.tv_okamin_ranking, "field 'tvOkaminRanking'");
        target.tvOkaminRanking = finder.castView(view, R.id.tv_okamin_ranking, "field 'tvOkaminRanking'");
        view = finder.findRequiredView(source, R.id.fl_okamin_ranking, "field 'flOkaminRanking'");
        target.flOkaminRanking = finder.castView(view, R.id.fl_okamin_ranking, "field 'flOkaminRanking'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    }

    /**
     * Sets each field filled in bind back to null so the holder no longer holds the row's views. A
     * field added to bind needs a matching line here, or its view stays referenced after unbind.
     */
    @Override
    public void unbind(T target) {
        target.rankingHintTv = null;
        target.tvNumber = null;
        target.tvAgreeCount = null;
        target.imgOkamiPortrait = null;
        target.iconTvOkaminBg = null;
        target.tvOkaminRanking = null;
        target.flOkaminRanking = null;
        target.tvName = null;
    }
}
