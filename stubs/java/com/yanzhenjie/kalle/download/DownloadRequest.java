// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle, not served by any registry here):
// the builder that Kalle.Download.get returns; it saves the response body to a file.
package com.yanzhenjie.kalle.download;

import com.yanzhenjie.kalle.Canceller;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.Task;
import com.yanzhenjie.kalle.Url;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest {

    private final String url;
    private SSLSocketFactory sslSocketFactory;
    private Object tag;
    private String directory;
    private String fileName;
    private Download.ProgressBar progressBar;

    public DownloadRequest(String url) {
        this.url = url;
    }

    /**
     * Null keeps the client's own.
     */
    public DownloadRequest sslSocketFactory(SSLSocketFactory factory) {
        this.sslSocketFactory = factory;
        return this;
    }

    public DownloadRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * The folder to save into; made when missing.
     */
    public DownloadRequest directory(String directory) {
        this.directory = directory;
        return this;
    }

    /**
     * The saved file's name; the URL's last path segment when not set.
     */
    public DownloadRequest fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public DownloadRequest onProgress(Download.ProgressBar progressBar) {
        this.progressBar = progressBar;
        return this;
    }

    /**
     * Starts the download on OkHttp's worker thread; the callback and the progress bar are
     * called on the main thread.
     */
    public Canceller perform(final Callback callback) {
        final Task task = new Task(tag);
        Kalle.postMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });

        Request.Builder request;
        try {
            Kalle.checkNetwork();
            request = new Request.Builder().url(Url.newBuilder(url).build().toHttpUrl()).get();
        } catch (IOException e) {
            deliver(task, callback, null, e);
            return task;
        }

        Call call = Kalle.newCall(request, sslSocketFactory);
        task.start(call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                task.finish();
                deliver(task, callback, null, Kalle.translate(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = null;
                try {
                    if (!response.isSuccessful()) {
                        // A failed status gives a plain IOException here, whereas Kalle reports it
                        // as its DownloadError carrying the status code and headers.
                        throw new IOException("Download failed, the server answered " + response.code());
                    }
                    file = target(call);
                    save(task, response.body(), file);
                    task.finish();
                    deliver(task, callback, file.getAbsolutePath(), null);
                } catch (IOException e) {
                    if (file != null) {
                        file.delete();
                    }
                    task.finish();
                    deliver(task, callback, null, Kalle.translate(call, e));
                } finally {
                    response.close();
                }
            }
        });
        return task;
    }

    private File target(Call call) throws IOException {
        File dir = new File(directory);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Can not make the directory " + directory);
        }
        String name = fileName;
        if (name == null || name.isEmpty()) {
            java.util.List<String> segments = call.request().url().pathSegments();
            name = segments.get(segments.size() - 1);
        }
        return new File(dir, name);
    }

    // 写入文件，按百分比回调进度
    private void save(Task task, ResponseBody body, File file) throws IOException {
        if (body == null) {
            throw new IOException("The response has no body.");
        }
        final long total = body.contentLength();
        long start = System.currentTimeMillis();
        long count = 0;
        int lastProgress = -1;
        byte[] buffer = new byte[8192];
        InputStream in = body.byteStream();
        // The file is always written from the first byte and an existing one is overwritten,
        // whereas Kalle's default download policy resumes a partial file with a Range request.
        OutputStream out = new FileOutputStream(file);
        try {
            int len;
            while ((len = in.read(buffer)) != -1) {
                if (task.isCancelled()) {
                    throw new IOException("Canceled");
                }
                out.write(buffer, 0, len);
                count += len;
                if (total > 0) {
                    int progress = (int) (count * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        postProgress(progress, count, speed(count, start));
                    }
                }
            }
            out.flush();
        } finally {
            out.close();
        }
        if (total <= 0) {
            // 长度未知时写完报一次
            postProgress(100, count, speed(count, start));
        }
    }

    // 每秒字节数
    private static long speed(long count, long start) {
        return count * 1000 / Math.max(1, System.currentTimeMillis() - start);
    }

    private void postProgress(final int progress, final long byteCount, final long speed) {
        if (progressBar == null) {
            return;
        }
        final Download.ProgressBar bar = progressBar;
        Kalle.postMain(new Runnable() {
            @Override
            public void run() {
                bar.onProgress(progress, byteCount, speed);
            }
        });
    }

    // 取消的下载只收到 onCancel
    private static void deliver(final Task task, final Callback callback, final String path,
                                final Exception e) {
        Kalle.postMain(new Runnable() {
            @Override
            public void run() {
                if (task.isCancelled()) {
                    callback.onCancel();
                } else if (e != null) {
                    callback.onException(e);
                } else {
                    callback.onFinish(path);
                }
                callback.onEnd();
            }
        });
    }
}
