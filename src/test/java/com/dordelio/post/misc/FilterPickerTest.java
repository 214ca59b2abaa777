/*
 * Tests the goods filter's brand and service pickers. Each picker is started from a filter row and
 * opened with a parcel-copied intent. Rows are tapped to change the ticked set, and the confirm
 * button's result is fed back to the filter screen, which shows the choice. Reopening the brand
 * picker checks that the earlier choice travels back in the intent.
 */
package com.dordelio.post.misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dordelio.post.R;
import com.dordelio.post.page.search.GoodsBrandSelectActivity;
import com.dordelio.post.page.search.GoodsClassifyActivity;
import com.dordelio.post.page.search.GoodsFilterActivity;

import org.junit.Test;

/** The pickers of the goods filter: several brands or "全部", the services list, and a picker reopening with its choice. */
public class FilterPickerTest extends MiscBase {

    /** Opens the picker with a copy of its intent, as Android delivers it (the screen model is serialized, not shared). */
    private static GoodsBrandSelectActivity picker(GoodsFilterActivity filter, int row) {
        // Tapping the filter row starts the picker; its intent is taken from the filter's started
        // activities.
        click(filter.findViewById(row));
        Parcel p = Parcel.obtain();
        shadowOf(filter).getNextStartedActivity().writeToParcel(p, 0);
        // The parcel must be rewound before reading, or createFromParcel reads past the written
        // data.
        p.setDataPosition(0);
        Intent sent = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return open(GoodsBrandSelectActivity.class, sent);
    }

    /**
     * Clicks a row view that the adapter builds afresh, not one laid out in the list.
     */
    private static void tapRow(GoodsBrandSelectActivity picker, int index) {
        ListView rows = (ListView) picker.findViewById(R.id.list_select);
        rows.getAdapter().getView(index, null, rows).performClick();
    }

    /** The names of the rows shown ticked. */
    private static String ticked(GoodsBrandSelectActivity picker) {
        // Each ticked name is followed by a comma, and nothing ticked gives an empty string.
        ListView rows = (ListView) picker.findViewById(R.id.list_select);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (row.findViewById(R.id.tv_correct_zt).getVisibility() == View.VISIBLE) b.append(((TextView) row.findViewById(R.id.tv_name)).getText()).append(',');
        }
        return b.toString();
    }

    /**
     * Presses the confirm button, then delivers the picker's result code and data to the filter.
     * The picker's own intent is the request, which matches the request code it was started with.
     */
    private static void done(GoodsFilterActivity filter, GoodsBrandSelectActivity picker) {
        click(picker.findViewById(R.id.home_to_search));
        shadowOf(filter).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void brandsAndServicesArePickedAndReopenWithTheChoice() {
        GoodsClassifyActivity list = open(GoodsClassifyActivity.class, new Intent().putExtra("category_id", 3).putExtra("name", "效果器"));
        click(list.findViewById(R.id.ll_filter));
        GoodsFilterActivity filter = open(GoodsFilterActivity.class, shadowOf(list).getNextStartedActivity());

        GoodsBrandSelectActivity brands = picker(filter, R.id.view_blank);
        // A fresh brand picker ticks only the first row.
        assertEquals("全部,", ticked(brands));
        // Ticking rows 1 and 3 unticks the first row, and the names are listed in row order.
        tapRow(brands, 1);
        tapRow(brands, 3);
        assertEquals("Yamaha,Gibson,", ticked(brands));
        done(filter, brands);
        // The filter shows the same names joined without a trailing comma.
        assertEquals("Yamaha,Gibson", text(filter, R.id.tv_blank_name));

        // reopened, the picker shows the same brands; "全部" clears them
        brands = picker(filter, R.id.view_blank);
        assertEquals("Yamaha,Gibson,", ticked(brands));
        // Tapping row 0 clears every brand and ticks only it again.
        tapRow(brands, 0);
        assertEquals("全部,", ticked(brands));
        done(filter, brands);
        assertEquals("全部", text(filter, R.id.tv_blank_name));

        GoodsBrandSelectActivity services = picker(filter, R.id.view_serve);
        assertEquals("服务", text(services, R.id.head_title));
        // Picking row 1 of the services list sets the filter's service value.
        tapRow(services, 1);
        done(filter, services);
        assertEquals("担保交易", text(filter, R.id.tv_serve_value));
    }
}
