/*
 * Two JUnit tests run a writer over a temporary file, then check two things against fixed values:
 * the progress entries recorded on the task, which reports formats, and the bytes in the file. The
 * helper bytes fills arrays with consecutive values, so a write landing in the wrong place changes
 * the compared content.
 */
package com.huawei.hms.update.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The HMS update download's file writer: bytes reach the file, progress at most once a second and at the end, up to 200 MiB. */
public class DownloadWriterTest {
    private static final int MIB_200 = 200 * 1024 * 1024;

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Formats each recorded entry as first:second/third, so a whole list of entries compares as a
     * single string.
     */
    private static List<String> reports(h task) {
        List<String> l = new ArrayList<>();
        for (int[] r : task.reports) l.add(r[0] + ":" + r[1] + "/" + r[2]);
        return l;
    }

    /**
     * Values wrap modulo 256 when cast to byte; for example, bytes(2, 10) yields 2 through 11.
     */
    private static byte[] bytes(int from, int n) {
        byte[] b = new byte[n];
        for (int k = 0; k < n; k++) b[k] = (byte) (from + k);
        return b;
    }

    @Test
    public void writesTheFileAndReportsOnceASecondAndWhenComplete() throws Exception {
        h task = new h("http://update.example/hms.apk");
        File file = dir.newFile();
        i out = new i(task, file, 0, 30, "t1");
        // Writes 10 bytes starting at offset 2 of a 12-byte array, so the file begins with values
        // 2 through 11.
        out.write(bytes(0, 12), 2, 10);
        long first = System.currentTimeMillis();
        out.write(bytes(10, 10), 0, 10);
        while (System.currentTimeMillis() - first <= 1000) Thread.sleep(10);
        out.write(bytes(20, 5), 0, 5);
        out.write(bytes(25, 5), 0, 5);
        out.close();
        // Expected trace: 10 after the first write, none at 20 because it comes within a second,
        // 25 after the wait, and 30 on reaching the total.
        assertEquals("[2100:10/30, 2100:25/30, 2100:30/30]", reports(task).toString());
        assertEquals(30, task.e_3.b());
        byte[] want = bytes(0, 30);
        // The expected content is 2 through 11 from the offset write, followed by 10 through 29.
        System.arraycopy(bytes(2, 10), 0, want, 0, 10);
        assertArrayEquals(want, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void goesOnFromTheSavedSizeAndStopsReportingPast200MiB() throws Exception {
        h task = new h("http://update.example/hms.apk");
        File file = dir.newFile();
        Files.write(file.toPath(), bytes(0, 3));
        // Stores a saved size of MIB_200 - 4 under tag t2, which the assertion below expects the
        // writer to count on from.
        task.e_3.a(task.b(), MIB_200 - 4, "t2");
        i out = new i(task, file, Context.MODE_APPEND, MIB_200 + 6, "t2");
        out.write(bytes(3, 3), 0, 3);
        out.write(bytes(6, 7), 0, 7);
        out.close();
        // Expected: a single entry at (MIB_200 - 4) + 3 = MIB_200 - 1; the next write reaches
        // MIB_200 + 6, past the limit, so no entry follows.
        assertEquals("[2100:" + (MIB_200 - 1) + "/" + (MIB_200 + 6) + "]", reports(task).toString());
        assertArrayEquals(bytes(0, 13), Files.readAllBytes(file.toPath()));
    }
}
