// Stand-in for the offline signals store: u counts a request under its flag, p keeps a snapshot's bytes by time.
package androidx.appcompat.widget;

import android.database.sqlite.SQLiteDatabase;

public final class n_2 {
    public static void u(SQLiteDatabase database, boolean flag, boolean count) {
        database.execSQL("CREATE TABLE IF NOT EXISTS statistics (name TEXT PRIMARY KEY, value INTEGER)");
        String name = flag ? "flagged_requests" : "plain_requests";
        database.execSQL("INSERT OR IGNORE INTO statistics VALUES (?, 0)", new Object[] {name});
        if (count) {
            database.execSQL("UPDATE statistics SET value = value + 1 WHERE name = ?", new Object[] {name});
        }
    }

    public static void p(SQLiteDatabase database, long time, byte[] bytes) {
        database.execSQL("CREATE TABLE IF NOT EXISTS contents (time INTEGER, data BLOB)");
        database.execSQL("INSERT INTO contents VALUES (?, ?)", new Object[] {time, bytes});
    }
}
