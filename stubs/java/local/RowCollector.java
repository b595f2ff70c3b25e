// Stand-in for an R8-merged Firestore row consumer (type 2: collects the first column): not served here.
package local;

import android.database.Cursor;

import java.util.Set;
import java.util.function.Consumer;

public final class RowCollector implements Consumer<Cursor> {
    private final Set<String> values;
    private final int type;

    public RowCollector(Set<String> values, int type) {
        this.values = values;
        this.type = type;
    }

    @Override
    public void accept(Cursor row) {
        if (type == 2) values.add(row.getString(0));
    }
}
