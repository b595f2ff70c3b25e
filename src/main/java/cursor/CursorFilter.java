/*
 * Builds search suggestions by querying on the filter's worker thread and handing the cursor back
 * on the UI thread. performFiltering asks the owner for suggestions only while its view is shown.
 * publishResults swaps the owner's cursor only for a new, non-null one. The owner is typed as
 * CursorOwner, but it must also be an e1_2 and a CursorHolder, since every method casts it.
 */
package cursor;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.e1_2;

public final class CursorFilter extends Filter {
    public final CursorOwner owner;

    public interface CursorOwner {
    }

    public CursorFilter(CursorOwner client) {
        owner = client;
    }

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        return ((e1_2) owner).convertToString((Cursor) resultValue);
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        e1_2 client = (e1_2) owner;
        // A null constraint becomes an empty query instead of failing.
        String query = constraint == null ? "" : constraint.toString();
        View view = client.mSearchView;
        Cursor cursor = null;
        // Only query while the owning view and its window are visible
        if (view.getVisibility() == View.VISIBLE && view.getWindowVisibility() == View.VISIBLE) {
            try {
                cursor = client.getSearchManagerSuggestions(client.mSearchable, query);
                if (cursor != null) {
                    // Makes the cursor run its query on this thread
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                // A failed query leaves no open cursor behind and reports zero results.
                if (cursor != null) cursor.close();
                cursor = null;
            }
        }
        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        Cursor oldCursor = ((CursorHolder) owner).cursor;
        // Null results keep the current cursor, and the identity check avoids replacing a cursor
        // with itself.
        if (results.values != null && results.values != oldCursor) {
            e1_2 client = (e1_2) owner;
            client.changeCursor((Cursor) results.values);
        }
    }
}
