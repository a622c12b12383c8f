/*
 * Wraps another input stream and reports read progress to an OSS progress callback, passing null
 * as the request. Progress is counted in the single-byte read, which the bulk reads inherited from
 * InputStream call byte by byte. Close is forwarded to the wrapped stream.
 */
package com.project.fanthful.utils.uploadpic;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

import java.io.IOException;
import java.io.InputStream;

public class ProgressInputStream extends InputStream {

    private InputStream stream;
    private long currentSize = 0;
    private long totalSize;
    private long step = 1;
    private OSSProgressCallback progressCallback;
    public ProgressInputStream(InputStream stream, OSSProgressCallback progressCallback, long totalSize) {
        this.stream = stream;
        this.progressCallback = progressCallback;
        this.totalSize = totalSize;
        // Spaces callbacks at one percent of the total, so 250 bytes gives step 2; totals of 100
        // or less keep step 1, so every byte is reported.
        if(totalSize > 100){
            step = totalSize / 100;
        }
    }


    @Override
    public int read() throws IOException {
        // Counts one byte per call and fires at each multiple of step or when the count reaches
        // totalSize, so with step 2 and total 250 it reports at 2, 4, ..., 250.
        int result = stream.read();
        currentSize++;
        if (currentSize % step == 0 || currentSize == totalSize) {
            progressCallback.onProgress(null, currentSize, totalSize);
        }
        return result;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
