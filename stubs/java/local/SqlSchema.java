// Stand-in for Firestore's SQLiteSchema (its database): not served here.
package local;

import android.database.sqlite.SQLiteDatabase;

public class SqlSchema {
    public final SQLiteDatabase db;

    public SqlSchema(SQLiteDatabase db) {
        this.db = db;
    }
}
