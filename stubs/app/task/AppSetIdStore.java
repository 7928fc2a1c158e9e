// Stand-in for Play services AppSet's local id store: getAppSetIdInfo() answers the app-scoped id on the
// given executor (DispatchRunnable kind 0), kept in the "app_set_id_storage" preferences.
package app.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.concurrent.Executor;

import tasks.TaskHandle;
import tasks.TaskHandleSource;

public final class AppSetIdStore {
    public final Context context;
    public final Executor executor;

    public AppSetIdStore(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }

    /** The id (appset.AppSetIdInfo) once it is read or made and stored. */
    public TaskHandle getAppSetIdInfo() {
        TaskHandleSource source = new TaskHandleSource();
        executor.execute(new DispatchRunnable(this, 0, source));
        return source.getTask();
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    public static void updateLastUsedTime(Context context) throws AppSetIdException {
        if (!getPreferences(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            Log.e("AppSet", "last use of the app set ID not stored for " + context.getPackageName());
            throw new AppSetIdException("last use of the app set ID not stored");
        }
    }
}
