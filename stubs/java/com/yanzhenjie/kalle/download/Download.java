// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle, not served by any registry here):
// the download side's nested types.
package com.yanzhenjie.kalle.download;

public interface Download {

    /**
     * Called on the main thread as the file is written.
     */
    interface ProgressBar {

        /**
         * @param progress  0 to 100; 0 while the length is unknown
         * @param byteCount bytes written so far
         * @param speed     bytes per second since the start
         */
        void onProgress(int progress, long byteCount, long speed);
    }
}
