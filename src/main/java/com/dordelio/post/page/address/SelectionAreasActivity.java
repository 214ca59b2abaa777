/*
 * Lists the counties or districts of one city and returns the tapped one to the caller as an
 * activity result. The city (a Cities object under "areas"), the province name and a display mode
 * are read from the starting intent. The city name, province, area name and area id go back with
 * RESULT_OK, and then the screen closes.
 */
package com.dordelio.post.page.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.adapter.AddressAreasRecyclerAdpter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.model.address.Areas;
import com.dordelio.post.model.address.Cities;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;

public class SelectionAreasActivity extends BaseActivity {

    @Bind(R.id.unfined_back_tv)
    IconFontTextview unfinedBackTv;
    @Bind(R.id.unfined_most_tv)
    IconFontTextview unfinedMostTv;
    @Bind(R.id.unfined_title)
    TextView unfinedTitle;
    @Bind(R.id.special_title_view)
    RelativeLayout specialTitleView;
    @Bind(R.id.address_recycler)
    RecyclerView addressRecycler;

    private AddressAreasRecyclerAdpter addressAreasRecyclerAdpter;
    Cities citiesModle;
    Areas areas = new Areas();
    /**
     * Display mode from the intent; only the value 4 changes behaviour here, by adding a
     * whole-city entry.
     */
    private int displayTepy=5;

    private int ReturnPage = 9;
    private String province;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_address_cities);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        // The "areas" extra is required, since every later step reads citiesModle.areas.
        citiesModle = (Cities) getIntent().getSerializableExtra("areas");  //地区   县区
        province=getIntent().getStringExtra("province");

        displayTepy = getIntent().getIntExtra("displayTepy", 5);
        // In mode 4, a pseudo-area with id -20 is inserted at index 0, so the caller can receive
        // -20 as "whole city" rather than one district.
        if (displayTepy==4){
            areas.name="全市";
            areas.id=-20;
            citiesModle.areas.add(0,areas);
        }

        unfinedTitle.setText("选择地区");
        addressRecycler.setLayoutManager(new LinearLayoutManager(this));
        addressAreasRecyclerAdpter = new AddressAreasRecyclerAdpter(null);

        addressRecycler.setAdapter(addressAreasRecyclerAdpter);
        addressAreasRecyclerAdpter.setNewData(citiesModle.areas);
        addressAreasRecyclerAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Taps that CommonUtils reports as a fast double click are ignored, so a quick
                // second tap does not set the result again.
                if (!CommonUtils.isFastDoubleClick()) {

                    Intent intent = new Intent();

                    intent.putExtra("city", citiesModle.name);
                    intent.putExtra("province",province);
                    // Name and id are read from citiesModle.areas at the tapped position, which is
                    // the list given to the adapter, including the -20 entry in mode 4.
                    intent.putExtra("areaStr",citiesModle.areas.get(position).name);
                    intent.putExtra("areaid",citiesModle.areas.get(position).id);

                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // The header only labels the list as county/district level; it is inflated without a
        // parent and attached last.
        View HeadView = LayoutInflater.from(this).inflate(R.layout.address_selection_head_view, null);
        TextView addressSubText = (TextView) HeadView.findViewById(R.id.address_sub_text);
        addressSubText.setText("县/区");
       addressAreasRecyclerAdpter.setHeaderView(HeadView);
    }
    @Override
    public void finish() {
        super.finish();
    }
    /**
     * 按钮监听
     *
     * @param view 监听view
     */
    @OnClick({R.id.unfined_back_tv})
    void onClick(View view) {
        // Only the back view is wired to this handler, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.unfined_back_tv://返回
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
