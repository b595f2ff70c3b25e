// Stand-in for appcompat's SuggestionsAdapter as cursor.CursorFilter calls it (the real class and these
// members are package-private in appcompat): the search view, the searchable, convertToString, the query of
// the suggestions provider and changeCursor.
package androidx.appcompat.widget;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import cursor.CursorFilter;
import cursor.CursorHolder;

public class e1_2 extends CursorHolder implements CursorFilter.CursorOwner {
    public final View mSearchView;
    public final SearchableInfo mSearchable;

    public e1_2(View searchView, SearchableInfo searchable) {
        mSearchView = searchView;
        mSearchable = searchable;
    }

    /**
     * Only the query column is read here. Appcompat's adapter, when that column is empty, can fall
     * back to the intent data or the first text column if the searchable asks for it.
     */
    public CharSequence convertToString(Cursor row) {
        if (row == null) return null;
        int column = row.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY);
        return column < 0 ? null : row.getString(column);
    }

    public Cursor getSearchManagerSuggestions(SearchableInfo searchable, String query) {
        if (searchable == null || searchable.getSuggestAuthority() == null) return null;
        Uri.Builder uri = new Uri.Builder().scheme("content").authority(searchable.getSuggestAuthority());
        if (searchable.getSuggestPath() != null) uri.appendEncodedPath(searchable.getSuggestPath());
        uri.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY);
        String selection = searchable.getSuggestSelection();
        String[] args = null;
        if (selection != null) args = new String[]{query};
        else uri.appendPath(query);
        return mSearchView.getContext().getContentResolver().query(uri.build(), null, selection, args, null);
    }

    public void changeCursor(Cursor newCursor) {
        Cursor old = cursor;
        cursor = newCursor;
        if (old != null && old != newCursor) old.close();
    }
}
