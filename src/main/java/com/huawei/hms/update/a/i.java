/*
 * Writes bytes through b while keeping a running count of them, which starts from c.e_3.b() rather
 * than zero. The running count is reported to the owner at most about once a second.
 */
package com.huawei.hms.update.a;

import java.io.File;
import java.io.IOException;

class i extends b {

    final h c;

    final int a;

    final String b;

    private long d = 0;

    private int e;

    i(h owner, File file, int mode, int totalSize, String taskId) throws IOException {
        super(file, mode);
        this.c = owner;
        this.a = totalSize;
        this.b = taskId;
        this.e = c.e_3.b();
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        super.write(buffer, offset, length);
        e += length;
        // Beyond 200 MiB (209,715,200 bytes), writes still reach the file but progress is no
        // longer reported.
        if (e <= 200 * 1024 * 1024) {
            // report progress at most once per second, and once more when complete
            long currentTime = System.currentTimeMillis();
            // d starts at 0, so the first write always reports.
            if (Math.abs(currentTime - d) > 1000) {
                d = currentTime;
                a(e);
            }
            if (e == a) {
                a(e);
            }
        }
    }

    /**
     * Passes the count and task id to c.e_3.a, then 2100, the count and the total to
     * h.access$5300.
     */
    private void a(int downloadedSize) {
        c.e_3.a(c.b(), downloadedSize, b);
        h.access$5300(c, 2100, downloadedSize, a);
    }

}
