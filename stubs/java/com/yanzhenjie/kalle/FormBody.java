// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle, not served by any registry here):
// a form body, url-encoded, or multipart when it holds files.
package com.yanzhenjie.kalle;

import java.io.File;
import java.net.URLConnection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class FormBody implements RequestBody {

    private final List<Map.Entry<String, String>> params;
    private final List<Map.Entry<String, File>> files;

    private FormBody(Builder builder) {
        this.params = new ArrayList<>(builder.params);
        this.files = new ArrayList<>(builder.files);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public okhttp3.RequestBody toOkHttp() {
        if (files.isEmpty()) {
            okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();
            for (Map.Entry<String, String> entry : params) {
                builder.add(entry.getKey(), entry.getValue());
            }
            return builder.build();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, File> entry : files) {
            File file = entry.getValue();
            builder.addFormDataPart(entry.getKey(), file.getName(),
                    okhttp3.RequestBody.create(contentType(file), file));
        }
        return builder.build();
    }

    // 按文件名猜类型，猜不到按二进制流
    private static MediaType contentType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return MediaType.parse(type == null ? "application/octet-stream" : type);
    }

    public static class Builder {

        private final List<Map.Entry<String, String>> params = new ArrayList<>();
        private final List<Map.Entry<String, File>> files = new ArrayList<>();

        private Builder() {
        }

        public Builder param(String key, String value) {
            params.add(new AbstractMap.SimpleImmutableEntry<>(key, value));
            return this;
        }

        public Builder file(String key, File file) {
            files.add(new AbstractMap.SimpleImmutableEntry<>(key, file));
            return this;
        }

        public FormBody build() {
            return new FormBody(this);
        }
    }
}
