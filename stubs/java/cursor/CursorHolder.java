// Stand-in for androidx.cursoradapter's CursorAdapter cursor field (protected there, named "cursor" in
// cursor.CursorFilter): not reachable from this package.
package cursor;

import android.database.Cursor;

public abstract class CursorHolder {
    public Cursor cursor;
}
