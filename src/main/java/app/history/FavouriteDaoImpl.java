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
public final class FavouriteDaoImpl implements HistoryDao {
    private final RoomDatabase __db;

    public FavouriteDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    private interface Row<T> {
        T read(Cursor c);
    }

    /** Runs one statement with its values bound, in a transaction so observers are told. */
    private void write(String sql, Object... args) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
        SimpleSQLiteQuery.bind(_stmt, args);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            try { _stmt.close(); } catch (Exception ignored) { }
        }
    }

    private <T> List<T> query(String sql, Object[] args, Row<T> row) {
        __db.assertNotSuspendingTransaction();
        final Cursor c = __db.query(sql, args);
        try {
            final List<T> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                result.add(row.read(c));
            }
            return result;
        } finally {
            c.close();
        }
    }

    private <T> LiveData<List<T>> observe(String table, String sql, Row<T> row) {
        return __db.getInvalidationTracker().createLiveData(new String[]{table}, false,
                () -> query(sql, null, row));
    }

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
    public void insertLastVisited(LastVisited v) {
        write("INSERT OR REPLACE INTO `last_visited_data_table` (`key`,`name`,`parent_name`,`saved_time_millis`,`path`) VALUES (?,?,?,?,?)",
                v.getKey(), v.getName(), v.getParentName(), v.getTime(), v.getPath());
    }

    @Override
    public void deleteLastVisited(LastVisited v) {
        write("DELETE FROM `last_visited_data_table` WHERE `key` = ?", v.getKey());
    }

    @Override
    public void insertFavourite(Favourite f) {
        write("INSERT OR REPLACE INTO `favourites_table` (`favouriteId`,`key`,`name`,`pic`,`path`,`primaryColor`,`primaryDarkColor`,`cardBackground`,`background`,`description`,`currentState`,`notifications`,`isFavourite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)",
                f.getFavouriteId(), f.getKey(), f.getName(), f.getPic(), f.getPath(), f.getPrimaryColor(),
                f.getPrimaryDarkColor(), f.getCardBackground(), f.getBackground(), f.getDescription(),
                f.getCurrentState(), f.getNotifications(), f.isFavourite());
    }

    @Override
    public LiveData<List<Favourite>> observeFavourites() {
        return observe("favourites_table", "SELECT * FROM `favourites_table` ORDER BY `name`", FavouriteDaoImpl::favourite);
    }

    @Override
    public LastVisited getLastVisited(String key) {
        final List<LastVisited> rows = query("SELECT * FROM `last_visited_data_table` WHERE `key` = ?",
                new Object[]{key}, FavouriteDaoImpl::lastVisited);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public Favourite getFavourite(String key) {
        final List<Favourite> rows = query("SELECT * FROM `favourites_table` WHERE `key` = ?",
                new Object[]{key}, FavouriteDaoImpl::favourite);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public void insertScroll(Scroll s) {
        write("INSERT OR REPLACE INTO `earned_scrolls_table` (`scrollId`,`scrolls_amount`) VALUES (nullif(?, 0),?)",
                s.getScrollId(), s.getScrolls());
    }

    @Override
    public void deleteScroll(Scroll s) {
        write("DELETE FROM `earned_scrolls_table` WHERE `scrollId` = ?", s.getScrollId());
    }

    @Override
    public LiveData<List<Scroll>> observeScrolls() {
        return observe("earned_scrolls_table", "SELECT * FROM `earned_scrolls_table`", FavouriteDaoImpl::scroll);
    }

    @Override
    public void deleteFavourite(Favourite f) {
        write("DELETE FROM `favourites_table` WHERE `favouriteId` = ?", f.getFavouriteId());
    }
}
