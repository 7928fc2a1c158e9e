/*
 * Uses an AppSetIdStore with an immediate executor on the Robolectric application context. The
 * test moves the stored last-used time to either side of the 390-day limit, through the same
 * SharedPreferences that getPreferences returns.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.SharedPreferences;

import appset.AppSetIdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tasks.ExecutorHolder;

/** DispatchRunnable kind 0: the app set id is reused within 390 days of its last use and replaced after. */
@RunWith(RobolectricTestRunner.class)
public class AppSetIdStoreTest {
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void idIsReusedWithin390DaysAndReplacedAfter() {
        Context context = RuntimeEnvironment.getApplication();
        AppSetIdStore store = new AppSetIdStore(context, ExecutorHolder.immediateExecutor);
        SharedPreferences prefs = AppSetIdStore.getPreferences(context);
        String first = id(store);
        // The first request creates an id and stores it under app_set_id.
        assertEquals(first, prefs.getString("app_set_id", null));

        // commit writes synchronously, so the next request sees the older time; 389 days is still
        // within the limit.
        prefs.edit().putLong("app_set_id_last_used_time", System.currentTimeMillis() - 389 * DAY).commit();
        assertEquals(first, id(store));

        // 391 days is past the limit, so the next request must create a different id.
        prefs.edit().putLong("app_set_id_last_used_time", System.currentTimeMillis() - 391 * DAY).commit();
        String[] storedWhenDone = new String[1];
        // The success listener reads the preferences at completion time, and the assertion below
        // relies on that reading.
        AppSetIdInfo info = (AppSetIdInfo) store.getAppSetIdInfo()
                .addOnSuccessListener(ExecutorHolder.immediateExecutor, result -> storedWhenDone[0] = prefs.getString("app_set_id", null))
                .getResult();
        assertNotEquals(first, info.getId());
        assertEquals(AppSetIdInfo.SCOPE_APP, info.getScope());
        // The new id was stored before the task completed.
        assertEquals(info.getId(), storedWhenDone[0]);
    }

    /**
     * The store's executor runs immediately, so getResult can read the finished task without
     * waiting.
     */
    private static String id(AppSetIdStore store) {
        return ((AppSetIdInfo) store.getAppSetIdInfo().getResult()).getId();
    }
}
