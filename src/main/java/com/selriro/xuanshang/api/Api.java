/*
 * Sends the app's HTTP calls through Kalle and hands every reply to an ApiCallback. initConfig has
 * to run before any request: it creates the shared Gson, caches device and version strings and
 * installs Kalle's global settings. Endpoint methods join ApiUtil's base URL with an ApiConstant
 * path and pass the caller's map to the six-argument sendRequest. That method copies the map,
 * sorts keys for GET, signs the key=value& text plus the signing key with MD5, and adds token and
 * device headers. upFile, adShow and download build their requests themselves.
 */
package com.selriro.xuanshang.api;

import android.content.Context;

import com.google.gson.Gson;
import com.selriro.xuanshang.base.BaseApplication;
import com.selriro.xuanshang.entity.AdShow;
import com.selriro.xuanshang.entity.BillData;
import com.selriro.xuanshang.entity.CashLogData;
import com.selriro.xuanshang.entity.CircleData;
import com.selriro.xuanshang.entity.CodeData;
import com.selriro.xuanshang.entity.EarnData;
import com.selriro.xuanshang.entity.LogData;
import com.selriro.xuanshang.entity.TeamGroup;
import com.selriro.xuanshang.entity.User;
import com.selriro.xuanshang.entity.UserInfo;
import com.selriro.xuanshang.entity.Version;
import com.selriro.xuanshang.utils.AdShowUtil;
import com.selriro.xuanshang.utils.FileUtil;
import com.selriro.xuanshang.utils.Logger;
import com.selriro.xuanshang.utils.MD5Util;
import com.selriro.xuanshang.utils.SystemUtil;
import com.selriro.xuanshang.utils.UserUtils;
import com.yanzhenjie.kalle.Canceller;
import com.yanzhenjie.kalle.FormBody;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.KalleConfig;
import com.yanzhenjie.kalle.OkHttpConnectFactory;
import com.yanzhenjie.kalle.Params;
import com.yanzhenjie.kalle.RequestMethod;
import com.yanzhenjie.kalle.Url;
import com.yanzhenjie.kalle.connect.BroadcastNetwork;
import com.yanzhenjie.kalle.download.Callback;
import com.yanzhenjie.kalle.download.Download;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * @describe 请求
 */

public class Api {


    //链接连接超时时间
    private final static int CONNECTION_TIMEOUT = 20;
    //读取超时时间
    private final static int READ_TIMEOUT = 200;
    /**
     * Shared converter created in initConfig; the POST branch of sendRequest logs through it, so
     * initConfig must have run before any POST goes out.
     */
    private static Gson gson;

    //签名密钥
    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * 渠道号
     */
    private static  String UM_CHANNEL;

    /**
     * 手机型号，系统版本
     */
    private static  String DEVICE_DATA;
    /**
     * app版本号
     */
    private static  String APP_VERSION;

    /**
     * Caches device data, app version name and channel into static fields, then replaces Kalle's
     * global configuration with OkHttp, a 20 s connect and 200 s read timeout, the logging
     * interceptor and JsonConverter.
     */
    public static void initConfig(Context context){
        gson = new Gson();

        DEVICE_DATA = SystemUtil.getDeviceData();
        APP_VERSION = SystemUtil.getAppVersionName();
        UM_CHANNEL = SystemUtil.getUMengChannel(context);

        // BaseApplication's instance, not the passed context, backs both the network check and the
        // JSON converter.
        Kalle.setConfig(KalleConfig.newBuilder()
                        //使用okhttp
                        .connectFactory(OkHttpConnectFactory.newBuilder().build())
                        //连接超时
                        .connectionTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                        //读取超时
                        .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                        //可以判断网络的组件，不设置将不判断
                        .network(new BroadcastNetwork(BaseApplication.getInstance()))
                        //日志打印
                        .addInterceptor(new LoggerInterceptor("log_tag_http",false))
                        //解析
                        .converter(new JsonConverter(BaseApplication.getInstance()))
                        .build());

    }

