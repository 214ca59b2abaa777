/*
 * Builds the theme-detail header and fills it from a theme tag. The constructor inflates the
 * header layout, adds it to the given list adapter as a header view, and binds the fields through
 * ButterKnife. setDetail can therefore run right after construction. It shows a blurred cover as
 * the background, the cover image, "#name" as the title, and the description or a placeholder.
 * onDestroy clears the context, after which setDetail returns early.
 */
package com.dordelio.post.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.adapter.home.FindFragmentAdpter;
import com.dordelio.post.model.speical.ThemeTagsModel;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.utils.glide.GlideLoader;

public class ThemeDetailPresenter {


    @Bind(R.id.theme_head_img)
    ImageView themeHeadImg;
    @Bind(R.id.theme_img)
    ImageView themeImg;
    @Bind(R.id.theme_title)
    TextView themeTitle;
    @Bind(R.id.theme_dec)
    TextView themeDec;
    @Bind(R.id.rl_head_view)
    RelativeLayout rlHeadView;


    public Context mContext = null;

    public ThemeDetailPresenter(Context mContext, FindFragmentAdpter findFragmentAdpter) {
        this.mContext = mContext;
        // The layout is inflated with no parent, so the root's XML layout parameters are not
        // resolved here; the adapter's header handling places the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_theme_details_head, null);
        findFragmentAdpter.addHeaderView(view);
        // Binding has to run after inflation, because the @Bind fields are looked up inside this
        // header view.
        ButterKnife.bind(this, view);
    }

    public void setDetail(ThemeTagsModel.ThemeTag theme) {
        // A null theme, or a call after onDestroy, leaves the header as it was.
        if (theme == null || mContext == null) {
            return;
        }
        GlideLoader.loadBlur(mContext, theme.getCover_url(), themeHeadImg, 15);
        GlideLoader.load(mContext, themeImg, theme.getCover_url());
        themeTitle.setText("#" + theme.getName());
        // An empty or null description shows the fixed text "简介：空" instead of a blank line.
        themeDec.setText(StringUtils.isEmpty(theme.getDescription()) ? "简介：空" : theme.getDescription());
    }

    public void onDestroy() {
        mContext = null;
    }
}
