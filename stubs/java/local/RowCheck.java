// Stand-in for an R8-merged Firestore row consumer (type 1: a row was found, so flag[0] is set): not served here.
package local;

import android.database.Cursor;

import java.util.function.Consumer;

public final class RowCheck implements Consumer<Cursor> {
    private final Boolean[] flag;
    private final int type;

    public RowCheck(Boolean[] flag, int type) {
        this.flag = flag;
        this.type = type;
    }

    @Override
    public void accept(Cursor row) {
        if (type == 1) flag[0] = true;
    }
}
