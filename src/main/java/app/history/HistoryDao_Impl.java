/*
 * Implements HistoryDao directly on a RoomDatabase with hand-written SQL. Every write goes through
 * write, which binds the values into a compiled statement and runs it in a transaction. Every read
 * goes through query, which maps each cursor row with a Row function and always closes the cursor.
 * observe wraps query in the invalidation tracker's LiveData, so observeFavourites and
 * observeScrolls run their query again whenever their table changes. The single-row getters take
 * the first element of the query result.
 */
package app.history;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * HistoryDao on the tables that AppDatabase_Impl creates: favourites_table,
 * last_visited_data_table and earned_scrolls_table. Every call blocks, so it runs off the main
 * thread; a query that finds no row returns null.
 */
public final class HistoryDao_Impl implements HistoryDao {
    private final RoomDatabase __db;

    public HistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * Turns the cursor's current row into one object. The static favourite, lastVisited and scroll
     * methods are the implementations.
     */
    private interface Row<T> {
        T read(Cursor c);
    }

    /** Runs one statement with its values bound, in a transaction so observers are told. */
    private void write(String sql, Object... args) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
        // Binds values by position: null as NULL, integral numbers as long, floating numbers as
        // double, Boolean as 1 or 0, and strings as text.
        SimpleSQLiteQuery.bind(_stmt, args);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this call, endTransaction rolls the change back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // A failure while closing is ignored, because the write is already committed or
            // already rolled back at this point.
            try { _stmt.close(); } catch (Exception ignored) { }
        }
    }

    private <T> List<T> query(String sql, Object[] args, Row<T> row) {
        __db.assertNotSuspendingTransaction();
        // args may be null, which is what observe passes, for queries without placeholders.
        final Cursor c = __db.query(sql, args);
        try {
            final List<T> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                result.add(row.read(c));
            }
            return result;
        } finally {
            // Closed even when a row mapper throws, for example when getColumnIndexOrThrow finds
            // no such column.
            c.close();
        }
    }

    private <T> LiveData<List<T>> observe(String table, String sql, Row<T> row) {
        // The false means the query runs without a surrounding transaction. The LiveData runs the
        // query when it becomes active and again after each change to the named table.
        return __db.getInvalidationTracker().createLiveData(new String[]{table}, false,
                () -> query(sql, null, row));
    }

    /**
     * Columns are found by name, so the column order of SELECT * does not matter. The two flags
     * are stored as integers, and any non-zero value reads as true.
     */
    private static Favourite favourite(Cursor c) {
        return new Favourite(c.getLong(c.getColumnIndexOrThrow("favouriteId")),
                c.getString(c.getColumnIndexOrThrow("key")),
                c.getString(c.getColumnIndexOrThrow("name")),
                c.getString(c.getColumnIndexOrThrow("pic")),
                c.getString(c.getColumnIndexOrThrow("path")),
                c.getString(c.getColumnIndexOrThrow("primaryColor")),
                c.getString(c.getColumnIndexOrThrow("primaryDarkColor")),
                c.getString(c.getColumnIndexOrThrow("cardBackground")),
                c.getString(c.getColumnIndexOrThrow("background")),
                c.getString(c.getColumnIndexOrThrow("description")),
                c.getString(c.getColumnIndexOrThrow("currentState")),
                c.getInt(c.getColumnIndexOrThrow("notifications")) != 0,
                c.getInt(c.getColumnIndexOrThrow("isFavourite")) != 0);
    }

    private static LastVisited lastVisited(Cursor c) {
        return new LastVisited(c.getString(c.getColumnIndexOrThrow("key")),
                c.getString(c.getColumnIndexOrThrow("name")),
                c.getString(c.getColumnIndexOrThrow("parent_name")),
                c.getLong(c.getColumnIndexOrThrow("saved_time_millis")),
                c.getString(c.getColumnIndexOrThrow("path")));
    }

    private static Scroll scroll(Cursor c) {
        return new Scroll(c.getLong(c.getColumnIndexOrThrow("scrollId")),
                c.getInt(c.getColumnIndexOrThrow("scrolls_amount")));
    }

    @Override
    public void insertLastVisited(LastVisited lastVisited) {
        // INSERT OR REPLACE replaces a row that conflicts on a unique column instead of failing,
        // so saving the same record again overwrites it.
        write("INSERT OR REPLACE INTO `last_visited_data_table` (`key`,`name`,`parent_name`,`saved_time_millis`,`path`) VALUES (?,?,?,?,?)",
                lastVisited.getKey(), lastVisited.getName(), lastVisited.getParentName(), lastVisited.getTime(), lastVisited.getPath());
    }

    @Override
    public void deleteLastVisited(LastVisited lastVisited) {
        write("DELETE FROM `last_visited_data_table` WHERE `key` = ?", lastVisited.getKey());
    }

    @Override
    public void insertFavourite(Favourite favourite) {
        // nullif(?, 0) turns an id of 0 into NULL so that SQLite assigns a new id; any other id
        // replaces the row with that id. For example, favouriteId 0 adds a row, while favouriteId
        // 7 overwrites row 7.
        write("INSERT OR REPLACE INTO `favourites_table` (`favouriteId`,`key`,`name`,`pic`,`path`,`primaryColor`,`primaryDarkColor`,`cardBackground`,`background`,`description`,`currentState`,`notifications`,`isFavourite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)",
                favourite.getFavouriteId(), favourite.getKey(), favourite.getName(), favourite.getPic(),
                favourite.getPath(), favourite.getPrimaryColor(), favourite.getPrimaryDarkColor(),
                favourite.getCardBackground(), favourite.getBackground(), favourite.getDescription(),
                favourite.getCurrentState(), favourite.getNotifications(), favourite.isFavourite());
    }

    @Override
    public LiveData<List<Favourite>> observeFavourites() {
        // Ordered by name, so the list does not follow insertion order.
        return observe("favourites_table", "SELECT * FROM `favourites_table` ORDER BY `name`", HistoryDao_Impl::favourite);
    }

    @Override
    public LastVisited getLastVisited(String key) {
        final List<LastVisited> rows = query("SELECT * FROM `last_visited_data_table` WHERE `key` = ?",
                new Object[]{key}, HistoryDao_Impl::lastVisited);
        // If several rows match, only the first one is returned.
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public Favourite getFavourite(String key) {
        final List<Favourite> rows = query("SELECT * FROM `favourites_table` WHERE `key` = ?",
                new Object[]{key}, HistoryDao_Impl::favourite);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public void insertScroll(Scroll scroll) {
        // Same nullif rule as for favourites: a scrollId of 0 gets a new id.
        write("INSERT OR REPLACE INTO `earned_scrolls_table` (`scrollId`,`scrolls_amount`) VALUES (nullif(?, 0),?)",
                scroll.getScrollId(), scroll.getScrolls());
    }

    @Override
    public void deleteScroll(Scroll scroll) {
        write("DELETE FROM `earned_scrolls_table` WHERE `scrollId` = ?", scroll.getScrollId());
    }

    @Override
    public LiveData<List<Scroll>> observeScrolls() {
        return observe("earned_scrolls_table", "SELECT * FROM `earned_scrolls_table`", HistoryDao_Impl::scroll);
    }

    @Override
    public void deleteFavourite(Favourite favourite) {
        // Deletes by favouriteId, not by key, so the object must carry the id its row was stored
        // under.
        write("DELETE FROM `favourites_table` WHERE `favouriteId` = ?", favourite.getFavouriteId());
    }
}
