// Stand-in for the HMS update SDK's download file output (com.huawei.hms.update.a.b; the HMS
// update service can't be had here): writes to the file for real; mode Context.MODE_APPEND
// appends, any other mode starts the file anew.
package com.huawei.hms.update.a;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class b extends FileOutputStream {
    public b(File file, int mode) throws IOException {
        super(file, (mode & Context.MODE_APPEND) != 0);
    }
}
