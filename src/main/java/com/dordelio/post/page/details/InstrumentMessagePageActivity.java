/*
 * Detail screen for one instrument. initDate reads the instrument id from the Intent, sets up the
 * header, grid adapter and image presenter, then calls getDate to request the data through
 * DetailsRequest. On success the callback fills the texts, image pager, brand logo and
 * related-goods grid and switches progressLayout to content. On error it shows an error view whose
 * retry button shows loading and calls getDate again. The grid click handler relies on grid
 * positions matching the interests list.
 */
package com.dordelio.post.page.details;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dordelio.post.R;
import com.dordelio.post.adapter.details.InstrumentGridAdapter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.Contant;
import com.dordelio.post.common.JumpCenter;
import com.dordelio.post.common.MyInterface;
import com.dordelio.post.model.details.InstrumentPageModel;
import com.dordelio.post.model.details.InstrumentSubModel;
import com.dordelio.post.model.main.Interest;
import com.dordelio.post.page.details.network.DetailsRequest;
import com.dordelio.post.presenter.GoodsPageDetailsImagePresenter;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.ViewUtils;
import com.dordelio.post.utils.glide.GlideLoader;
import com.dordelio.post.view.GridViewForScrollView;
import com.dordelio.post.view.MyProgressLayout;
import com.dordelio.post.view.ScaleView.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：乐器详情页
 */

public class InstrumentMessagePageActivity extends BaseActivity {
    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;

    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;

    @Bind(R.id.head_title)
    TextView headTitle;

    @Bind(R.id.transfer_image)
    HackyViewPager transferImage;

    @Bind(R.id.number_text)
    TextView numberText;

    @Bind(R.id.transfer_image_view)
    RelativeLayout transferImageView;

    @Bind(R.id.transfer_title)
    TextView transferTitle;
    @Bind(R.id.transfer_model_name)
    TextView transferModelName;
    @Bind(R.id.instrument_type)
    TextView instrumentType;
    @Bind(R.id.instrument_brand)
    TextView instrumentBrand;
    @Bind(R.id.instrument_model)
    TextView instrumentModel;
    @Bind(R.id.transfe_details_text)
    TextView transfeDetailsText;
    @Bind(R.id.brand_ic)
    IconFontTextview brandIc;
    @Bind(R.id.imstrument_img)
    ImageView imstrumentImg;
    @Bind(R.id.brand_introduce_text)
    TextView brandIntroduceText;
    @Bind(R.id.transfer_page_gridview)
    GridViewForScrollView transferPageGridview;
    InstrumentGridAdapter instrumentGridAdapter;
    private GoodsPageDetailsImagePresenter goodsPageDetailsImagePresenter;
    @Bind(R.id.instrument_price)
    TextView instrumentPrice;
    DetailsRequest detailsRequest;
    /**
     * Read from the "InstrumentId" extra and sent with every getDate request, including retries.
     */
    private String InstrumentId;//乐器ID
    /**
     * Starts empty and is replaced by the response's goods list, which the grid click handler
     * indexes by position.
     */
    List<Interest> interests = new ArrayList<>();
    @Bind(R.id.progressLayout)
    MyProgressLayout progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instrument_page);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        InstrumentId = getIntent().getStringExtra("InstrumentId");
        headTitle.setText("乐器资料");
        // The request helper and adapter take this activity, and the presenter takes numberText
        // and transferImage, which are set only after ButterKnife.bind in onCreate.
        detailsRequest = new DetailsRequest(this);
        instrumentGridAdapter = new InstrumentGridAdapter(this);
        transferPageGridview.setAdapter(instrumentGridAdapter);
        goodsPageDetailsImagePresenter = new GoodsPageDetailsImagePresenter(numberText, this, transferImage,"");

        // The image container's layout params are recomputed by ViewUtils.SetViewSize before any
        // data arrives.
        ViewGroup.LayoutParams layoutParams = transferImageView.getLayoutParams();
        transferImageView.setLayoutParams(ViewUtils.SetViewSize(this, layoutParams, 1, 1, 0));
        getDate();
        /**gridView点击事件*/
        transferPageGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Looks up the clicked entry in interests and passes its id, turned into a String,
                // to JumpCenter.jumepCenter along with 2.
                JumpCenter.jumepCenter(InstrumentMessagePageActivity.this, 2, interests.get(position).getId() + "");
            }
        });

    }

    /**
     * 获取乐器数据
     */
    private void getDate() {
        detailsRequest.getInstrumentsDate(InstrumentId, new MyInterface.NetWorkInterfaceT() {
            @Override
            public void Success(Object boby) {
                // The body is cast to InstrumentPageModel; getInstrument supplies the images,
                // texts and nested brand, and getGoods supplies the related list.
                InstrumentPageModel instrumentPageModel = (InstrumentPageModel) boby;
                InstrumentSubModel subModel = instrumentPageModel.getInstrument();
                interests = instrumentPageModel.getGoods();
                goodsPageDetailsImagePresenter.initViewPager(instrumentPageModel.getInstrument().getImages());
                transferTitle.setText(subModel.getName());
                // The price shows as a range: a minimum of 100 and a maximum of 300 give the text
                // 100～300.
                instrumentPrice.setText(subModel.getMin_price() + "～" + subModel.getMax_price());
                instrumentType.setText(subModel.getCategory_name());
                instrumentBrand.setText(subModel.getBrand().getName());
                instrumentModel.setText(subModel.getKind_name());
                transfeDetailsText.setText(subModel.getContent());
                GlideLoader.load(InstrumentMessagePageActivity.this,imstrumentImg, subModel.getBrand().getCover_url());
                brandIntroduceText.setText(subModel.getBrand().getContent());
                // The adapter gets the same goods list kept in interests, then
                // notifyDataSetChanged redraws the grid.
                instrumentGridAdapter.addItemList(instrumentPageModel.getGoods());
                instrumentGridAdapter.notifyDataSetChanged();
                // Content is shown only after every view is filled, so the user does not see the
                // fields while they are still being set.
                Contant.showContent(progressLayout);
            }

            @Override
            public void onError(Object boby) {
                // On failure the error body's toString becomes the message text, passed to
                // showError with false, 3 and a retry label.
                showError(false, 3, "重试", boby.toString());
            }
        });
    }

    /**
     * Shows progressLayout's error view with the given flags and texts; its click listener reacts
     * only to the retry button R.id.btn_try.
     */
    public void showError(boolean isHasBack, int type, String butError, String tvError) {
        progressLayout.showErrorView(isHasBack, type, butError, tvError, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_try://重试
                        // Retry resets progressLayout, shows loading and repeats getDate, so a
                        // later success or failure goes through the same callbacks again.
                        Contant.showReload(progressLayout);
                        progressLayout.showLoading();
                        getDate();
                        break;
                }
            }
        });
    }
}
