// Stand-in for measurement's upload database: the queue of bundles awaiting upload (SQLite table
// "queue") plus app metadata and conditional properties in memory.
package analytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the upload queue in a SQLite table, opened lazily through one synchronized helper, with a
 * retry count on each row; app metadata and conditional properties live only in in-memory maps.
 */
public class Database extends Component {
    // A bundle that failed this often is given up by cleanup().
    public static final int MAX_RETRIES = 10;
    private SQLiteOpenHelper helper;

    public final Map<String, AppMetadata> apps = new ConcurrentHashMap<>();
    public final Map<String, ConditionalProperty> properties = new ConcurrentHashMap<>();

    public Database(UploadManager uploadManager) {
        super(uploadManager);
    }

    private synchronized SQLiteOpenHelper helper(Context context) {
        if (helper == null) {
            helper = new SQLiteOpenHelper(context, "google_app_measurement.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE queue (data BLOB NOT NULL, retry_count INTEGER NOT NULL DEFAULT 0)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper;
    }

    public SQLiteDatabase getDatabase() {
        return helper(runtime().context).getWritableDatabase();
    }

    public void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getDatabase().endTransaction();
    }

    /** Queues a bundle for upload; answers its row id. */
    public long add(byte[] bundle) {
        ContentValues values = new ContentValues();
        values.put("data", bundle);
        return getDatabase().insertOrThrow("queue", null, values);
    }

    public List<Long> queuedRowIds() {
        ArrayList<Long> ids = new ArrayList<>();
        try (Cursor cursor = getDatabase().rawQuery("SELECT rowid FROM queue ORDER BY rowid", null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        }
        return ids;
    }

    public void markRetried(List rowIds) {
        SQLiteDatabase db = getDatabase();
        for (Object rowId : rowIds) {
            // Each id adds one to its row's retry count, so a row marked ten times is deleted by
            // the next cleanup().
            db.execSQL("UPDATE queue SET retry_count = retry_count + 1 WHERE rowid = ?", new Object[]{rowId});
        }
    }

    /** Gives up bundles that failed too often. */
    public void cleanup() {
        getDatabase().delete("queue", "retry_count >= ?", new String[]{String.valueOf(MAX_RETRIES)});
    }
}
