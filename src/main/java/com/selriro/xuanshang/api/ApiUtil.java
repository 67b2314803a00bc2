package com.selriro.xuanshang.api;

/**
 * @describe 接口地址
 */

public class ApiUtil {

    //指向其他服务器的系统属性，如 -Dxuanshang.api=http://127.0.0.1:8080/service/
    public static final String BASE_API_PROPERTY = "xuanshang.api";

    /**
     * The product address, unless the system property names another base URL.
     */
    public static String getBaseApi() {
        String base = System.getProperty(BASE_API_PROPERTY);
        if (base == null || base.trim().isEmpty()) {
            return ApiConstant.BASE_API_PRODUCT;
        }
        base = base.trim();
        //接口路径直接拼在后面，补上结尾的 /
        return base.endsWith("/") ? base : base + "/";
    }
}
