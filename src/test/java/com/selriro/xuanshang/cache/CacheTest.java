/*
 * Checks the values kept by HistoryCache, SystemCache and UserCache by writing them and reading
 * them back through the same classes. The first-launch and notify-tip flags are expected true
 * before anything is set, so the second test needs a store that starts empty.
 */
package com.selriro.xuanshang.cache;

import android.graphics.Rect;

import com.selriro.xuanshang.AppTestCase;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CacheTest extends AppTestCase {

    // the history keeps the 10 newest words, a repeated word only moves to the front; clear empties it.
    @Test
    public void historyKeepsTenNewestWithoutRepeats() {
        for (int i = 0; i < 12; i++) {
            HistoryCache.saveSearchWord("w" + i);
        }
        // Twelve words w0 to w11 are saved; the list reads newest first and holds ten, so w0 and
        // w1 are gone.
        assertEquals(Arrays.asList("w11", "w10", "w9", "w8", "w7", "w6", "w5", "w4", "w3", "w2"), HistoryCache.getSearchWord());
        // w5 is already stored, so it moves to the front and the list stays at ten with no repeat;
        // w2, the oldest, is kept.
        HistoryCache.saveSearchWord("w5");
        assertEquals(Arrays.asList("w5", "w11", "w10", "w9", "w8", "w7", "w6", "w4", "w3", "w2"), HistoryCache.getSearchWord());
        HistoryCache.clearSearchWord();
        assertTrue(HistoryCache.getSearchWord().isEmpty());
    }

    // the system flags, version, notch rectangles and the user's uuid are kept.
    @Test
    public void systemAndUserValuesAreKept() {
        assertTrue(SystemCache.isFirstLaunch());
        assertTrue(SystemCache.isShowNotifyTip());
        SystemCache.setLaunched();
        SystemCache.notifyTipShowed();
        SystemCache.saveProvCityVersion("20200101");
        // One notch rectangle is saved and read back as a list of size 1.
        SystemCache.saveNotchParams(Collections.singletonList(new Rect(0, 0, 100, 80)));
        UserCache.setUUID("uuid-1");
        assertFalse(SystemCache.isFirstLaunch());
        assertFalse(SystemCache.isShowNotifyTip());
        assertEquals("20200101", SystemCache.getProCityVersion());
        assertEquals(1, SystemCache.getNotchParams().size());
        assertEquals("uuid-1", UserCache.getUUID());
        SystemCache.clearNotchParams();
        // Once cleared, the notch rectangles read back as null, not as an empty list.
        assertNull(SystemCache.getNotchParams());
    }
}
