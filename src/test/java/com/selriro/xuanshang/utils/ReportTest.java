/*
 * Checks two reports to the shared server. Launching MainActivity must start StartUpService, which
 * reports a startup and then stops itself, and a package-added broadcast must be reported as an
 * install only while MainActivity is alive. Counts are read before acting and compared after, so
 * reports from other tests do not matter.
 */
package com.selriro.xuanshang.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.selriro.xuanshang.AppTestCase;
import com.selriro.xuanshang.service.StartUpService;
import com.selriro.xuanshang.ui.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ReportTest extends AppTestCase {

    /**
     * A package-added broadcast with a package: URI, sent to the app through sendBroadcast.
     */
    private static final Intent INSTALLED = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"));

    // main's start (StartUpService) and a package installed while main runs reach the server.
    @Test
    public void startAndInstallReachTheServer() {
        int starts = server.startupCount();
        int installs = server.installCount();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Launching main only records the service start; the test takes that intent to check the
        // component and drive the service.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(StartUpService.class.getName(), start.getComponent().getClassName());
        // Robolectric does not run a started service by itself, so the test builds one from the
        // captured intent and calls onStartCommand.
        StartUpService service = Robolectric.buildService(StartUpService.class, start).create().startCommand(0, 1).get();
        await(() -> server.startupCount() == starts + 1);
        // The service must stop itself once its report is done.
        await(() -> shadowOf(service).isStoppedBySelf());

        app.sendBroadcast(INSTALLED);
        await(() -> server.installCount() == installs + 1);
    }

    // once main is closed, installs are no longer reported.
    @Test
    public void noInstallReportAfterMainCloses() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs main through to destroy before the broadcast, so any receiver tied to main's
        // lifetime is gone.
        main.pause().stop().destroy();
        int installs = server.installCount();
        app.sendBroadcast(INSTALLED);
        // Idling the looper and settling give any receiver and request time to run before the
        // count is compared.
        shadowOf(Looper.getMainLooper()).idle();
        settle();
        assertEquals(installs, server.installCount());
    }
}
