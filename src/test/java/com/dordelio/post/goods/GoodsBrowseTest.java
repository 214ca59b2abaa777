/*
 * Seeds four goods for one seller, opens the list of a category, and checks which of them show and
 * in what order. It checks the default order, price sorting, three region choices and a filter
 * that narrows by category, brand and minimum price. titles() keeps only these four titles, so
 * goods that other tests add to the store do not affect the checks. The closed item, with status
 * 4, never appears in any of the lists.
 */
package com.dordelio.post.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordelio.post.R;
import com.dordelio.post.model.main.Interest;
import com.dordelio.post.page.address.SelectionAddressActivity;
import com.dordelio.post.page.details.GoodsDetailsActivity;
import com.dordelio.post.page.search.GoodsBrandSelectActivity;
import com.dordelio.post.page.search.GoodsClassifyActivity;
import com.dordelio.post.page.search.GoodsFilterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Goods of a category, sorted, narrowed to a province or a city and by the filter screen. */
public class GoodsBrowseTest extends GoodsBase {
    /**
     * Titles of the goods this test seeds. titles() ignores every other title.
     */
    private static final List<String> MINE = Arrays.asList("BOSS DS-1", "Line6 HX", "Zoom G1", "已关闭的");

    /** Titles of this test's goods that the list shows, in order (other tests may add goods of this category). */
    private static List<String> titles(GoodsClassifyActivity a) {
        List<String> l = new ArrayList<>();
        BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) a.findViewById(R.id.goods_class_recyclerView)).getAdapter();
        // The adapter holds Interest items, and their titles are read in display order.
        for (Object o : adapter.getData())
            if (MINE.contains(((Interest) o).getTitle())) l.add(((Interest) o).getTitle());
        return l;
    }

    /** Picks a region for the list, as the region picker returns it. */
    private static void locate(GoodsClassifyActivity list, String province, int provinceId, String city, int cityId) {
        // Opens the region picker and hands back a result as that picker builds it. settle lets
        // the list reload.
        click(list.findViewById(R.id.ll_location_city));
        Intent pick = shadowOf(list).getNextStartedActivity();
        assertEquals(SelectionAddressActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("province", province).putExtra("provinceid", provinceId)
                .putExtra("city", city).putExtra("cityid", cityId).putExtra("IsLocation", false));
        settle();
    }

    /**
     * Clicks the view that confirms the screen and returns the result intent the screen has set.
     * It is used for the brand, quality and filter screens.
     */
    private static Intent result(Activity screen, int id) {
        click(screen.findViewById(id));
        return shadowOf(screen).getResultIntent();
    }

    @Test
    public void browseSortLocateAndFilter() {
        JsonObject seller = user("效果器店");
        goods(seller, "{title:'BOSS DS-1',price:'300',category_id:31,brand_id:5,quality_id:2,province_id:310000,province_name:'上海市',city_id:310100,city_name:'上海市',images:['a.jpg']}");
        // The id is kept to check that opening this row's details passes it.
        String hx = goods(seller, "{title:'Line6 HX',price:'5000',category_id:32,brand_id:1,quality_id:1,province_id:440000,province_name:'广东省',city_id:440100,city_name:'广州市',images:['b.jpg'],video_url:'v.mp4'}");
        goods(seller, "{title:'Zoom G1',price:'800',category_id:32,brand_id:1,quality_id:3,province_id:440000,province_name:'广东省',city_id:440100,city_name:'广州市',images:['c.jpg']}");
        // A closed item with no region is never listed.
        goods(seller, "{title:'已关闭的',price:'100',category_id:32,status:4,images:['d.jpg']}");

        // Goods seeded with categories 31 and 32 both appear under category 3.
        Intent start = new Intent().putExtra("category_id", 3).putExtra("name", "效果器");
        GoodsClassifyActivity list = open(GoodsClassifyActivity.class, start);
        assertEquals("效果器", text(list, R.id.head_title));
        // The default order is the reverse of the order of insertion.
        assertEquals("[Zoom G1, Line6 HX, BOSS DS-1]", titles(list).toString());

        // sort: price ascending
        click(list.findViewById(R.id.sort_view));
        // The sort list is the first child of the popup. Position 2 sorts by ascending price: 300,
        // 800, 5000.
        ListView sorts = (ListView) ((ViewGroup) popup().getContentView()).getChildAt(0);
        sorts.performItemClick(null, 2, 2);
        settle();
        assertEquals("已排序", text(list, R.id.sort_tv));
        assertEquals("[BOSS DS-1, Zoom G1, Line6 HX]", titles(list).toString());

        // region: the whole of Shanghai, then Beijing, where none are sold, then Guangzhou
        locate(list, "上海市", 310000, "全省", -20);
        assertEquals("上海市", text(list, R.id.tv_location_city));
        assertEquals("[BOSS DS-1]", titles(list).toString());
        locate(list, "北京市", 110000, "北京市", 110100);
        assertEquals("北京市", text(list, R.id.tv_location_city));
        assertEquals("[]", titles(list).toString());
        locate(list, "广东省", 440000, "广州市", 440100);
        assertEquals("广州市", text(list, R.id.tv_location_city));
        assertEquals("[Zoom G1, Line6 HX]", titles(list).toString());

        // filter: category 综合效果器, brand Yamaha, a minimum price
        click(list.findViewById(R.id.ll_filter));
        Intent toFilter = shadowOf(list).getNextStartedActivity();
        GoodsFilterActivity filter = open(GoodsFilterActivity.class, toFilter);
        GridView grid = (GridView) filter.findViewById(R.id.grid_type);
        assertEquals(2, grid.getAdapter().getCount());
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.tv_type).performClick();

        click(filter.findViewById(R.id.view_blank));
        Intent toBrands = shadowOf(filter).getNextStartedActivity();
        GoodsBrandSelectActivity brands = open(GoodsBrandSelectActivity.class, toBrands);
        ListView brandList = (ListView) brands.findViewById(R.id.list_select);
        assertEquals("选择品牌", text(brands, R.id.head_title));
        // Brand row 1 is Yamaha, as the filter shows once the result is handed back.
        brandList.getAdapter().getView(1, null, brandList).performClick();
        shadowOf(filter).receiveResult(toBrands, Activity.RESULT_OK, result(brands, R.id.home_to_search));
        assertEquals("Yamaha", text(filter, R.id.tv_blank_name));
        // the condition picker left at "全部"
        click(filter.findViewById(R.id.view_color));
        Intent toQualities = shadowOf(filter).getNextStartedActivity();
        GoodsBrandSelectActivity qualities = open(GoodsBrandSelectActivity.class, toQualities);
        shadowOf(filter).receiveResult(toQualities, Activity.RESULT_OK, result(qualities, R.id.home_to_search));
        assertEquals("全部", text(filter, R.id.tv_color_value));
        ((EditText) filter.findViewById(R.id.et_min_price)).setText("1000");

        // Together, Guangzhou, the filter category, Yamaha and a minimum price of 1000 leave Line6
        // HX (5000) and drop Zoom G1 (800).
        shadowOf(list).receiveResult(toFilter, Activity.RESULT_OK, result(filter, R.id.home_to_search));
        settle();
        assertEquals("[Line6 HX]", titles(list).toString());
        // Tapping row 1 opens the details screen with Line6 HX's stored id.
        click(row((RecyclerView) list.findViewById(R.id.goods_class_recyclerView), 1));
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(hx, details.getStringExtra("id"));
    }
}
