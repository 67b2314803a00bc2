// Stand-in for the JMessage IM SDK (cn.jpush.im, not served by any registry here): the answer of a
// file download, code 0 with the local file.
package cn.jpush.im.android.api.callback;

import java.io.File;

public abstract class DownloadCompletionCallback {

    public abstract void onComplete(int responseCode, String responseMessage, File file);
}
