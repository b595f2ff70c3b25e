/*
 * Builds and manages a Room database of three tables, with a lazily created HistoryDao_Impl as its
 * data access object. createOpenHelper gives Room a delegate that creates, drops, migrates and
 * validates the schema at version 2 and reports lifecycle events to the inherited mCallbacks.
 * onOpen stores the open database in mDatabase and starts invalidation tracking for the tables
 * named in createInvalidationTracker. The table names recur in the create, drop, delete,
 * validation and tracker code, so a schema change has to touch all of them together with the
 * identity hash.
 */
package com.quatetia.nakamanime2.database;

import android.content.Context;

import app.history.HistoryDao_Impl;
import app.history.HistoryDao;

import androidx.room.util.DBUtil;

import androidx.room.DatabaseConfiguration;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

/**
 * Keeps no state of its own beyond favouriteDao; mDatabase and mCallbacks are inherited.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Null until the first dao() call, and never reset to null in this class.
     */
    public volatile HistoryDao_Impl favouriteDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views are declared, so both maps are empty and the tracker
        // watches only the three named tables.
        HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // These three names must match the tables created, dropped and checked in createOpenHelper(). A table
        // added there belongs in this list too.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "earned_scrolls_table",
                "last_visited_data_table", "favourites_table");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(2) sets the schema version that RoomOpenHelper compares with the version stored
        // in the database file. That comparison decides whether to create, migrate or simply open
        // the file.
        final RoomOpenHelper _openHelper =
                new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
                    @Override
                    public final void createAllTables(SupportSQLiteDatabase _db) {
                        // Each CREATE uses IF NOT EXISTS, so running createAllTables over existing
                        // tables leaves them and their rows alone. AUTOINCREMENT on scrollId and
                        // favouriteId keeps SQLite from reusing the id of a deleted row.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `earned_scrolls_table` (`scrollId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scrolls_amount` INTEGER NOT NULL)");
                        // last_visited_data_table is keyed by the text column key, so no two rows
                        // can share a key. favourites_table has its own numeric id instead, so
                        // nothing in its schema stops two rows with the same key.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `last_visited_data_table` (`key` TEXT NOT NULL, `name` TEXT NOT NULL, `parent_name` TEXT NOT NULL, `saved_time_millis` INTEGER NOT NULL, `path` TEXT NOT NULL, PRIMARY KEY(`key`))");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `favourites_table` (`favouriteId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `name` TEXT NOT NULL, `pic` TEXT NOT NULL, `path` TEXT NOT NULL, `primaryColor` TEXT NOT NULL, `primaryDarkColor` TEXT NOT NULL, `cardBackground` TEXT NOT NULL, `background` TEXT NOT NULL, `description` TEXT NOT NULL, `currentState` TEXT NOT NULL, `notifications` INTEGER NOT NULL, `isFavourite` INTEGER NOT NULL)");
                        // The hash written into row 42 is the same literal passed as the first
                        // string to the RoomOpenHelper constructor below. Keep the two identical, and change
                        // them together with the column lists in onValidateSchema.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // INSERT OR REPLACE on the fixed id 42 keeps a single identity row,
                        // however often this runs.
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2091092789b1e4620299623b83a0eae')");
                    }

                    @Override
                    public final void dropAllTables(SupportSQLiteDatabase _db) {
                        // room_master_table is not dropped here. Its row is overwritten by the
                        // INSERT OR REPLACE in createAllTables.
                        _db.execSQL("DROP TABLE IF EXISTS `earned_scrolls_table`");
                        _db.execSQL("DROP TABLE IF EXISTS `last_visited_data_table`");
                        _db.execSQL("DROP TABLE IF EXISTS `favourites_table`");
                        // Callbacks hear of the destructive drop only after the tables are gone.
                        // The null check covers a database built with no callbacks registered.
                        if (AppDatabase_Impl.this.mCallbacks != null) {
                            for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                                AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                            }
                        }
                    }

                    @Override
                    public final void onCreate(SupportSQLiteDatabase _db) {
                        // Only notifies callbacks; the tables themselves are made in
                        // createAllTables.
                        if (AppDatabase_Impl.this.mCallbacks != null) {
                            for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                                AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                            }
                        }
                    }

                    @Override
                    public final void onOpen(SupportSQLiteDatabase _db) {
                        // mDatabase is assigned before internalInitInvalidationTracker(_db) runs and before the mCallbacks receive
                        // _db, so all of those already see it set.
                        AppDatabase_Impl.this.mDatabase = _db;
                        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                        if (AppDatabase_Impl.this.mCallbacks != null) {
                            for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                                AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                            }
                        }
                    }

                    @Override
                    public final void onPostMigrate(SupportSQLiteDatabase _db) {
                    }

                    @Override
                    public final void onPreMigrate(SupportSQLiteDatabase _db) {
                        // Runs before any migration step and removes FTS sync triggers through
                        // Room's DBUtil, so migrations start without them.
                        DBUtil.dropFtsSyncTriggers(_db);
                    }

                    @Override
                    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                        // Builds the expected shape of each table and compares it with what
                        // TableInfo.read finds in the file. The first table that differs ends
                        // validation with false and a message holding both descriptions, and the
                        // tables after it go unchecked. In each TableInfo.Column the third
                        // argument, true, marks the column NOT NULL. The fourth is the primary key
                        // position: 1 for scrollId, 0 for scrolls_amount.
                        final HashMap<String, TableInfo.Column> _columnsEarnedScrollsTable = new HashMap<String, TableInfo.Column>(2);
                        _columnsEarnedScrollsTable.put("scrollId", new TableInfo.Column("scrollId", "INTEGER", true, 1, null, 1));
                        _columnsEarnedScrollsTable.put("scrolls_amount", new TableInfo.Column("scrolls_amount", "INTEGER", true, 0, null, 1));
                        final HashSet _foreignKeysEarnedScrollsTable = new HashSet<>(0);
                        final HashSet _indicesEarnedScrollsTable = new HashSet<>(0);
                        final TableInfo _infoEarnedScrollsTable = new TableInfo("earned_scrolls_table", _columnsEarnedScrollsTable, _foreignKeysEarnedScrollsTable, _indicesEarnedScrollsTable);
                        final TableInfo _existingEarnedScrollsTable = TableInfo.read(_db, "earned_scrolls_table");
                        if (!_infoEarnedScrollsTable.equals(_existingEarnedScrollsTable)) {
                            return new RoomOpenHelper.ValidationResult(false, "earned_scrolls_table(com.quatetia.nakamanime2.database.Scroll).\n"
                                    + " Expected:\n" + _infoEarnedScrollsTable + "\n"
                                    + " Found:\n" + _existingEarnedScrollsTable);
                        }
                        final HashMap<String, TableInfo.Column> _columnsLastVisitedDataTable = new HashMap<String, TableInfo.Column>(5);
                        // key is the only column here with position 1, matching PRIMARY KEY(`key`)
                        // in createAllTables. If the two disagreed, validation would report
                        // last_visited_data_table.
                        _columnsLastVisitedDataTable.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                        _columnsLastVisitedDataTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                        _columnsLastVisitedDataTable.put("parent_name", new TableInfo.Column("parent_name", "TEXT", true, 0, null, 1));
                        _columnsLastVisitedDataTable.put("saved_time_millis", new TableInfo.Column("saved_time_millis", "INTEGER", true, 0, null, 1));
                        _columnsLastVisitedDataTable.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                        final HashSet _foreignKeysLastVisitedDataTable = new HashSet<>(0);
                        final HashSet _indicesLastVisitedDataTable = new HashSet<>(0);
                        final TableInfo _infoLastVisitedDataTable = new TableInfo("last_visited_data_table", _columnsLastVisitedDataTable, _foreignKeysLastVisitedDataTable, _indicesLastVisitedDataTable);
                        final TableInfo _existingLastVisitedDataTable = TableInfo.read(_db, "last_visited_data_table");
                        if (!_infoLastVisitedDataTable.equals(_existingLastVisitedDataTable)) {
                            return new RoomOpenHelper.ValidationResult(false, "last_visited_data_table(com.quatetia.nakamanime2.database.LastVisited).\n"
                                    + " Expected:\n" + _infoLastVisitedDataTable + "\n"
                                    + " Found:\n" + _existingLastVisitedDataTable);
                        }
                        // Thirteen columns, matching the thirteen in the CREATE statement;
                        // notifications and isFavourite are stored as INTEGER.
                        final HashMap<String, TableInfo.Column> _columnsFavouritesTable = new HashMap<String, TableInfo.Column>(13);
                        _columnsFavouritesTable.put("favouriteId", new TableInfo.Column("favouriteId", "INTEGER", true, 1, null, 1));
                        _columnsFavouritesTable.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
                        _columnsFavouritesTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                        _columnsFavouritesTable.put("pic", new TableInfo.Column("pic", "TEXT", true, 0, null, 1));
                        _columnsFavouritesTable.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                        _columnsFavouritesTable.put("primaryColor", new TableInfo.Column("primaryColor", "TEXT", true, 0, null, 1));
                        _columnsFavouritesTable.put("primaryDarkColor", new TableInfo.Column("primaryDarkColor", "TEXT", true, 0, null, 1));
                        _columnsFavouritesTable.put("cardBackground", new TableInfo.Column("cardBackground", "TEXT", true, 0, null, 1));
                        _columnsFavouritesTable.put("background", new TableInfo.Column("background", "TEXT", true, 0, null, 1));
                        _columnsFavouritesTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                        _columnsFavouritesTable.put("currentState", new TableInfo.Column("currentState", "TEXT", true, 0, null, 1));
                        _columnsFavouritesTable.put("notifications", new TableInfo.Column("notifications", "INTEGER", true, 0, null, 1));
                        _columnsFavouritesTable.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", true, 0, null, 1));
                        final HashSet _foreignKeysFavouritesTable = new HashSet<>(0);
                        final HashSet _indicesFavouritesTable = new HashSet<>(0);
                        final TableInfo _infoFavouritesTable = new TableInfo("favourites_table", _columnsFavouritesTable, _foreignKeysFavouritesTable, _indicesFavouritesTable);
                        final TableInfo _existingFavouritesTable = TableInfo.read(_db, "favourites_table");
                        if (!_infoFavouritesTable.equals(_existingFavouritesTable)) {
                            return new RoomOpenHelper.ValidationResult(false, "favourites_table(com.quatetia.nakamanime2.database.Favourite).\n"
                                    + " Expected:\n" + _infoFavouritesTable + "\n"
                                    + " Found:\n" + _existingFavouritesTable);
                        }
                        // Reached only when all three tables match.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "a2091092789b1e4620299623b83a0eae", "c390b05746cc6308d9b80c5bd87e71ed");
        final Context context = config.context;
        // Fails at once if config.context is null, before that null could reach the configuration.
        Intrinsics.checkNotNullParameter(context, "context");
        // The RoomOpenHelper built above is the callback of this configuration, so the create,
        // upgrade and open events of the factory's helper reach the delegate methods.
        final SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, _openHelper, false, false);
        // The factory in config decides which SQLite helper implementation is used.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // There are no auto migrations, so any move between versions has to come from migrations
        // supplied in the database configuration.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // A fresh empty set, so no AutoMigrationSpec classes have to be supplied.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // HistoryDao needs no type converters; the empty list records that for Room's converter
        // check.
        _typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Empties the three data tables in one transaction (room_master_table keeps its row).
     */
    @Override
    public void clearAllTables() {
        // Calling this on the main thread throws, through the inherited check.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction. If any DELETE throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back the deletes
            // already done.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `earned_scrolls_table`");
            _db.execSQL("DELETE FROM `last_visited_data_table`");
            _db.execSQL("DELETE FROM `favourites_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even when the deletes failed. The full WAL checkpoint is followed by VACUUM,
            // which SQLite refuses inside a transaction, so VACUUM is skipped while a caller's
            // outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked locking. Because the field is volatile, a thread that sees it non-null also
     * sees a fully constructed HistoryDao_Impl. The second null check inside the lock stops two
     * threads from each creating one, so every caller gets the same instance.
     */
    @Override
    public final HistoryDao dao() {
        if (favouriteDao != null) {
            return favouriteDao;
        } else {
            synchronized (this) {
                if(favouriteDao == null) {
                    favouriteDao = new HistoryDao_Impl(this);
                }
                return favouriteDao;
            }
        }
    }
}
