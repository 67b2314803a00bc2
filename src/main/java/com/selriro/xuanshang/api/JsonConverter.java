package com.selriro.xuanshang.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.selriro.xuanshang.R;
import com.yanzhenjie.kalle.simple.Converter;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.lang.reflect.Type;

import okhttp3.Headers;

/**
 * @describe 解析返回的 JSON 为 HttpEntity
 * A JSON object becomes the succeed entity whatever the HTTP status (a 401 answer keeps the code
 * in its body); anything else becomes a failed entity with the status code and a message.
 */

public class JsonConverter implements Converter {

    private final Context context;
    private final Gson gson = new Gson();

    public JsonConverter(Context context) {
        this.context = context;
    }

    @Override
    public <S, F> SimpleResponse<S, F> convert(Type succeed, Type failed, int code, Headers headers, String body) throws Exception {
        SimpleResponse.Builder<S, F> builder = SimpleResponse.<S, F>newBuilder().code(code);

        JsonElement json = null;
        try {
            json = gson.fromJson(body, JsonElement.class);
        } catch (JsonParseException e) {
            // 不是 JSON
        }

        if (json != null && json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            //非 2xx 且没有 code 时用 HTTP 状态码
            if ((code < 200 || code >= 300) && !object.has("code")) {
                object.addProperty("code", code);
            }
            S entity = gson.fromJson(object, succeed);
            return builder.succeed(entity).build();
        }

        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("msg", context.getString(R.string.http_exception_parse, code));
        F entity = gson.fromJson(error, failed);
        return builder.failed(entity).build();
    }
}
