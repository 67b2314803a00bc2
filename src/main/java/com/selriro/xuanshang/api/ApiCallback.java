/*
 * Base callback that turns Kalle replies into a typed model or a failure for its subclass. Api
 * calls setContext and then setShowLoading before sending, so the progress dialog can show at
 * once. onResponse treats a missing or unsuccessful HttpEntity as failure: it handles 401 by
 * logging out and opening the login route, then calls onFail and shows a toast. On success it
 * re-parses the data into T. onException maps transport errors to messages and feeds a failed
 * response back into onResponse, which also closes the dialog.
 */
package com.selriro.xuanshang.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.move.commen.ARouteConfig;
import com.selriro.xuanshang.Event.LogoutEvent;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.entity.HttpEntity;
import com.selriro.xuanshang.ui.dialog.ProgressDialog;
import com.selriro.xuanshang.ui.mvp.MVPBaseActivity;
import com.selriro.xuanshang.utils.DialogUtil;
import com.selriro.xuanshang.utils.Logger;
import com.selriro.xuanshang.utils.ToastUtil;
import com.selriro.xuanshang.utils.UserUtils;
import com.yanzhenjie.kalle.exception.ConnectTimeoutError;
import com.yanzhenjie.kalle.exception.HostError;
import com.yanzhenjie.kalle.exception.NetworkError;
import com.yanzhenjie.kalle.exception.ReadTimeoutError;
import com.yanzhenjie.kalle.exception.URLError;
import com.yanzhenjie.kalle.exception.WriteException;
import com.yanzhenjie.kalle.simple.Callback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 数据解析返回成功后直接将model返回
 */

public abstract class ApiCallback<T> extends Callback<HttpEntity<T>,HttpEntity> {

    /**
     * Created by the two-argument constructor or lazily in setShowLoading; dismissed in onResponse
     * or onCancel.
     */
    private ProgressDialog loadingDialog;

    private Context context;
    private boolean isShowLoading;

    /**
     * One static Gson shared by all callbacks for re-parsing data into T.
     */
    private static Gson gson = new Gson();

    public ApiCallback() {

    }

    /**
     * Builds the dialog up front when loading is wanted; sendRequest later sets the context and
     * flag again.
     */
    public ApiCallback(Context context, boolean isShowLoading) {
        this.context = context;
        this.isShowLoading = isShowLoading;
        if(isShowLoading){
            loadingDialog = DialogUtil.getProgressDialog(context);
        }
    }


    @Override
    public Type getSucceed() {
        return HttpEntity.class;
    }

    @Override
    public Type getFailed() {
        return HttpEntity.class;
    }

    @Override
    public void onStart() {

        // Shows the dialog only for an Activity that is not finishing; setShowLoading may already
        // have shown it, hence the isShowing check.
        if(null != context && context instanceof Activity && !((Activity) context).isFinishing() && isShowLoading){
            if(null!= loadingDialog && !loadingDialog.isShowing()){
                loadingDialog.show();
            }
        }

    }

    @Override
    public void onCancel() {
        // A cancelled request gets no response, so its loading dialog is closed here.
        if(null != loadingDialog && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onEnd() {

    }

    @Override
    public void onResponse(SimpleResponse<HttpEntity<T>, HttpEntity> response) {

        T model = null;
        // Failure means no success body or isSuccess() false. The entity then comes from succeed()
        // when present, else from failed().
        if(null == response || null == response.succeed() || !response.succeed().isSuccess()){
            HttpEntity entity = response.succeed();
            if(null == entity){
                entity = response.failed();
            }
            String msg = entity.getMsg();
            int code = entity.getCode();


            //401 重新登录
            if(code == 401){
                // On 401 the stored login is cleared, a LogoutEvent is posted on EventBus and the
                // login route is opened; onFail still runs afterward.
                UserUtils.Logout();
                EventBus.getDefault().post(new LogoutEvent());
                ARouter.getInstance().build(ARouteConfig.getLogin()).navigation();
            }




            // An empty msg falls back to the generic network-error toast.
            onFail(code,msg);
            if(!TextUtils.isEmpty(msg)){
                ToastUtil.showCenter(msg);
            }else{
                ToastUtil.showCenter(R.string.tip_net_error);
            }

            Logger.e("log_tag_http","请求失败 --- 原因 ： 服务器返回msg ： " + msg);
        }else{
            HttpEntity<T> entity = response.succeed();

            if(null != entity){
                try{
                    // The converter only knows the raw HttpEntity class from getSucceed, so data
                    // is serialized back to JSON and parsed with T. Any exception here, including
                    // one from getType, leaves model null, and onSuccess still runs.
                    String gsonString = gson.toJson(entity.getData());
                    model = gson.fromJson(gsonString,getType());
                }catch(Exception e){
                    Logger.d("log_tag_http","数据解析异常 ：" + e.getMessage());

                }
            }
            onSuccess(model,entity);

        }

        // The dialog is dismissed only when the loading flag is set.
        if(isShowLoading){
            if(null != loadingDialog && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }

    }

    @Override
    public void onException(Exception e) {
        // Without a context the message stays the fixed server-error text; with one, each Kalle
        // error type selects its own string resource.
        String errorMsg = "服务器异常";
        HttpEntity entity = new HttpEntity();
        if(null!=context){
            if(e instanceof NetworkError){
                errorMsg = context.getString(R.string.http_exception_network);
            }else if(e instanceof URLError){
                errorMsg = context.getString(R.string.http_exception_url);
            }else if(e instanceof HostError){
                errorMsg = context.getString(R.string.http_exception_host);
            }else if(e instanceof ConnectTimeoutError){
                errorMsg = context.getString(R.string.http_exception_connect_timeout);
            }else if(e instanceof WriteException){
                errorMsg = context.getString(R.string.http_exception_write);
            }else if(e instanceof ReadTimeoutError){
                errorMsg = context.getString(R.string.http_exception_read_timeout);
            }else {
                errorMsg = context.getString(R.string.http_exception_unknow_error);
            }
        }
        entity.setErrorMsg(errorMsg);
        Logger.e("log_tag_http","请求失败： "+ errorMsg + " --- 异常 ： " + e.getMessage());

        ToastUtil.showCenter(R.string.tip_net_error);

        // The synthesized response has only failed() set, so onResponse takes its failure branch
        // with this entity.
        onResponse(SimpleResponse.<HttpEntity<T>,HttpEntity>newBuilder().failed(entity).build());
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setShowLoading(boolean showLoading) {
        isShowLoading = showLoading;

        if(isShowLoading){
            // Shows the dialog at send time only for an MVPBaseActivity that is not finishing;
            // onStart covers other Activities.
            if(null!= context && context instanceof MVPBaseActivity && !((MVPBaseActivity)context).isFinishing()){
                if(null == loadingDialog){
                    loadingDialog = DialogUtil.getProgressDialog(context);
                }
                loadingDialog.show();
            }
        }
    }

    /**
     * 反射获取泛型类型
     */
    private Type getType(){
        // Works only when the runtime class directly extends ApiCallback with a concrete argument,
        // as an anonymous new ApiCallback<User>(){} does. A raw subclass fails this cast.
        ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        return parameterizedType.getActualTypeArguments()[0];
    }

    public abstract void onSuccess(T model,HttpEntity<T> entity);
    public abstract void onFail(int code,String msg);
}
