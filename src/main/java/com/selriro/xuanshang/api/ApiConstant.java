/*
 * Holds the production base URL and the relative endpoint paths that Api appends to
 * ApiUtil.getBaseApi(). Paths under app/ go through sendRequest as signed POSTs, except app/upload
 * and app/advertShow, which Api builds directly. logout and shoplogout have no app/ prefix and are
 * sent as GET by Api.logout.
 */
package com.selriro.xuanshang.api;

public interface ApiConstant {

/* ---------------------------------产品环境------------------------------------------------ */
        /**
         * 基础路线
         */
        String BASE_API_PRODUCT = "https://api.example:8989/service/";

        /**
         * 获取验证码
         */
        String  GET_CODE = "app/sendSms";


        //登录
        String  LOGIN = "app/login";
        //注册
        String  register = "app/register";

        //找回密码
        String  FIND_PASS = "app/resetPassword";


        //退出登录
        String LOGOUT = "logout";
        /**
         * Chosen by Api.logout for any type other than 0.
         */
        String SHOP_LOGOUT = "shoplogout";

        //上传图片
        String  UP_IMG ="app/upload";


        //获取用户信息
        String  USER_INFO = "app/userInfo";

        //修改用户信息
        String  SET_USERINFO = "app/editUserInfo";


        //我的团队
        String  TEAM_LIST = "app/teamList";

        //收入排行
        String  EARN_RANK = "app/earnRank";

        //邀请排行
        String  INVITE_RANK = "app/inviteRank";


        //广告展示
        String  AD_SHOW = "app/advertShow";

        //广告点击
        String  AD_CLICK = "app/advertClick";


        //安装成功
        String  APK_INSTALL = "app/intallLog";

        //启动成功
        String  APP_START = "app/startupLog";


        //收益记录
        String  EARN_LOG = "app/earnLog";


        //发表
        String ADD_CIRCLE = "app/releaseTrends";


        //朋友圈列表
        String CIRCLE_LIST = "app/trendsList";

        //收益账单模块（明细）
        String BILL = "app/earnBill";


        //申请提现
        String APPLY_CASH = "app/applyCash";


        //实名认证
        String AUTH = "app/identify";

        //查询是否认证
        String AUTH_STATUS = "app/isIdentify";


        //提现记录
        String CASH_LOG = "app/cashLog";


        //检测版本更新
        String UP_VERSION = "app/upgrade";
}
