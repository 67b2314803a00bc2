/*
 * Makes the API calls for the compose screen. upFile uploads one local file and hands the returned
 * URL to the view's imgUrl. addCircle posts the content and url fields and calls addSuccess when
 * the post succeeds. Neither onFail callback here calls the view. So a failed upload never reaches
 * imgUrl, the chain of uploads stops there, and the screen stays open.
 */
package com.selriro.xuanshang.ui.activity.addcircle;

import com.selriro.xuanshang.api.Api;
import com.selriro.xuanshang.api.ApiCallback;
import com.selriro.xuanshang.entity.HttpEntity;
import com.selriro.xuanshang.ui.mvp.BasePresenterImpl;

import java.io.File;
import java.util.HashMap;

public class AddCirclePresenter extends BasePresenterImpl<AddCircleContract.View> implements AddCircleContract.Presenter {


    @Override
    public void upFile(String path) {
        // path is whatever the caller passes, which here is a LocalMedia compressed path.
        File file = new File(path);

        Api.upFile(mView.getContext(),file,new ApiCallback<String>(){


            @Override
            public void onSuccess(String result, HttpEntity<String> httpEntity) {
                mView.imgUrl(result);
            }

            @Override
            public void onFail(int state, String msg) {

            }

        });

    }

    @Override
    public void addCircle(String text, String url) {
        HashMap<String, Object> map = new HashMap<>();
        // content and url are the request's field names. url is an empty string for text-only
        // posts.
        map.put("content", text);
        map.put("url", url);


        Api.addCircle(mView.getContext(), map, new ApiCallback<String>(){

            @Override
            public void onSuccess(String result, HttpEntity<String> httpEntity) {
                mView.addSuccess();
            }

            // On failure the screen stays open; ApiCallback shows the server's message.
            @Override
            public void onFail(int state, String msg) {

            }

        });



    }
}
