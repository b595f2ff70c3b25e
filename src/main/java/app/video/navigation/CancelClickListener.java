/*
 * Used where a DialogInterface listener is required but the click should do nothing beyond what
 * the dialog already does.
 */
package app.video.navigation;

import android.content.DialogInterface;

/**
 * "Cancelar" of the exit dialog: the dialog closes itself, nothing else happens.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
