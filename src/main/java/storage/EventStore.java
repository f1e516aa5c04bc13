/*
 * Wraps one SQLite database and creates both tables on construction if they are absent, so later
 * queries can assume they exist. Dropped-event counts are kept in one row per log source and
 * reason, and execute adds to that row. toIdList formats event ids as a parenthesised SQL list.
 */
package storage;

import android.database.sqlite.SQLiteDatabase;

import upload.DroppedEventsRecord;

/**
 * A SQLite store of the events waiting to be sent (table events) and of how many events were
 * dropped, by log source and reason (table log_event_dropped).
 */
public class EventStore {
    private final SQLiteDatabase database;

    public EventStore(SQLiteDatabase database) {
        this.database = database;
        database.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY)");
        database.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT NOT NULL,"
                + " reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** The SQL list "(1, 2, 3)" of the given event ids. */
    public static String toIdList(Iterable eventIds) {
        StringBuilder list = new StringBuilder("(");
        for (Object id : eventIds) {
            // A length above 1 means an id follows the opening bracket, so only later ids get a
            // separator; an empty iterable gives "()".
            if (list.length() > 1) {
                list.append(", ");
            }
            // Each id must be a Number, or the cast throws ClassCastException; only its long value
            // is written.
            list.append(((Number) id).longValue());
        }
        return list.append(')').toString();
    }

    /** Adds the record's count to the events dropped for its log source and reason. */
    public void execute(DroppedEventsRecord record) {
        // The zero row is inserted first, and ignored if the key already exists, so the update
        // always finds a row to add to; counts of 3 and then 2 for the same pair leave 5.
        database.execSQL("INSERT OR IGNORE INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, 0)",
                new Object[]{record.logSource, record.reason.number});
        database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                new Object[]{record.count, record.logSource, record.reason.number});
    }
}
