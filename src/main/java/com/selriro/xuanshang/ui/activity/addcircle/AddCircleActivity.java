/*
 * Screen for posting text with at most one picked image. Send checks that there is text or an
 * image. It then either uploads the images one by one through the presenter or posts the text
 * directly. Each uploaded URL comes back through imgUrl, which starts the next upload until all
 * are done and then posts with the last URL. A successful post sends an AddCircleEvent and closes
 * the screen.
 */
package com.selriro.xuanshang.ui.activity.addcircle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.selriro.xuanshang.Event.AddCircleEvent;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.ui.mvp.MVPBaseActivity;
import com.selriro.xuanshang.utils.PicturlUtil;
import com.selriro.xuanshang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/move/add/circle")
public class AddCircleActivity extends MVPBaseActivity<AddCircleContract.View, AddCirclePresenter> implements AddCircleContract.View, GridImageAdapter.onAddPicClickListener {


    @BindView(R.id.et_msg)
    EditText et_msg;

    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    /**
     * Shared with the adapter through setList. onActivityResult replaces it with the picker's list
     * and hands it to the adapter again.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    GridImageAdapter mAdapter;
    /**
     * Collects upload results in order, and its size is the index of the next image to upload.
     */
    ArrayList<String> urls = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_circle;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("发布动态");
        // Shows thumbnails in three columns.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv_img.setLayoutManager(manager);

        mAdapter = new GridImageAdapter(this, this);
        // Matches the limit of 1 passed to the picker in onAddPicClick.
        mAdapter.setSelectMax(1);
        mAdapter.setList(selectList);
        rv_img.setAdapter(mAdapter);


    }


    @OnClick(R.id.tv_send)
    public void onSendClick() {

        // The text is trimmed, so whitespace alone counts as empty. Text alone or an image alone
        // is enough to send.
        if (TextUtils.isEmpty(et_msg.getText().toString().trim()) && selectList.size() == 0) {
            ToastUtil.show("请输入内容或添加图片");
            return;
        }

        if (selectList.size() > 0) {
            // Uploads the compressed copy. The post itself is made in imgUrl once the uploads
            // finish.
            mPresenter.upFile(selectList.get(0).getCompressPath());
        } else {
            // With no image the post goes out at once with an empty url.
            mPresenter.addCircle(et_msg.getText().toString().trim(), "");
        }


    }

    @Override
    public void onAddPicClick() {
        PicturlUtil.selectPicture(this, selectList, 1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Replaces the list instead of adding to it, so picking again drops the earlier
                // choice.
                selectList = PictureSelector.obtainMultipleResult(data);
                mAdapter.setList(selectList);
                mAdapter.notifyDataSetChanged();

            }
        }
    }

    @Override
    public void imgUrl(String url) {
        urls.add(url);
        // Example: with one selected image, the first URL makes urls.size() equal to 1, which is
        // not less than 1, so addCircle runs with that URL.
        if (urls.size() < selectList.size()) {
            mPresenter.upFile(selectList.get(urls.size()).getCompressPath());
        } else {
            mPresenter.addCircle(et_msg.getText().toString().trim(), url);

        }
    }

    @Override
    public void addSuccess() {
        // Subscribers to AddCircleEvent hear about the new post before this screen closes.
        EventBus.getDefault().post(new AddCircleEvent());
        finish();
    }
}