    /**
     * Without parameters the map is empty, so the signed text is just key= followed by the signing
     * key.
     */
    private static void sendRequest(Context context, boolean isShowLoading, RequestMethod method, String url, ApiCallback callback){
        sendRequest(context,isShowLoading,method,url,null,callback);
    }

    private static void sendRequest(Context context,boolean isShowLoading,String url, ApiCallback callback){
        sendRequest(context,isShowLoading,RequestMethod.POST,url,null,callback);
    }

    /**
     * Shorthand for a POST carrying the caller's map; the map's own iteration order then decides
     * the signed text.
     */
    private static void sendRequest(Context context,boolean isShowLoading,String url,HashMap<String,Object> params,ApiCallback callback){
        sendRequest(context,isShowLoading, RequestMethod.POST,url,params,callback);
    }


    /**
     * Copies the caller's map into a fresh LinkedHashMap, so the later sorting and removal of
     * params never alter the caller's map. Entries are copied only for POST and GET, so other
     * methods and a null map both yield an empty map.
     */
    private static LinkedHashMap<String , Object> addCommParams(RequestMethod method, HashMap<String,Object> params){

        LinkedHashMap<String , Object> parameters = new LinkedHashMap<>();

        if(null!=params){
            if(method == RequestMethod.POST){
                parameters.putAll(params);
            }else if(method == RequestMethod.GET){
                parameters.putAll(params);
            }
        }

        //GET请求参数按key排序
        if(method == RequestMethod.GET){
            // GET keys are sorted so the signed text has a fixed order; POST keeps the copied
            // HashMap's iteration order, which is hash order rather than insertion order.
            parameters = sortParams(parameters);
        }


        return parameters;
    }

    //GET形式请求
    private static Params buildParamsGET(LinkedHashMap<String,Object> params){
        // Adds each non-null value by its toString form as a query pair; nulls are dropped, just
        // as getUrlParams skips them when building the signed text.
        Params.Builder builder = Params.newBuilder();
        for(Map.Entry<String,Object> entry : params.entrySet()){
            Object value = entry.getValue();

            if(null!=value){
                builder.add(entry.getKey(),value.toString());
            }
        }
        return builder.build();
    }

    private static FormBody buildFormBody(LinkedHashMap<String ,Object> params){
        FormBody.Builder builder = FormBody.newBuilder();

        for(Map.Entry<String,Object> entry : params.entrySet()){
            Object value = entry.getValue();
            if(null!=value)
                builder.param(entry.getKey(),value.toString());
        }
        return builder.build();
    }
    /**
     * Sorts entries by key with String.compareTo, which is case-sensitive, so "B" comes before
     * "a". For example {page=1, id=7} becomes {id=7, page=1}. The same map instance is refilled
     * and returned.
     */
    private static LinkedHashMap<String ,Object> sortParams(LinkedHashMap<String ,Object> params){
        List<Map.Entry<String,Object>> listEntry = new ArrayList<>(params.entrySet());

        Collections.sort(listEntry,(e1,e2)->(e1.getKey()).compareTo(e2.getKey()));

        // A LinkedHashMap keeps insertion order, so clearing it and reinserting the sorted entries
        // is what reorders it.
        params.clear();
        for(int i = 0; i <listEntry.size(); i++){
            Map.Entry<String, Object> item = listEntry.get(i);
            params.put(item.getKey(), item.getValue());
        }

        return params;
    }



