/*
 * Lets the user build a goods search filter and returns it to the caller as request parameters.
 * The filter covers a category chosen in a grid, brand, item-condition and service sets chosen in
 * GoodsBrandSelectActivity, a min and max price, and a video-only toggle. Each picker is started
 * for a result with its current selection, and onActivityResult stores the id list, label and id
 * string it returns. Pressing the finish button packs only the filters that are set into an
 * HttpParams, returns it under "filterHttpParams" with RESULT_OK, and closes the screen.
 */
package com.dordelio.post.page.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dordelio.post.R;
import com.dordelio.post.adapter.search.BusinessTypeAdapter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.search.GoodsClassifyModel;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.StringUtils;
import com.dordelio.post.view.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class GoodsFilterActivity extends BaseActivity {

    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.grid_type)
    GridViewForScrollView gridType;
    @Bind(R.id.tv_blank)
    TextView tvBlank;
    @Bind(R.id.iv_blank)
    IconFontTextview ivBlank;
    @Bind(R.id.tv_blank_name)
    TextView tvBlankName;
    @Bind(R.id.view_blank)
    RelativeLayout viewBlank;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.center_view)
    View centerView;
    @Bind(R.id.et_min_price)
    EditText etMinPrice;
    @Bind(R.id.et_max_price)
    EditText etMaxPrice;
    @Bind(R.id.tv_color)
    TextView tvColor;
    @Bind(R.id.iv_color)
    IconFontTextview ivColor;
    @Bind(R.id.tv_color_value)
    TextView tvColorValue;
    @Bind(R.id.view_color)
    RelativeLayout viewColor;
    @Bind(R.id.tv_serve)
    TextView tvServe;
    @Bind(R.id.iv_serve)
    IconFontTextview ivServe;
    @Bind(R.id.tv_serve_value)
    TextView tvServeValue;
    @Bind(R.id.view_serve)
    RelativeLayout viewServe;
    @Bind(R.id.tv_select_video)
    TextView tvSelectVideo;
    @Bind(R.id.tv_clear)
    TextView tvClear;
    /**
     * The grid's adapter; its selected position is read when the finish button is pressed to pick
     * the category.
     */
    BusinessTypeAdapter businessTypeAdapter;
    /**
     * Taken from the launching intent. It supplies the grid's categories and is forwarded
     * unchanged to every picker.
     */
    GoodsClassifyModel.Screen screenModel;

    //品牌
    private List productBrandIds = new ArrayList();
    /**
     * Each picker dimension keeps three values. The id list is sent to the picker to preselect
     * items, the name is shown in the row, and the id string is what gets sent as a request
     * parameter. Service and condition below follow the same pattern.
     */
    private String brandNames;
    private String brandId;
    //服务
    private List productServeIds = new ArrayList();
    private String serveName;
    private String serveId;
    //成色
    private List productConditionIds = new ArrayList();
    private String conditionName;
    private String conditionId;
    private String MaxPrice;
    private String MinPrice;
    private String categoryId;
    //有无视频
    private boolean has_video = false;
    //颜色
    private int COLOR1 = Color.parseColor("#666666");//灰色
    private int COLOR2 = Color.parseColor("#F9F9F9");//白色
    private int COLOR3 = Color.parseColor("#F9C00C");//黄色

    /**
     * ButterKnife.bind must follow setContentView, because the binder looks the views up in the
     * inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_filter);
        ButterKnife.bind(this);
    }

    /**
     * Needs the views bound and the "screenModel" extra present. If the extra is missing,
     * screenModel is null and getCategories() throws.
     */
    @Override
    public void initDate() {
        headTitle.setText("筛选");
        homeToSearch.setText("完成");
        screenModel = (GoodsClassifyModel.Screen) getIntent().getSerializableExtra("screenModel");
        businessTypeAdapter = new BusinessTypeAdapter(this, screenModel.getCategories());
        gridType.setAdapter(businessTypeAdapter);
    }

    /**
     * One handler serves all seven click-wired views and branches on the clicked view's id.
     */
    @OnClick({R.id.view_blank, R.id.view_color, R.id.view_serve, R.id.tv_select_video,
            R.id.tv_clear, R.id.head_back_view, R.id.home_to_search})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_blank:
                // Each picker gets the ids chosen so far, so they show as preselected. The Type
                // value (1 brand, 2 condition, 3 service) and a separate request code route the
                // reply to the matching branch of onActivityResult.
                Intent intent_business = new Intent(this, GoodsBrandSelectActivity.class);
                intent_business.putStringArrayListExtra("product_brand_ids", (ArrayList<String>) productBrandIds);
                intent_business.putExtra("screenModel", screenModel);
                intent_business.putExtra("Type", 1);
                startActivityForResult(intent_business, ResultCode.CLASSIFY_BRAND_CODE);
                break;
            case R.id.view_color:
                // The view_color row opens the condition picker (Type 2), and its result is shown
                // in tvColorValue.
                Intent intent_condition = new Intent(this, GoodsBrandSelectActivity.class);
                intent_condition.putStringArrayListExtra("product_brand_ids", (ArrayList<String>) productConditionIds);
                intent_condition.putExtra("screenModel", screenModel);
                intent_condition.putExtra("Type", 2);
                startActivityForResult(intent_condition, ResultCode.CLASSIFY_CONDITION_CODE);
                break;
            case R.id.view_serve:
                Intent intent_serve = new Intent(this, GoodsBrandSelectActivity.class);
                intent_serve.putStringArrayListExtra("product_brand_ids", (ArrayList<String>) productServeIds);
                intent_serve.putExtra("screenModel", screenModel);
                intent_serve.putExtra("Type", 3);
                startActivityForResult(intent_serve, ResultCode.CLASSIFY_SERVICE_CODE);
                break;
            case R.id.tv_select_video:
                // has_video is the only state; text and background colours are switched to match
                // it, grey on the bordered drawable when off, light on yellow when on.
                if (has_video) {
                    has_video = false;
                    tvSelectVideo.setTextColor(COLOR1);
                    tvSelectVideo.setBackgroundResource(R.drawable.fiter_white_border);
                } else {
                    has_video = true;
                    tvSelectVideo.setTextColor(COLOR2);
                    tvSelectVideo.setBackgroundColor(COLOR3);

                }
                break;
            case R.id.tv_clear:
                // Puts the video toggle back to the same look it has when switched off.
                has_video = false;
                tvSelectVideo.setTextColor(COLOR1);
                tvSelectVideo.setBackgroundResource(R.drawable.fiter_white_border);

                // Clears the label, id list and id string for brand, condition and service,
                // empties both price fields, and calls the adapter's clear(). categoryId is not
                // reset because it is recomputed on every finish press.
                tvBlankName.setText("");
                productBrandIds.clear();
                brandNames = "";
                brandId = "";
                tvColorValue.setText("");
                productConditionIds.clear();
                conditionName = "";
                conditionId = "";
                productServeIds.clear();
                serveName = "";
                serveId = "";
                tvServeValue.setText("");
                etMaxPrice.setText("");
                etMinPrice.setText("");
                businessTypeAdapter.clear();
                break;
            case R.id.head_back_view:
                // Leaves without calling setResult, so the caller receives RESULT_CANCELED and no
                // filter parameters.
                onBackPressed();
                break;
            case R.id.home_to_search:
                // Only filters that are set are added. For example, with video on, brandId "3",
                // min price "100" and no category selected, the result holds has_video=1,
                // brand_ids=3 and min_price=100.
                HttpParams httpParams = new HttpParams();

                int typePosition = businessTypeAdapter.getSelectedItem();
                // A position of -1 means no category is selected, so category_id is left out.
                if (typePosition != -1) {
                    categoryId = "" + screenModel.getCategories().get(businessTypeAdapter.getSelectedItem()).getId();
                    httpParams.put("category_id", categoryId);

                }
                if (has_video) {
                    httpParams.put("has_video", 1);
                }
                if (!StringUtils.isEmpty(brandId)) {
                    httpParams.put("brand_ids", brandId);
                }
                if (!StringUtils.isEmpty(conditionId)) {
                    httpParams.put("quality_ids", conditionId);
                }
                if (!StringUtils.isEmpty(serveId)) {
                    httpParams.put("service_ids", serveId);
                }
                // Concatenating with "" turns the Editable into a String; the typed text is sent
                // as it is.
                if (!StringUtils.isEmpty("" + etMaxPrice.getText())) {
                    httpParams.put("max_price", "" + etMaxPrice.getText());
                }
                if (!StringUtils.isEmpty("" + etMinPrice.getText())) {
                    httpParams.put("min_price", "" + etMinPrice.getText());
                }
                Intent intent = new Intent();
                intent.putExtra("filterHttpParams", httpParams);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the earlier selection and labels untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ResultCode.CLASSIFY_BRAND_CODE:
                    // All three pickers reply with the same extra keys. The returned list replaces
                    // the one that was sent, so reopening the picker preselects the new choice.
                    productBrandIds = data.getStringArrayListExtra("product_brand_ids");
                    brandNames = data.getStringExtra("blank");
                    brandId = data.getStringExtra("blankId");
                    // An empty name clears the row's label instead of leaving an old value.
                    if (StringUtils.isEmpty(brandNames)) {
                        tvBlankName.setText("");
                    } else {
                        tvBlankName.setText(brandNames);
                    }
                    break;
                case ResultCode.CLASSIFY_CONDITION_CODE:
                    productConditionIds = data.getStringArrayListExtra("product_brand_ids");
                    conditionName = data.getStringExtra("blank");
                    conditionId = data.getStringExtra("blankId");
                    if (StringUtils.isEmpty(conditionName)) {
                        tvColorValue.setText("");
                    } else {
                        tvColorValue.setText(conditionName);
                    }
                    break;
                case ResultCode.CLASSIFY_SERVICE_CODE:
                    productServeIds = data.getStringArrayListExtra("product_brand_ids");
                    serveName = data.getStringExtra("blank");
                    serveId = data.getStringExtra("blankId");
                    if (StringUtils.isEmpty(serveName)) {
                        tvServeValue.setText("");
                    } else {
                        tvServeValue.setText(serveName);
                    }
                    break;
            }
        }
    }
}
