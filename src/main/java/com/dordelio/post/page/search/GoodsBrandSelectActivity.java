/*
 * Shows one list of CategoriesModel options to choose from, taken from a serialized screen model
 * in the launching Intent. An int "Type" extra picks brands, qualities or services. Any earlier
 * selection is restored from list positions passed as strings. On confirm, getBlank joins the
 * chosen names and ids with commas, and the result Intent returns them along with the selected
 * positions.
 */
package com.dordelio.post.page.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordelio.post.R;
import com.dordelio.post.adapter.search.BusinessBrandAdapter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.model.search.CategoriesModel;
import com.dordelio.post.model.search.GoodsClassifyModel;
import com.dordelio.post.utils.IconFontTextview;
import com.dordelio.post.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌选择
 */
public class GoodsBrandSelectActivity extends BaseActivity {

    @Bind(R.id.head_back_view)
    IconFontTextview headBackView;
    @Bind(R.id.home_to_search)
    IconFontTextview homeToSearch;
    @Bind(R.id.head_title)
    TextView headTitle;
    @Bind(R.id.list_select)
    ListView listSelect;

    private BusinessBrandAdapter adapter;

    /**
     * Read from the Intent in initDate and dereferenced for types 1 to 3, so the caller must
     * supply it.
     */
    GoodsClassifyModel.Screen screenModel;
    //标签展示
    String blank = "";

    /**
     * Comma-joined ids, in the same order as the names in blank.
     */
    String blankId = "";

    /**
     * 1 means brands, 2 qualities and 3 services; it defaults to 1 when the extra is absent.
     */
    private int Type = 1;

    List<CategoriesModel> userModels = new ArrayList<>();

    /**
     * Holds positions within userModels, not model ids; each entry is parsed with
     * Integer.parseInt.
     */
    private List product_brand_ids;//id集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_condition_select);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        // The header's right-hand view is relabelled to act as the confirm button.
        homeToSearch.setText("完成");
        screenModel = (GoodsClassifyModel.Screen) getIntent()
                .getSerializableExtra("screenModel");
        Type = getIntent().getIntExtra("Type", 1);
        product_brand_ids = getIntent().getStringArrayListExtra("product_brand_ids");
        switch (Type) {
            case 1:
                headTitle.setText("选择品牌");
                userModels = screenModel.getBrands();
                adapter = new BusinessBrandAdapter(this, userModels, false);
                break;
            case 2:
                headTitle.setText("成色");
                userModels = screenModel.getQualities();
                // Only the quality list passes true as the adapter's third argument.
                adapter = new BusinessBrandAdapter(this, userModels, true);
                break;
            case 3:
                headTitle.setText("服务");
                userModels = screenModel.getServices();
                adapter = new BusinessBrandAdapter(this, userModels, false);
                break;
            default:

                break;
        }
        listSelect.setAdapter(adapter);
        // With no earlier selection, whether the list is null or empty, the first row is
        // preselected.
        if (product_brand_ids == null) {
            adapter.selectPosition(0);
        } else if (product_brand_ids.size() == 0) {
            adapter.selectPosition(0);
        } else {
            for (int i = 0; i < product_brand_ids.size(); i++) {
                // Each entry is turned into text, empty entries are skipped, and every other entry
                // is selected as a position; for example ["0","3"] selects rows 0 and 3.
                if (!StringUtils.isEmpty(product_brand_ids.get(i) + "")) {
                    adapter.selectPosition(Integer.parseInt(product_brand_ids.get(i) + ""));
                }
            }
        }
    }

    @OnClick({R.id.head_back_view, R.id.home_to_search})
    void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.head_back_view:
                onBackPressed();
                break;
            case R.id.home_to_search:
                // This must run before the extras are written, because it fills blank and blankId
                // from the adapter's current selection.
                getBlank(userModels);
                intent = new Intent();
                intent.putExtra("blank", blank);
                intent.putExtra("blankId", blankId);
                // The selected positions go back under the same key that initDate reads, so
                // reopening the screen with them restores the selection.
                intent.putStringArrayListExtra("product_brand_ids", (ArrayList<String>) adapter.getSelectItem());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void getBlank(List<CategoriesModel> categoriesModels) {
        // Resetting both strings stops a repeated confirm from appending to earlier text.
        blank = "";
        blankId = "";
        // An empty option list leaves both strings empty.
        if (categoriesModels.size() > 0) {
            List select = adapter.getSelectItem();
            for (int i = 0; i < select.size(); i++) {
                // The first selection is written without a leading comma. For example, positions 1
                // and 4 with names "X" and "Y" and ids 7 and 9 give blank "X,Y" and blankId "7,9".
                if (i == 0) {
                    blank = categoriesModels.get(Integer.parseInt(select.get(i) + ""))
                            .getName();
                    blankId = categoriesModels.get(Integer.parseInt(select.get(i) + ""))
                            .getId() + "";
                } else {
                    blank =
                            blank + ","
                                    + categoriesModels.get(Integer.parseInt(select.get(i) + ""))
                                    .getName();
                    blankId = blankId
                            + ","
                            + categoriesModels.get(Integer.parseInt(select.get(i) + ""))
                            .getId();
                }
            }
        }

    }
}