    /**
     * Configures the callback, builds the parameter map and signature, then sends a GET with a
     * query string or any other method with a JSON body.
     */
    private static void sendRequest(Context context, boolean isShowLoading, RequestMethod method, String url, HashMap<String,Object> params, ApiCallback callback){

        // setContext must come first, because setShowLoading checks the context before it shows
        // the dialog at send time.
        callback.setContext(context);
        callback.setShowLoading(isShowLoading);

        LinkedHashMap<String,Object> paramsCommon = addCommParams(method, params);

        // The signed text is every non-null pair as key=value& followed by key= and the signing
        // key. For example, GET {page=1, id=7} signs "id=7&page=1&key=" plus the key.
        String urlParams = getUrlParams(paramsCommon) + "key=" + SIGN_KEY;
        Logger.d("log_tag_http",getUrlParams(paramsCommon));

        // The MD5 of that text travels as the sign header; its exact format comes from MD5Util.
        String sign = MD5Util.md5(urlParams);

        // When not logged in, the token header is sent as an empty string rather than omitted.
        String token = "";

        if(UserUtils.isLogin()){
            token = UserUtils.getUser().getToken();
        }



        switch (method){

            // The entry keyed params is removed only after the signature was computed, so it is
            // absent from the query but was part of the signed text.
            case GET:
                //去掉params参数
                paramsCommon.remove("params");

                Url mUrl = Url.newBuilder(url)
                        .addQuery(buildParamsGET(paramsCommon))
                        .build();

                // Headers carry the token, signature, app version name, Android release and device
                // model, and the context serves as the request tag.
                Kalle.get(mUrl)
                        .addHeader("token",token)
                        .addHeader("sign",sign)
                        .addHeader("version", AdShowUtil.getVerName(context)) //版本
                        .addHeader("sys_vesion", android.os.Build.VERSION.RELEASE) //系统版本
                        .addHeader("model", android.os.Build.MODEL) //型号
                        .tag(context)
                        .perform(callback);
                break;
            // Every method other than GET sends the same map as a JSON body. The shared gson only
            // logs it, and a new default Gson encodes it; both have default settings, so the two
            // outputs agree.
            default:
                Logger.printJson("log_tag_http",gson.toJson(paramsCommon));
                JsonBody body = new JsonBody(new Gson().toJson(paramsCommon));
                Kalle.post(url)
                        .tag(context)
                        .body(body)
                        .addHeader("sign",sign)
                        .addHeader("token",token)
                        .addHeader("sys_vesion", android.os.Build.VERSION.RELEASE) //系统版本
                        .addHeader("version", AdShowUtil.getVerName(context)) //版本

                        .addHeader("sys_vesion", android.os.Build.VERSION.RELEASE) //系统版本
                        .addHeader("model", android.os.Build.MODEL) //型号
                        .perform(callback);

                break;
        }

    }

    /**
     * Appends key=value& for each non-null value in the map's current order. The trailing & is
     * what lets the caller append key= directly, and an empty map yields an empty string.
     */
    private static String getUrlParams(LinkedHashMap<String ,Object> params){
        StringBuilder sb = new StringBuilder();
        for (Map.Entry entry : params.entrySet()){
            Object value = entry.getValue();
            if(null!=value)
                sb.append(entry.getKey() + "=" + value + "&");
        }
        return sb.toString();
    }


    //-----------------------------------------------------下载 ， 上传 --------------------------


    /**
     * 下载apk到应用目录，先清空旧文件
     */
    public static Canceller download(Context context,String url, String fileName, Download.ProgressBar progressBar, Callback callback){

        // The target is <storage root>/BaiFenZhiLiu/apk. The download starts only if
        // FileUtil.initDirectory returns true; otherwise null is returned, so callers must handle
        // a null Canceller.
        String apkPath = FileUtil.getRootPath().getAbsolutePath() + File.separator + "BaiFenZhiLiu" + File.separator + "apk";
        if(FileUtil.initDirectory(apkPath)){
            // Every existing file in the folder is deleted before the download starts.
            FileUtil.delAllFile(apkPath);
            // Progress goes to progressBar and the outcome to callback; the returned Canceller can
            // abort the transfer.
            return Kalle.Download.get(url)
                    .sslSocketFactory(null)
                    .tag(context)
                    .directory(apkPath)
                    .fileName(fileName)
                    .onProgress(progressBar)
                    .perform(callback);
        }

        return null;

    }


    //获取验证码
    public static void getCode(Context context, HashMap<String ,Object> map,ApiCallback<CodeData> callback){
        // The wrappers differ mainly in the loading flag. true shows a dialog, used by getCode,
        // Login, register, logout, findPass, getUserInfo, setUserInfo, addCircle, applyCash, auth
        // and authStatus. false is used by the team, ranking, log, bill, circle-list, ad-tracking
        // and version calls.
        sendRequest(context,true, RequestMethod.POST, ApiUtil.getBaseApi() + ApiConstant.GET_CODE,map,callback);
    }
    //登录
    public static void Login(Context context, HashMap<String ,Object> map,ApiCallback<User> callback){
        sendRequest(context,true, RequestMethod.POST, ApiUtil.getBaseApi() + ApiConstant.LOGIN,map,callback);
    }
    //注册
    public static void register(Context context, HashMap<String ,Object> map,ApiCallback<String> callback){
        sendRequest(context,true, RequestMethod.POST, ApiUtil.getBaseApi() + ApiConstant.register,map,callback);
    }


