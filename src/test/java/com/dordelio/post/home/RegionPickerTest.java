/*
 * Walks the three-step region picker (province, city, area), where each step is a separate
 * activity started for a result. Each screen is opened on its own here, so the test hands each
 * result intent back to its caller with receiveResult, innermost first, and then reads the extras
 * the first screen returns. The second test uses the picker mode that has a whole-country row. It
 * then repeats the open with the client pointed away from the server, so the rows must come from
 * the earlier load.
 */
package com.dordelio.post.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dordelio.post.R;
import com.dordelio.post.api.BaseClient;
import com.dordelio.post.page.address.SelectionAddressActivity;
import com.dordelio.post.page.address.SelectionAreasActivity;
import com.dordelio.post.page.address.SelectionCitiesActivity;

import org.junit.Test;

import java.time.Duration;

public class RegionPickerTest extends HomeBase {

    /**
     * The province screen uses a different recycler id from the city and area screens.
     */
    private static RecyclerView regions(Activity a) {
        return (RecyclerView) a.findViewById(a instanceof SelectionAddressActivity ? R.id.add_recycler : R.id.address_recycler);
    }

    /** Taps the region at a row and returns the next picker screen, opened with the intent it was started with. */
    private static <T extends Activity> T next(Activity a, int position, Class<T> screen) {
        // The next screen is opened with the exact intent the previous one started for a result,
        // so it receives whatever extras the picker passes along.
        click(row(regions(a), position));
        return open(screen, shadowOf(a).getNextStartedActivityForResult().intent);
    }

    /**
     * Joins the six region extras into one string. A missing name prints "null" and a missing id
     * prints 0, so a partial result shows up in a single assertion.
     */
    private static String result(Activity a) {
        Intent r = shadowOf(a).getResultIntent();
        return r.getStringExtra("province") + " " + r.getIntExtra("provinceid", 0) + " " + r.getStringExtra("city") + " "
                + r.getIntExtra("cityid", 0) + " " + r.getStringExtra("areaStr") + " " + r.getIntExtra("areaid", 0);
    }

    /** A province, its city and an area come back to the caller (as PerfectInfo opens the picker); no GPS fix here. */
    @Test
    public void pickRegion() throws InterruptedException {
        // The loop polls up to 100 times, each time idling the main looper by 500 ms and sleeping
        // 50 ms, until the location hint starts with 当前.
        SelectionAddressActivity address = open(SelectionAddressActivity.class, new Intent().putExtra("displayTepy", 5));
        TextView location = (TextView) address.findViewById(R.id.location_text);
        for (int i = 0; i < 100 && !location.getHint().toString().startsWith("当前"); i++) {
            // The location client answers on its own thread and clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        assertEquals("当前定位失败，请重新定位", location.getHint().toString());
        // Each level lists three rows. Position 2 at each level leads to 广东省, then 深圳市, then 南山区,
        // each with its id.
        assertEquals(3, regions(address).getAdapter().getItemCount());
        SelectionCitiesActivity cities = next(address, 2, SelectionCitiesActivity.class);
        assertEquals(3, regions(cities).getAdapter().getItemCount());
        SelectionAreasActivity areas = next(cities, 2, SelectionAreasActivity.class);
        assertEquals(3, regions(areas).getAdapter().getItemCount());
        // Tapping an area finishes the area screen with its result.
        click(row(regions(areas), 2));
        assertTrue(areas.isFinishing());

        Intent toAreas = areas.getIntent(), toCities = cities.getIntent();
        // The area result goes to the city screen first, then the city result goes to the province
        // screen, which finishes as well.
        shadowOf(cities).receiveResult(toAreas, Activity.RESULT_OK, shadowOf(areas).getResultIntent());
        shadowOf(address).receiveResult(toCities, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals("广东省 440000 深圳市 440300 南山区 440305", result(address));
        // IsLocation is false because the region was picked rather than located. Passing true as
        // the default means a missing extra would fail the assertion.
        assertFalse(shadowOf(address).getResultIntent().getBooleanExtra("IsLocation", true));
        assertTrue(address.isFinishing());
    }

    /** The picker with "全国/全省" (as the goods list opens it): the whole country, or a city without its areas; the list comes from the cache. */
    @Test
    public void wholeCountryOrCityFromCache() {
        // This mode shows one more row than the three provinces, four in all. Row 0 returns
        // provinceid -20 and no names.
        Intent mode = new Intent().putExtra("displayTepy", 4).putExtra("ReturnPage", 8);
        SelectionAddressActivity address = open(SelectionAddressActivity.class, mode);
        assertEquals(4, regions(address).getAdapter().getItemCount());
        click(row(regions(address), 0));
        assertEquals("null -20 null 0 null 0", result(address));

        // The second open cannot reach the test server, yet it still lists 4 rows.
        BaseClient.accessURL = "http://127.0.0.1:9/api/v1/";
        address = open(SelectionAddressActivity.class, mode);
        assertEquals(4, regions(address).getAdapter().getItemCount());
        SelectionCitiesActivity cities = next(address, 1, SelectionCitiesActivity.class);
        assertEquals(3, regions(cities).getAdapter().getItemCount());
        // In this mode, tapping a city returns straight from the city screen with no area step: no
        // province, the city and its id, an empty areaStr and area 0.
        click(row(regions(cities), 2));
        assertEquals("null 0 北京市 110100  0", result(cities));
    }
}
