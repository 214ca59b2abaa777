// Stand-in for the HMS update SDK's download task (com.huawei.hms.update.a.h; the HMS update
// service can't be had here): holds the package URL and the saved download size (e_3), and
// records every progress report handed to access$5300 as {status, done, total}.
package com.huawei.hms.update.a;

import java.util.ArrayList;
import java.util.List;

public class h {
    public final Record e_3 = new Record();
    public final List<int[]> reports = new ArrayList<>();
    private final String url;

    public h(String url) {
        this.url = url;
    }

    public String b() {
        return url;
    }

    public static void access$5300(h task, int status, int done, int total) {
        task.reports.add(new int[]{status, done, total});
    }

    /** The downloaded size last saved, so a download can go on where it stopped. */
    public static class Record {
        private int size;

        public int b() {
            return size;
        }

        public void a(String url, int size, String taskId) {
            this.size = size;
        }
    }
}