    /**
     * type 0 selects LOGOUT and any other value SHOP_LOGOUT. This is the only wrapper sent as GET,
     * so its keys are sorted, signed and placed in the query.
     */
    public static void logout(Context context, HashMap<String, Object> map,int type, ApiCallback<User> callback){
        String mPath = "";
        if(type==0){
            mPath = ApiConstant.LOGOUT;
        }else {
            mPath = ApiConstant.SHOP_LOGOUT;
        }
        sendRequest(context,true, RequestMethod.GET, ApiUtil.getBaseApi() + mPath,map,callback);
    }


    /**
     * 上传图片
     */
    public static void upFile(Context context, File file, ApiCallback<String> callback){

        // Only key= plus the signing key is signed here; the uploaded file takes no part in the
        // signature.
        String urlParams = "key=" + SIGN_KEY;

        String sign = MD5Util.md5(urlParams);

        FormBody body = FormBody.newBuilder()
                .file("file",file)
                .build();

        // Unlike sendRequest, no isLogin check precedes reading the token from
        // UserUtils.getUser().
        Kalle.post(ApiUtil.getBaseApi() + ApiConstant.UP_IMG)
                .tag(context)
                .body(body)
                .addHeader("sign",sign)
                .addHeader("token",UserUtils.getUser().getToken())
                .addHeader("version", AdShowUtil.getVerName(context)) //版本
                .addHeader("sys_vesion", android.os.Build.VERSION.RELEASE) //系统版本
                .addHeader("model", android.os.Build.MODEL) //型号
                .perform(callback);
    }



     //找回密码
     public static void findPass(Context context, HashMap<String ,Object> map,ApiCallback<String> callback){
         sendRequest(context,true, RequestMethod.POST, ApiUtil.getBaseApi() + ApiConstant.FIND_PASS,map,callback);
     }


    /**
     * 个人信息
     */
    public static void getUserInfo(Context context, HashMap<String, Object> map, ApiCallback<UserInfo> callback){
        sendRequest(context,true, RequestMethod.POST, ApiUtil.getBaseApi() + ApiConstant.USER_INFO,map,callback);
    }

    /**
     * 更新用户信息
     */
    public static void setUserInfo(Context context, HashMap<String, Object> map, ApiCallback<UserInfo> callback){
        sendRequest(context,true, RequestMethod.POST, ApiUtil.getBaseApi() + ApiConstant.SET_USERINFO,map,callback);
    }


    //获取团队列表
    public static void myTeam(Context context, HashMap<String, Object> map, ApiCallback<TeamGroup> callback){
        sendRequest(context,false, RequestMethod.POST, ApiUtil.getBaseApi() + ApiConstant.TEAM_LIST,map,callback);
    }
    //收入排行
    public static void earnRank(Context context, HashMap<String, Object> map, ApiCallback<EarnData> callback){
        sendRequest(context,false, RequestMethod.POST, ApiUtil.getBaseApi() + ApiConstant.EARN_RANK,map,callback);
    }
    //邀请排行
    public static void inviteRank(Context context, HashMap<String, Object> map, ApiCallback<EarnData> callback){
        sendRequest(context,false, RequestMethod.POST, ApiUtil.getBaseApi() + ApiConstant.INVITE_RANK,map,callback);
    }

