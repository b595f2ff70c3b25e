// Stand-in for Firestore's SQLitePersistence as the merged lambdas reach it (transactions, queries, the
// per-user caches and the document store): not served here.
package local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.function.Consumer;
import java.util.function.Supplier;

import auth.User;

public class SqlitePersistence {
    public final SQLiteDatabase database;
    public final DocumentStore documentStore = new DocumentStore();

    public SqlitePersistence(SQLiteDatabase database) {
        this.database = database;
    }

    public <T> T runTransaction(String action, Supplier<T> operation) {
        database.beginTransaction();
        try {
            T result = operation.get();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    public Query query(String sql) {
        return new Query(sql);
    }

    public void execute(String sql, Object[] args) {
        database.execSQL(sql, args);
    }

    /**
     * These three ignore their arguments and return a new empty object on every call, unlike
     * Firestore, whose caches are backed by the user's SQLite data.
     */
    public OverlayCache getOverlayCache(User user) {
        return new OverlayCache();
    }

    public MutationQueue getMutationQueue(User user, OverlayCache overlays) {
        return new SqliteMutationQueue();
    }

    public RemoteDocumentCache getRemoteDocumentCache(User user) {
        return new RemoteDocumentCache();
    }

    /** One query; forEach hands each row to the consumer. */
    public final class Query {
        private final String sql;

        Query(String sql) {
            this.sql = sql;
        }

        public void forEach(Consumer<Cursor> consumer) {
            try (Cursor cursor = database.rawQuery(sql, null)) {
                while (cursor.moveToNext()) consumer.accept(cursor);
            }
        }
    }
}
