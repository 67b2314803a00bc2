package com.selriro.xuanshang.entity;

/**
 * The envelope of every answer: {code, msg, data}. code SUCCESS_CODE means success; 401 means the
 * token is missing or stale. data is null when the answer carries none.
 */
public class HttpEntity<T> {

    public static final int SUCCESS_CODE = 200;
    // Set by setErrorMsg for failures found on this side (network, parsing).
    public static final int FAIL_CODE = -1;

    int code;
    String msg;
    T data;

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public void setErrorMsg(String msg) {
        this.msg = msg;
        this.code = FAIL_CODE;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
