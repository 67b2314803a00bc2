package com.selriro.xuanshang.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

/**
 * Named only by MainActivity's permission methods, which nothing calls: a bare service.
 */
public class LocactionService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