    //广告展示
    public static void adShow(Context context, ArrayList<AdShow> list, ApiCallback<String> callback){

        // Bypasses sendRequest, whose parameters must be a map. The list goes out as a JSON array
        // body.
        JsonBody body = new JsonBody(new Gson().toJson(list));

        String token = "";

        if(UserUtils.isLogin()){
            token = UserUtils.getUser().getToken();
        }
        // The signed text is the JSON array text, then "&key=", then the signing key. For example,
        // "[...]&key=" is followed by the key before hashing.
        String url = new Gson().toJson(list) + "&";

        String urlParams = url + "key=" + SIGN_KEY;
        Logger.d("log_tag_http",url);

        String sign = MD5Util.md5(urlParams);

        // Headers match sendRequest's POST branch, including an empty token when logged out.
        Kalle.post(ApiUtil.getBaseApi() + ApiConstant.AD_SHOW)
                .tag(context)
                .body(body)
                .addHeader("token",token)
                .addHeader("sign",sign)
                .addHeader("version", AdShowUtil.getVerName(context)) //版本
                .addHeader("sys_vesion", android.os.Build.VERSION.RELEASE) //系统版本
                .addHeader("model", android.os.Build.MODEL) //型号
                .perform(callback);
    }


    //点击
    public static void adClick(Context context, HashMap<String, Object> map, ApiCallback<String> callback){
        sendRequest(context,false, RequestMethod.POST, ApiUtil.getBaseApi() + ApiConstant.AD_CLICK,map,callback);
    }


    //安装成功
    public static void apkInstall(Context context, HashMap<String, Object> map, ApiCallback<String> callback){
        sendRequest(context,false, RequestMethod.POST, ApiUtil.getBaseApi() + ApiConstant.APK_INSTALL,map,callback);
    }


    //启动成功
    public static void apkStart(Context context, HashMap<String, Object> map, ApiCallback<String> callback){
        sendRequest(context,false, RequestMethod.POST, ApiUtil.getBaseApi() + ApiConstant.APP_START,map,callback);
    }

    //收益记录
    public static void earnLog(Context context, HashMap<String, Object> map, ApiCallback<LogData> callback){
        sendRequest(context,false, RequestMethod.POST, ApiUtil.getBaseApi() + ApiConstant.EARN_LOG,map,callback);
    }


    //发表信息
    public static void addCircle(Context context, HashMap<String, Object> map, ApiCallback<String> callback){
        sendRequest(context,true, RequestMethod.POST, ApiUtil.getBaseApi() + ApiConstant.ADD_CIRCLE,map,callback);
    }


    //朋友圈列表
    public static void circleList(Context context, HashMap<String, Object> map, ApiCallback<CircleData> callback){
        sendRequest(context,false, RequestMethod.POST, ApiUtil.getBaseApi() + ApiConstant.CIRCLE_LIST,map,callback);
    }


    //收益账单模块（明细）
    public static void bill(Context context, HashMap<String, Object> map, ApiCallback<BillData> callback){
        sendRequest(context,false, RequestMethod.POST, ApiUtil.getBaseApi() + ApiConstant.BILL,map,callback);
    }


    //申请提现
    public static void applyCash(Context context, HashMap<String, Object> map, ApiCallback<String> callback){
        sendRequest(context,true, RequestMethod.POST, ApiUtil.getBaseApi() + ApiConstant.APPLY_CASH,map,callback);
    }


    //实名认证
    public static void auth(Context context, HashMap<String, Object> map, ApiCallback<String> callback){
        sendRequest(context,true, RequestMethod.POST, ApiUtil.getBaseApi() + ApiConstant.AUTH,map,callback);
    }


    //查询是否认证
    public static void authStatus(Context context, HashMap<String, Object> map, ApiCallback<Boolean> callback){
        sendRequest(context,true, RequestMethod.POST, ApiUtil.getBaseApi() + ApiConstant.AUTH_STATUS,map,callback);
    }


    //提现记录
    public static void cashLog(Context context, HashMap<String, Object> map, ApiCallback<CashLogData> callback){
        sendRequest(context,false, RequestMethod.POST, ApiUtil.getBaseApi() + ApiConstant.CASH_LOG,map,callback);
    }



    //检测版本更新
    public static void upVersion(Context context, HashMap<String, Object> map, ApiCallback<Version> callback){
        sendRequest(context,false, RequestMethod.POST, ApiUtil.getBaseApi() + ApiConstant.UP_VERSION,map,callback);
    }

}
