/*
 * Hosts the bottom-tab main screen. The presenter fills tabDatas and calls back initTab, then
 * changeFragment shows one fragment per tab tag, reusing a fragment found by tag or creating one,
 * and records the shown one in oldFragment and currentTag. Startup in initView also starts a
 * service, registers an install listener, logs the signing certificate's SHA1 and another
 * package's traffic, and asks the presenter for a version check; while the first-start flag is
 * unset it shows a dialog that opens the usage-access settings. Back presses go through a
 * two-press exit, and tabs are chosen from an intent's "tag" extra or URI parameter, falling back
 * to the first tab.
 */
package com.selriro.xuanshang.ui.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selriro.xuanshang.Event.LogoutEvent;
import com.selriro.xuanshang.R;
import com.selriro.xuanshang.entity.TabData;
import com.selriro.xuanshang.entity.Version;
import com.selriro.xuanshang.service.LocactionService;
import com.selriro.xuanshang.service.StartUpService;
import com.selriro.xuanshang.ui.customview.TabLayoutView;
import com.selriro.xuanshang.ui.dialog.CommDialog;
import com.selriro.xuanshang.ui.fragment.home.HomeFragment;
import com.selriro.xuanshang.ui.fragment.msg.MsgFragment;
import com.selriro.xuanshang.ui.fragment.my.MyFragment;
import com.selriro.xuanshang.ui.mvp.MVPBaseActivity;
import com.selriro.xuanshang.ui.mvp.MVPBaseFragment;
import com.selriro.xuanshang.utils.ApkInstallListener;
import com.selriro.xuanshang.utils.CheckNetWorkUtil;
import com.selriro.xuanshang.utils.DialogUtil;
import com.selriro.xuanshang.utils.SharedPreUtil;
import com.selriro.xuanshang.utils.ToastUtil;
import com.selriro.xuanshang.utils.UseTimeDataManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/move/main")
public class MainActivity extends MVPBaseActivity<MainContract.View, MainPresenter> implements  MainContract.View,
        TabLayoutView.OnTabLayoutClickListener {


    @BindView(R.id.tabLayout)
    TabLayoutView tabLayout;


    /**
     * Filled by the presenter's requestTabData. selectTab indexes into it, so it must be populated
     * before the first selectTab call in initView.
     */
    private ArrayList<TabData> tabDatas = new ArrayList<>();
    /**
     * The fragment currently shown, hidden at the next switch; null until the first switch.
     */
    private MVPBaseFragment oldFragment;
    /**
     * Tag of the shown tab; changeFragment returns early when asked for the same tag, so clicking
     * the active tab again does nothing.
     */
    private String currentTag;
    private FragmentManager manager;
    private RxPermissions rxPermissions ;
    UseTimeDataManager mUseTimeDataManager;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {


        // Must be set before selectTab below, because changeFragment begins its transactions on
        // this manager.
        manager = getSupportFragmentManager();
        //初始化底部Tab
        mPresenter.requestTabData(tabDatas);

        startService(new Intent(this, StartUpService.class));


        // After a restore the fragment manager re-adds the previous fragments, all visible, while
        // oldFragment is null, so changeFragment would not hide them; hiding them all here keeps
        // them from overlapping the selected one.
        if (null != savedInstanceState) {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            List<Fragment> fragments = manager.getFragments();
            for (int index = 0; index < fragments.size(); index++) {
                fragmentTransaction.hide(fragments.get(index));
            }
            fragmentTransaction.commit();
        }
        // Opens the tab named by the launch intent, or the first tab when the tag is missing or
        // matches none.
        selectTab(handleTag(getIntent()));



        apkInstallListener = new ApkInstallListener(this);
        apkInstallListener.register();

        Log.e("SHA", sHA1(this));
        getData(this);

        // The result arrives asynchronously through upVersion(Version) if the request succeeds.
        mPresenter.upVersion();

        getUsageStatsList(this);
        // getFirst returns true once haveStart has stored the flag, so the dialog is shown only
        // until that first store.
        if (!getFirst()) {
            showNormalDialog();
            haveStart();
        }
        queryAllRunningAppInfo();
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (apkInstallListener != null) {
            apkInstallListener.unregister();
        }
    }


    /**
     * True after haveStart has run; the flag is never reset in this class.
     */
    private boolean getFirst() {
        return SharedPreUtil.getBoolean("first_start", "first_start");
    }

    public void haveStart() {
        SharedPreUtil.putValue("first_start", "first_start", true);
    }


    // 创建一个AlertDialog
    private void showNormalDialog() {
        // The positive button opens the system usage-access settings page so the user can grant
        // access to usage statistics; the negative button only closes the dialog.
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("在打开的设置页面，找到炫商，打开相应权限，没有打开权限会影响相应收益！");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                        startActivity(intent);
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        // 显示
        normalDialog.show();
    }

    /**
     * Queries yearly usage buckets for the span from one calendar year ago until now. The platform
     * returns an empty list when the user has not granted usage access.
     */
    public static List<UsageStats> getUsageStatsList(Context context) {
        UsageStatsManager usageStatsManager = getUsageStatsManager(context);
        Calendar calendar = Calendar.getInstance();
        long endTime = calendar.getTimeInMillis();
        calendar.add(Calendar.YEAR, -1); // 1 year ago
        long startTime = calendar.getTimeInMillis();

        return usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_YEARLY, startTime, endTime);
    }

    private static UsageStatsManager getUsageStatsManager(Context context) {
        return (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
    }


    /**
     * Looks up the uid of one hard-coded package among installed applications and reads its
     * received and sent byte counters from TrafficStats, which count since boot. If the package is
     * absent the uid stays INVALID_UID. A counter of zero or below, such as UNSUPPORTED (-1),
     * leaves its total at zero. Only the received total in megabytes is returned; the sent total
     * is only logged.
     */
    public static float getData(Context context) {
        PackageManager pm = context.getPackageManager();
        BigDecimal totalRxBytes = new BigDecimal("0");
        BigDecimal totalTxBytes = new BigDecimal("0");
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        int uid = Process.INVALID_UID;
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals("com.dream.zhiliao")) {
                uid = packageInfo.uid;
                break;
            }
        }
        long rx = TrafficStats.getUidRxBytes(uid);
        long tx = TrafficStats.getUidTxBytes(uid);
        Log.i("dana", uid + "本应用本次开机总接收量：" + rx);
        Log.i("dana", "本应用本次开机总发送量：" + tx);
        if (rx > 0) {
            totalRxBytes = byteToM(rx);
        }
        if (tx > 0) {
            totalTxBytes = byteToM(tx);
        }
        Log.i("dana", "转换为(M为单位)后的总接收量：" + totalRxBytes.floatValue());
        Log.i("dana", "转换为(M为单位)后的总发送量：" + totalTxBytes.floatValue());
        return totalRxBytes.floatValue();
    }

    /**
     * Byte转为M
     */
    public static BigDecimal byteToM(long bytes) {
        // Exact BigDecimal division by 1024 twice: 3145728 bytes gives 3072, then 3. Dividing by a
        // power of two always terminates, so divide without a scale cannot throw
        // ArithmeticException here.
        BigDecimal kilobytes = new BigDecimal(Long.toString(bytes)).divide(new BigDecimal("1024.0"));
        return kilobytes.divide(new BigDecimal("1024.0"));
    }


    /**
     * Requests both permissions together; RxPermissions.request emits one Boolean, true only when
     * every requested permission is granted, and only then is the location service started.
     */
    private void getUsagePermisson() {
        rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.PACKAGE_USAGE_STATS, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            startService(new Intent(MainActivity.this, LocactionService.class));

                        } else {
                            Toast.makeText(getContext(), "请打开定位权限", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Same flow as getUsagePermisson, but for coarse location alone.
     */
    private void getPermisson() {
        rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            startService(new Intent(MainActivity.this, LocactionService.class));

                        } else {
                            Toast.makeText(getContext(), "请打开定位权限", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Called by the presenter right after it fills tabDatas, so the tab bar is built before
     * initView calls selectTab.
     */
    @Override
    public void initTab() {
        tabLayout.initTabView(tabDatas);
        //设置回调接口
        tabLayout.setOnTabLayoutClickListener(this);
    }

    CommDialog dialog;

    @Override
    public void upVersion(final Version version) {
        // Prompts only when the server number exceeds the installed versionCode: installed 5 and
        // server 6 shows the dialog, server 5 does nothing. The exit button calls exitApp; the
        // upgrade button opens the version URL with an ACTION_VIEW intent.
        if (getVerNum(this) < version.getNumber()) {
            dialog = DialogUtil.showCommDialog(getSupportFragmentManager(), "升级提示",
                    version.getContent(), "退出应用"
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            exitApp();
                        }
                    }, "立即升级", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(version.getUrl()));
                            startActivity(intent);
                        }
                    });

        }


    }

    /**
     * 获取本地版本号
     */
    public static int getVerNum(Context context) {
        // Stays 1 when the own package cannot be found.
        int verNum = 1;
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            verNum = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verNum;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The running instance receives the new intent here, and its tag re-selects a tab; an
        // intent without a matching tag switches to the first tab.
        if (intent == null) {
            return;
        }
        String tag = handleTag(intent);
        selectTab(tag);

    }

    @Override
    public boolean onTabLayoutClick(TabData tabData) {
        changeFragment(tabData);
        return true;
    }


    /**
     * 切换碎片
     */
    public void changeFragment(TabData tabData) {
        if (null == tabData) {
            return;
        }

        String tag = tabData.getTag();
        // Skipping the same tag also keeps one fragment from being hidden and shown again within a
        // single transaction.
        if (TextUtils.equals(currentTag, tag)) {
            return;
        }

        setTitleTransparentColor();

        MVPBaseFragment targetFragment;
        FragmentTransaction fragmentTransaction = manager.beginTransaction();

        //查找要展示的Fragment
        targetFragment = (MVPBaseFragment) manager.findFragmentByTag(tag);
        //隐藏当前碎片
        if (null != oldFragment) {
            fragmentTransaction.hide(oldFragment);
            // hide and show do not run the fragment lifecycle callbacks, so visibility is reported
            // to the fragments through these calls.
            oldFragment.onInvisible();
        }

        //没有在队列中，新建
        if (null == targetFragment) {
            // New fragments are added under the tab tag so findFragmentByTag finds them on later
            // switches and after a restore.
            targetFragment = createFragment(tabData);
            fragmentTransaction.add(R.id.fl_fragment_container, targetFragment, tag);
            targetFragment.setVisible(true);
        } else {
            fragmentTransaction.show(targetFragment);
            targetFragment.onVisible();
        }


        // Once the state is saved commit throws, and a transaction can be committed only once.
        if (manager.isStateSaved()) {
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            fragmentTransaction.commit();
        }

        // The commit runs asynchronously, but these fields record the requested state at once, so
        // a second call is compared against the new tag.
        oldFragment = targetFragment;
        currentTag = tag;
    }


    /**
     * Unknown tags fall back to a home fragment, which is still added under the unknown tag.
     */
    private MVPBaseFragment createFragment(TabData tabData) {
        MVPBaseFragment mvpBaseFragment;
        String tag = tabData.getTag();
        if (TextUtils.equals(tag, "tag_home")) {
            mvpBaseFragment = new HomeFragment();
        } else if (TextUtils.equals(tag, "tag_my")) {
            mvpBaseFragment = new MyFragment();
        } else if (TextUtils.equals(tag, "tag_msg")) {
            mvpBaseFragment = new MsgFragment();
        } else {
            mvpBaseFragment = new HomeFragment();
        }
        return mvpBaseFragment;
    }


    private void selectTab(int position) {
        // Ignores an empty list and indexes at or past the end, so selecting before the presenter
        // fills the tabs does nothing.
        if (null != tabDatas && tabDatas.size() > 0 && position < tabDatas.size()) {
            TabData tabData = tabDatas.get(position);
            if (onTabLayoutClick(tabData)) {
                tabLayout.selectTab(position);
            }
        }
    }


    /**
     * Compares the tag with tabDatas in order and selects the first match; a null, empty or
     * unmatched tag selects index 0.
     */
    public void selectTab(String tag) {
        boolean isFound = false;
        if (!TextUtils.isEmpty(tag) && null != tabDatas && tabDatas.size() > 0) {
            for (int index = 0; index < tabDatas.size(); index++) {
                if (TextUtils.equals(tag, tabDatas.get(index).getTag())) {
                    isFound = true;
                    selectTab(index);
                    break;
                }
            }
        }

        if (!isFound) {
            selectTab(0);
        }
    }


    /**
     * The extra wins; the URI query parameter "tag" is read only when the extra is null or empty,
     * so a data URI with query tag=tag_my selects that tab. The result can be null or empty, and
     * selectTab(String) treats both as no tag.
     */
    public String handleTag(Intent intent) {
        String tag = "";
        if (null != intent) {
            tag = intent.getStringExtra("tag");
            if (TextUtils.isEmpty(tag)) {
                Uri data = intent.getData();
                if (null != data) {
                    tag = data.getQueryParameter("tag");
                }
            }
        }

        return tag;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for back, so the default back handling is skipped and only the
        // two-press exit runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    private boolean isExit;
    @SuppressLint("HandlerLeak")
    Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            isExit = false;
        }
    };
    ApkInstallListener apkInstallListener;

    /**
     * The first press sets isExit, shows a toast and schedules a reset 2000 ms later; a second
     * press within that window calls exitApp. Presses at 0 s and 1.5 s exit, while presses at 0 s
     * and 2.5 s only start a new window.
     */
    public void exit() {
        if (!isExit) {
            isExit = true;
            ToastUtil.showCenter(getResources().getString(R.string.continue_to_exit));
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            exitApp();
        }
    }

    /**
     * Sends the user to the home screen, calls notRun on the CheckNetWorkUtil singleton, then
     * finishes this activity.
     */
    public void exitApp() {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
        CheckNetWorkUtil.getInstance().notRun();
        finish();
    }

    /**
     * Hex-encodes the SHA-1 digest of the first signing certificate as uppercase byte pairs joined
     * by colons. A byte 0x0A gives "A", padded to "0A", so each byte takes two characters. The
     * trailing colon is cut off. Returns null when the package or the algorithm is not found.
     */
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * EventBus delivers this on the main thread; a logout finishes this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logOutEvent(LogoutEvent event) {
        finish();

    }


    /**
     * Queries daily usage buckets for the last 30 minutes and sorts them in place, most recently
     * used first: the comparator returns -1 when lhs was used later. The sorted list stays local
     * to this method.
     */
    private void getRun() {

        Calendar calendar = Calendar.getInstance();
        long endTime = calendar.getTimeInMillis();
        calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, -30);
        long beginTime = calendar.getTimeInMillis();

        UsageStatsManager mUsageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        final List<UsageStats> stats = mUsageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, beginTime, endTime);

        Collections.sort(stats, new Comparator<UsageStats>() {
            @Override
            public int compare(UsageStats lhs, UsageStats rhs) {
                long lastTimeUsed_1 = lhs.getLastTimeUsed();
                long lastTimeUsed_2 = rhs.getLastTimeUsed();
                Log.e(TAG, lhs.getPackageName() + "   " + rhs.getPackageName());
                if (lastTimeUsed_1 > lastTimeUsed_2) {
                    return -1;
                } else if (lastTimeUsed_1 < lastTimeUsed_2) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });


    }

    /**
     * Log tag shared by getRun and queryAllRunningAppInfo.
     */
    String TAG = "RunningAppInfo";

    /**
     * Maps each package name to the running process that lists it, then walks installed apps in
     * display-name order and logs the pid and process name of those that have a process. A package
     * listed in several processes maps to the last one seen, since put overwrites. On recent
     * Android versions getRunningAppProcesses reports only the caller's own processes.
     */
    private void queryAllRunningAppInfo() {

        PackageManager packageManager = getPackageManager();
        List<ApplicationInfo> installedApplications = packageManager
                .getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        Collections.sort(installedApplications,
                new ApplicationInfo.DisplayNameComparator(packageManager));

        // get running apps mapping to proccesses
        Map<String, ActivityManager.RunningAppProcessInfo> runningAppProcessesMap =
                new HashMap<String, ActivityManager.RunningAppProcessInfo>();
        ActivityManager activityManager =
                (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            // pid is a single number, while pkgList contains all the packages that running in this process
            int pid = processInfo.pid;
            String processName = processInfo.processName;
            Log.i(TAG, "processName:"+processName+"pid:"+pid);
            String[] pkgList = processInfo.pkgList;
            for (int index = 0; index < pkgList.length; index++) {
                String pkgName = pkgList[index];
                Log.i(TAG, "packageName"+pkgName+"atindex"+index+"inprocess"+pid);
                runningAppProcessesMap.put(pkgName, processInfo);
            }
        }

        for (ApplicationInfo applicationInfo : installedApplications) {
            if (runningAppProcessesMap.containsKey(applicationInfo.packageName)) {
                int pid = runningAppProcessesMap.get(applicationInfo.packageName).pid;
                String processName = runningAppProcessesMap.get(applicationInfo.packageName).processName;
                Log.e(TAG, applicationInfo+"  "+pid+"  "+processName);

            }
        }

    }


}
