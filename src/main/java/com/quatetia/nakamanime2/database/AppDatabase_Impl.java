package com.quatetia.nakamanime2.database;

import android.content.Context;

import app.history.FavouriteDaoImpl;
import app.history.HistoryDao;

import if_.w_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dispatch.i_2;
import dispatch.r_2;

/**
 * Creates and checks the three tables earned_scrolls_table, last_visited_data_table and
 * favourites_table, and hands out one shared dao instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile FavouriteDaoImpl favouriteDao;

    @Override
    public final i_2 d() {
        HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // These three names must match the tables created, dropped and checked in e(). A table
        // added there belongs in this list too.
        return new i_2(this, shadowTablesMap, viewTables, "earned_scrolls_table",
                "last_visited_data_table", "favourites_table");
    }

    @Override
    public final v1.c_2 e(r1.c_2 config) {
        final r_2 _openHelper =
                new r_2(config, new r_2.a_2(2) {
                    @Override
                    public final void a(w1.c_2 _db) {
                        // IF NOT EXISTS lets these statements run against a file that already
                        // holds the tables without failing.
                        _db.l("CREATE TABLE IF NOT EXISTS `earned_scrolls_table` (`scrollId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scrolls_amount` INTEGER NOT NULL)");
                        _db.l("CREATE TABLE IF NOT EXISTS `last_visited_data_table` (`key` TEXT NOT NULL, `name` TEXT NOT NULL, `parent_name` TEXT NOT NULL, `saved_time_millis` INTEGER NOT NULL, `path` TEXT NOT NULL, PRIMARY KEY(`key`))");
                        _db.l("CREATE TABLE IF NOT EXISTS `favourites_table` (`favouriteId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `name` TEXT NOT NULL, `pic` TEXT NOT NULL, `path` TEXT NOT NULL, `primaryColor` TEXT NOT NULL, `primaryDarkColor` TEXT NOT NULL, `cardBackground` TEXT NOT NULL, `background` TEXT NOT NULL, `description` TEXT NOT NULL, `currentState` TEXT NOT NULL, `notifications` INTEGER NOT NULL, `isFavourite` INTEGER NOT NULL)");
                        // The hash written into row 42 is the same literal passed as the first
                        // string to the r_2 constructor below. Keep the two identical, and change
                        // them together with the column lists in g.
                        _db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        _db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2091092789b1e4620299623b83a0eae')");
                    }

                    @Override
                    public final void b(w1.c_2 _db) {
                        // Only the three data tables are dropped here; room_master_table is left
                        // in place.
                        _db.l("DROP TABLE IF EXISTS `earned_scrolls_table`");
                        _db.l("DROP TABLE IF EXISTS `last_visited_data_table`");
                        _db.l("DROP TABLE IF EXISTS `favourites_table`");
                        if (AppDatabase_Impl.this.g != null) {
                            for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
                                AppDatabase_Impl.this.g.get(_i).getClass();
                            }
                        }
                    }

                    @Override
                    public final void c(w1.c_2 _db) {
                        if (AppDatabase_Impl.this.g != null) {
                            for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
                                AppDatabase_Impl.this.g.get(_i).getClass();
                            }
                        }
                    }

                    @Override
                    public final void d(w1.c_2 _db) {
                        // a_5 is assigned before k(_db) runs and before the elements of g receive
                        // _db, so all of those already see it set.
                        AppDatabase_Impl.this.a_5 = _db;
                        AppDatabase_Impl.this.k(_db);
                        if (AppDatabase_Impl.this.g != null) {
                            for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
                                AppDatabase_Impl.this.g.get(_i).a(_db);
                            }
                        }
                    }

                    @Override
                    public final void e() {
                    }

                    @Override
                    public final void f(w1.c_2 _db) {
                        w_2.e(_db);
                    }

                    @Override
                    public final r_2.b_2 g(w1.c_2 _db) {
                        // The capacity of 2 matches the two columns of earned_scrolls_table, just
                        // as 5 and 13 below match the column counts of the other two tables.
                        final HashMap<String, t1.a_2.a_3> _columnsEarnedScrollsTable = new HashMap<String, t1.a_2.a_3>(2);
                        // The leading 1 appears only on columns declared PRIMARY KEY in the CREATE
                        // statements above; every other column has 0. The type strings must equal
                        // those in the CREATE statements. If one side is edited without the other,
                        // the equals comparison below fails.
                        _columnsEarnedScrollsTable.put("scrollId", new t1.a_2.a_3(1, "scrollId", "INTEGER", null, true, 1));
                        _columnsEarnedScrollsTable.put("scrolls_amount", new t1.a_2.a_3(0, "scrolls_amount", "INTEGER", null, true, 1));
                        final HashSet _foreignKeysEarnedScrollsTable = new HashSet<>(0);
                        final HashSet _indicesEarnedScrollsTable = new HashSet<>(0);
                        final t1.a_2 _infoEarnedScrollsTable = new t1.a_2("earned_scrolls_table", _columnsEarnedScrollsTable, _foreignKeysEarnedScrollsTable, _indicesEarnedScrollsTable);
                        final t1.a_2 _existingEarnedScrollsTable = t1.a_2.a(_db, "earned_scrolls_table");
                        // A mismatch returns false immediately, with both descriptions in the
                        // message. Tables after the first mismatch are not checked.
                        if (!_infoEarnedScrollsTable.equals(_existingEarnedScrollsTable)) {
                            return new r_2.b_2(false, "earned_scrolls_table(com.quatetia.nakamanime2.database.Scroll).\n"
                                    + " Expected:\n" + _infoEarnedScrollsTable + "\n"
                                    + " Found:\n" + _existingEarnedScrollsTable);
                        }
                        final HashMap<String, t1.a_2.a_3> _columnsLastVisitedDataTable = new HashMap<String, t1.a_2.a_3>(5);
                        _columnsLastVisitedDataTable.put("key", new t1.a_2.a_3(1, "key", "TEXT", null, true, 1));
                        _columnsLastVisitedDataTable.put("name", new t1.a_2.a_3(0, "name", "TEXT", null, true, 1));
                        _columnsLastVisitedDataTable.put("parent_name", new t1.a_2.a_3(0, "parent_name", "TEXT", null, true, 1));
                        _columnsLastVisitedDataTable.put("saved_time_millis", new t1.a_2.a_3(0, "saved_time_millis", "INTEGER", null, true, 1));
                        _columnsLastVisitedDataTable.put("path", new t1.a_2.a_3(0, "path", "TEXT", null, true, 1));
                        final HashSet _foreignKeysLastVisitedDataTable = new HashSet<>(0);
                        final HashSet _indicesLastVisitedDataTable = new HashSet<>(0);
                        final t1.a_2 _infoLastVisitedDataTable = new t1.a_2("last_visited_data_table", _columnsLastVisitedDataTable, _foreignKeysLastVisitedDataTable, _indicesLastVisitedDataTable);
                        final t1.a_2 _existingLastVisitedDataTable = t1.a_2.a(_db, "last_visited_data_table");
                        if (!_infoLastVisitedDataTable.equals(_existingLastVisitedDataTable)) {
                            return new r_2.b_2(false, "last_visited_data_table(com.quatetia.nakamanime2.database.LastVisited).\n"
                                    + " Expected:\n" + _infoLastVisitedDataTable + "\n"
                                    + " Found:\n" + _existingLastVisitedDataTable);
                        }
                        final HashMap<String, t1.a_2.a_3> _columnsFavouritesTable = new HashMap<String, t1.a_2.a_3>(13);
                        _columnsFavouritesTable.put("favouriteId", new t1.a_2.a_3(1, "favouriteId", "INTEGER", null, true, 1));
                        _columnsFavouritesTable.put("key", new t1.a_2.a_3(0, "key", "TEXT", null, true, 1));
                        _columnsFavouritesTable.put("name", new t1.a_2.a_3(0, "name", "TEXT", null, true, 1));
                        _columnsFavouritesTable.put("pic", new t1.a_2.a_3(0, "pic", "TEXT", null, true, 1));
                        _columnsFavouritesTable.put("path", new t1.a_2.a_3(0, "path", "TEXT", null, true, 1));
                        _columnsFavouritesTable.put("primaryColor", new t1.a_2.a_3(0, "primaryColor", "TEXT", null, true, 1));
                        _columnsFavouritesTable.put("primaryDarkColor", new t1.a_2.a_3(0, "primaryDarkColor", "TEXT", null, true, 1));
                        _columnsFavouritesTable.put("cardBackground", new t1.a_2.a_3(0, "cardBackground", "TEXT", null, true, 1));
                        _columnsFavouritesTable.put("background", new t1.a_2.a_3(0, "background", "TEXT", null, true, 1));
                        _columnsFavouritesTable.put("description", new t1.a_2.a_3(0, "description", "TEXT", null, true, 1));
                        _columnsFavouritesTable.put("currentState", new t1.a_2.a_3(0, "currentState", "TEXT", null, true, 1));
                        _columnsFavouritesTable.put("notifications", new t1.a_2.a_3(0, "notifications", "INTEGER", null, true, 1));
                        _columnsFavouritesTable.put("isFavourite", new t1.a_2.a_3(0, "isFavourite", "INTEGER", null, true, 1));
                        final HashSet _foreignKeysFavouritesTable = new HashSet<>(0);
                        final HashSet _indicesFavouritesTable = new HashSet<>(0);
                        final t1.a_2 _infoFavouritesTable = new t1.a_2("favourites_table", _columnsFavouritesTable, _foreignKeysFavouritesTable, _indicesFavouritesTable);
                        final t1.a_2 _existingFavouritesTable = t1.a_2.a(_db, "favourites_table");
                        if (!_infoFavouritesTable.equals(_existingFavouritesTable)) {
                            return new r_2.b_2(false, "favourites_table(com.quatetia.nakamanime2.database.Favourite).\n"
                                    + " Expected:\n" + _infoFavouritesTable + "\n"
                                    + " Found:\n" + _existingFavouritesTable);
                        }
                        // Reached only when all three tables matched their expected descriptions.
                        return new r_2.b_2(true, null);
                    }
                }, "a2091092789b1e4620299623b83a0eae", "c390b05746cc6308d9b80c5bd87e71ed");
        final Context context = config.a;
        gg.i_2.f(context, "context");
        final v1.c_2.b_2 configuration = new v1.c_2.b_2(context, config.b, _openHelper, false);
        return config.c.a(configuration);
    }

    /**
     * Always returns an empty list, built from a zero-length array, whatever map is passed in.
     */
    @Override
    public final List f(LinkedHashMap autoMigrationSpecs) {
        return Arrays.asList(new s1.a_2[0]);
    }

    @Override
    public final Set<Class<Object>> h() {
        // Returns a new empty set on every call.
        return new HashSet<Class<Object>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        // HistoryDao is the only key, mapped to an empty list. A new map is built on every call.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Double-checked locking. Because the field is volatile, a thread that sees it non-null also
     * sees a fully constructed FavouriteDaoImpl. The second null check inside the lock stops two
     * threads from each creating one, so every caller gets the same instance.
     */
    @Override
    public final HistoryDao dao() {
        if (favouriteDao != null) {
            return favouriteDao;
        } else {
            synchronized (this) {
                if(favouriteDao == null) {
                    favouriteDao = new FavouriteDaoImpl(this);
                }
                return favouriteDao;
            }
        }
    }
}
