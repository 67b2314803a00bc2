/*
 * Settings screen that shows the current profile, lets the user change the avatar and nickname,
 * and logs out. initView asks the presenter for the profile, which comes back through userInfo and
 * fills the nickname field and imgUrl. Picking an image previews it and has the presenter upload
 * it, and the upload result replaces imgUrl through upImg. Saving sends the trimmed nickname with
 * imgUrl, and setSuccess then updates the IM nickname before posting UserInfoEvent and closing.
 */
package com.selriro.xuanshang.ui.activity.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.move.commen.ARouteConfig;
import com.selriro.xuanshang.Event.LogoutEvent;
import com.selriro.xuanshang.Event.UserInfoEvent;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.entity.UserInfo;
import com.selriro.xuanshang.ui.dialog.CommDialog;
import com.selriro.xuanshang.ui.mvp.MVPBaseActivity;
import com.selriro.xuanshang.utils.BitmapUtil;
import com.selriro.xuanshang.utils.DialogUtil;
import com.selriro.xuanshang.utils.PicturlUtil;
import com.selriro.xuanshang.utils.ToastUtil;
import com.selriro.xuanshang.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path, so other screens open it by building the same string.
 */
@Route(path = "/move/set")
public class SetActivity extends MVPBaseActivity<SetContract.View, SetPresenter> implements SetContract.View {

    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.et_nick_name)
    EditText et_nick_name;

    CommDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        setTitle("设置");
        // Starts the profile request as soon as the view exists; the result reaches userInfo
        // later, so the fields stay empty until then.
        mPresenter.getUser();
    }

    @OnClick(R.id.iv_header)
    public void onClick() {
        // The picked image comes back through onActivityResult.
        PicturlUtil.selectPicture(this, new ArrayList<>(), 1);
    }

    @OnClick(R.id.tv_set)
    public void onSetClick() {
        // Trimming makes a blank entry such as three spaces count as empty, so it is rejected
        // below.
        String name = et_nick_name.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入昵称");
            return;
        }

        // imgUrl holds the loaded icon or the last upload result, whichever was set last, and is
        // null if neither has arrived.
        mPresenter.setUser(name, imgUrl);
    }

    @OnClick(R.id.tv_logout)
    public void onLogoutClick() {
        dialog = DialogUtil.showCommDialog(getSupportFragmentManager(), "确定退出登录?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Local login data is cleared and the IM session closed before the login screen
                // opens; LogoutEvent lets other subscribers react, and then this screen closes.
                UserUtils.Logout();
                JMessageClient.logout();
                ARouter.getInstance().build(ARouteConfig.getLogin()).navigation();
                EventBus.getDefault().post(new LogoutEvent());
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker's request code is a picker result. Other codes just reach super.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            // A null or empty list leaves both the preview and imgUrl unchanged.
            if (selectList != null && selectList.size() > 0) {
                BitmapUtil.showRadiusImage(getContext(), selectList.get(0).getCompressPath(), 50, iv_header);
                // The preview shows at once, but the new URL reaches imgUrl only after the upload
                // succeeds and the presenter calls upImg.
                mPresenter.upImg(selectList.get(0).getCompressPath());
            }
        }

    }

    /**
     * Avatar URL sent with the next save; written by userInfo and upImg.
     */
    String imgUrl;

    @Override
    public void upImg(String url) {
        imgUrl = url;
    }

    @Override
    public void userInfo(UserInfo userInfo) {
        if (userInfo == null)
            return;

        et_nick_name.setText(userInfo.getNickname());

        // An empty icon keeps the current imgUrl and header image.
        if (!TextUtils.isEmpty(userInfo.getIcon())) {
            imgUrl = userInfo.getIcon();
            BitmapUtil.showRadiusImage(SetActivity.this, userInfo.getIcon(), 50, iv_header);
        }
    }

    @Override
    public void setSuccess() {
        // Looks up the IM account by the stored user's phone number.
        JMessageClient.getUserInfo(UserUtils.getUser().getPhone(), "", new GetUserInfoCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, cn.jpush.im.android.api.model.UserInfo userInfo) {
                // Without an IM account the profile is still saved, so the screen closes as well.
                if (userInfo == null) {
                    EventBus.getDefault().post(new UserInfoEvent());
                    finish();
                    return;
                }
                // The nickname is read from the field again, not taken from the saved value.
                userInfo.setNickname(et_nick_name.getText().toString().trim());
                JMessageClient.updateMyInfo(cn.jpush.im.android.api.model.UserInfo.Field.nickname, userInfo, new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage) {
                        // Runs whatever the response code is, so the screen closes even if the IM
                        // update fails.
                        EventBus.getDefault().post(new UserInfoEvent());
                        finish();
                    }
                });
            }
        });
    }
}
