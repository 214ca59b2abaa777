/*
 * First step of a two-level address picker. It lists the cities of one province, then either
 * returns the tapped city at once or opens SelectionAreasActivity to pick a district and returns
 * city and district together. The province (AddressRegions under "cities"), a display mode and a
 * ReturnPage flag come from the starting intent. The tapped city's name and id are kept in fields
 * between the tap and onActivityResult.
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
import com.dordelio.post.adapter.AddressCitiesRecyclerAdpter;
import com.dordelio.post.base.BaseActivity;
import com.dordelio.post.common.ResultCode;
import com.dordelio.post.model.address.AddressRegions;
import com.dordelio.post.model.address.Cities;
import com.dordelio.post.utils.CommonUtils;
import com.dordelio.post.utils.IconFontTextview;

public class SelectionCitiesActivity extends BaseActivity {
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

    private AddressCitiesRecyclerAdpter addressCitiesRecyclerAdpter;
    AddressRegions citiesModle;
    Cities cities=new Cities();
    private int displayTepy = 5;
    /**
     * Read from the intent: 8 makes a city choice final. Any other value, including the default 9,
     * goes on to the district screen.
     */
    private int ReturnPage = 9;
    /**
     * Remembered at tap time so that onActivityResult can put the city into the final result after
     * the district screen closes.
     */
    private String cityName = "";
    private int cityID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection_address_cities);
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        citiesModle = (AddressRegions) getIntent().getSerializableExtra("cities");
        displayTepy = getIntent().getIntExtra("displayTepy", 5);
        ReturnPage = getIntent().getIntExtra("ReturnPage", 9);

        //显示全省
        if (displayTepy==4){
            // In mode 4, a whole-province entry with id -20 is inserted at index 0 of the
            // province's city list.
            cities.name="全省";
            cities.id=-20;
            citiesModle.cities.add(0,cities);
        }

        unfinedTitle.setText("选择地区");
        addressRecycler.setLayoutManager(new LinearLayoutManager(this));
        addressCitiesRecyclerAdpter = new AddressCitiesRecyclerAdpter(null);

        addressRecycler.setAdapter(addressCitiesRecyclerAdpter);
        addressCitiesRecyclerAdpter.setNewData(citiesModle.cities);
        addressCitiesRecyclerAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (!CommonUtils.isFastDoubleClick()) {

                    cityName = citiesModle.cities.get(position).name;
                    cityID = citiesModle.cities.get(position).id;

                    // Example: with ReturnPage 8, any tap returns at once. With 9, tapping the -20
                    // whole-province entry also returns at once, while tapping a real city opens
                    // the district screen.
                    if (ReturnPage == 8 || citiesModle.cities.get(position).id == -20) {
                        //允许全省  直接一级
                        Intent intent = new Intent();
                        intent.putExtra("city", cityName);
                        intent.putExtra("cityid", cityID);
                        // A direct return has no district, so areaStr is empty and areaid is 0.
                        intent.putExtra("areaStr", "");
                        intent.putExtra("areaid", 0);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Intent intent = new Intent(SelectionCitiesActivity.this, SelectionAreasActivity.class);
                        Bundle bundle = new Bundle();
                        // The tapped Cities entry travels under "areas", the key
                        // SelectionAreasActivity reads. The province name and the mode go with it,
                        // so the child can add its own whole-city entry.
                        bundle.putSerializable("areas", (Cities) adapter.getData().get(position));
                        bundle.putString("province", citiesModle.name);

                        bundle.putInt("displayTepy", displayTepy);
                        bundle.putInt("ReturnPage", ReturnPage);  //下一页 选择了就结束了，只有一级地区

                        intent.putExtras(bundle);
                        // onActivityResult uses this request code to recognise the district reply.
                        startActivityForResult(intent, ResultCode.CODE_CHOOSE_AREAS);

                    }
                }
            }
        });


        View HeadView = LayoutInflater.from(this).inflate(R.layout.address_selection_head_view, null);
        TextView addressSubText = (TextView) HeadView.findViewById(R.id.address_sub_text);
        addressSubText.setText("市级");
        addressCitiesRecyclerAdpter.setHeaderView(HeadView);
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
        // Only the back view reaches this handler.
        switch (view.getId()) {
            case R.id.unfined_back_tv://返回
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A district screen left without RESULT_OK, for example via back, changes nothing here, so
        // this list stays open for another choice.
        if (requestCode == ResultCode.CODE_CHOOSE_AREAS && resultCode == RESULT_OK) {
            Intent intent = new Intent();//最后返回
            intent.putExtra("city", cityName);
            intent.putExtra("cityid", cityID);
            // The city fields come from this screen's tap. The district name and id come from the
            // child's reply, with areaid falling back to 0 if it is absent.
            intent.putExtra("areaStr", data.getStringExtra("areaStr"));
            intent.putExtra("areaid", data.getIntExtra("areaid", 0));

            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
