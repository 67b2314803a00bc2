// Stand-in for the JMessage IM SDK (cn.jpush.im, not served by any registry here): an image
// message's content. JSON keys "local_path" (the original, once local) and "localThumbnailPath".
package cn.jpush.im.android.api.content;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.annotations.SerializedName;

import java.io.File;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;

public class ImageContent extends MessageContent {

    @SerializedName("local_path")
    private String localPath;
    private String localThumbnailPath;
    // Where the service holds the original of a received image until it is downloaded.
    private transient String originPath;

    /**
     * An image sent from this device: the file is both the original and the thumbnail.
     */
    public ImageContent(File image) {
        this.localPath = image.getPath();
        this.localThumbnailPath = image.getPath();
    }

    /**
     * An image received: only its thumbnail is local; the original comes with downloadOriginImage.
     */
    public ImageContent(File thumbnail, File origin) {
        this.localThumbnailPath = thumbnail.getPath();
        this.originPath = origin.getPath();
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getLocalThumbnailPath() {
        return localThumbnailPath;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }

    /**
     * Makes the original local and answers on the main thread: 0 with the file, or an error code
     * with no file when the service holds no original.
     */
    public void downloadOriginImage(Message message, final DownloadCompletionCallback callback) {
        File file = null;
        if (localPath != null) {
            file = new File(localPath);
        } else if (originPath != null && new File(originPath).isFile()) {
            localPath = originPath;
            file = new File(localPath);
        }
        final File result = file;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    callback.onComplete(0, "download completed", result);
                } else {
                    callback.onComplete(871311, "file not found", null);
                }
            }
        });
    }
}
