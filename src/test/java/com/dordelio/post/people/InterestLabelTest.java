/*
 * Checks the interest-label screen. Four labels can be chosen, a fifth is refused with a toast,
 * and after one is swapped out, submitting saves the choice on the user. A reopened screen then
 * shows that choice selected. label finds a label view by its text inside the flow view.
 */
package com.dordelio.post.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dordelio.post.AppTest;
import com.dordelio.post.R;
import com.dordelio.post.page.mine.InterestLabelActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Choose up to four interest labels; they are kept for the signed-in user. */
public class InterestLabelTest extends AppTest {

    private static View label(InterestLabelActivity screen, String name) {
        return withText(screen.findViewById(R.id.lable_flow_view), name);
    }

    @Test
    public void chooseAtMostFourLabels() {
        JsonObject me = login("13800006901");
        InterestLabelActivity labels = open(InterestLabelActivity.class, null);
        // Clicking a label toggles it; 钢琴 is clicked again later to free a slot for 编曲.
        for (String name : new String[]{"吉他", "钢琴", "弹唱", "录音"}) click(label(labels, name));
        click(label(labels, "编曲"));
        assertEquals("最多选择4个", toast());
        assertFalse(label(labels, "编曲").isSelected());
        click(label(labels, "钢琴"));
        click(label(labels, "编曲"));
        click(labels.findViewById(R.id.home_to_search));
        assertEquals("标签提交成功", toast());
        assertTrue(labels.isFinishing());
        synchronized (server.store()) {
            // The saved labels are a JSON array of four id strings, read from the live user record
            // under the store lock.
            assertEquals("[\"1\",\"3\",\"4\",\"5\"]", me.getAsJsonArray("labels").toString());
        }

        InterestLabelActivity again = open(InterestLabelActivity.class, null);
        assertTrue(label(again, "编曲").isSelected());
        assertFalse(label(again, "钢琴").isSelected());
    }
}
