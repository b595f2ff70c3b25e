/*
 * Handles clicks on the player screen, and mode fixes what parameter must hold. Mode 0 takes a
 * LayoutInflater, pauses playback, closes any open player dialog and shows an exit confirmation.
 * That dialog's Accept button is a FragmentClickListener in mode 1, which finishes loading and
 * goes back. Any other mode takes a LastVisited entry, stores its time and the current window in
 * the player view model, then seeks the player there.
 */
package app.video.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.quatetia.nakamanime2.ui.video.PlayerFragment;

import app.history.LastVisited;

import dialogs.ConfirmDialogBuilder;

public final class PlayerClickListener implements View.OnClickListener {

    public final int mode;

    // 0 -> asks to confirm leaving the player
    // any other -> resumes from the saved position
    public PlayerClickListener(PlayerFragment playerFragment, Object param, int mode) {
        this.mode = mode;
        this.playerFragment = playerFragment;
        this.parameter = param;
    }

    public final PlayerFragment playerFragment;
    /**
     * Typed as Object because its type depends on mode; a mismatch throws ClassCastException in
     * onClick.
     */
    public final Object parameter;
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> {
                LayoutInflater inflater = (LayoutInflater) parameter;
                if (playerFragment.isPlayerPlaying() && playerFragment.player != null) {
                    playerFragment.player.setPlayWhenReady(false);
                }
                // Each open dialog is closed first, so the confirmation ends up as the only player
                // dialog on screen.
                if (playerFragment.serversDialog != null && playerFragment.serversDialog.isShowing()) {
                    playerFragment.serversDialog.dismiss();
                }
                if (playerFragment.infoDialog != null && playerFragment.infoDialog.isShowing()) {
                    playerFragment.infoDialog.dismiss();
                }
                if (playerFragment.continueDialog != null && playerFragment.continueDialog.isShowing()) {
                    playerFragment.continueDialog.dismiss();
                }
                if (playerFragment.confirmDialog != null && playerFragment.confirmDialog.isShowing()) {
                    playerFragment.confirmDialog.dismiss();
                }
                // The inflater is used only for its context, which the dialog builder needs.
                Context context = inflater.getContext();
                ConfirmDialogBuilder builder = new ConfirmDialogBuilder(context);
                builder.setTitle("");
                builder.setMessage("¿Seguro que deseas salir?");
                builder.setNegativeButton("Cancelar", new CancelClickListener());
                builder.setPositiveButton("Aceptar", new FragmentClickListener(1, playerFragment));
                // Kept in infoDialog so that a later mode 0 click dismisses it through the check
                // above before a new one is built.
                playerFragment.infoDialog = builder;
                builder.show();
            }
            default -> {
                LastVisited lastVisited = (LastVisited) parameter;
                // The view model is written first and the seek reads back from it, so the restore
                // point is kept there even with no player, and the window index then falls back to
                // 0.
                playerFragment.getPlayerViewModel().position.setValue(lastVisited.getTime());
                playerFragment.getPlayerViewModel().windowIndex.setValue(
                        playerFragment.player != null ? playerFragment.player.getCurrentWindowIndex() : 0
                );
                // seekTo takes milliseconds, so a saved time of 90000 in window 0 resumes 90
                // seconds into the first item.
                if (playerFragment.player != null) {
                    playerFragment.player.seekTo(playerFragment.getPlayerViewModel().windowIndex.getValue(),
                            playerFragment.getPlayerViewModel().position.getValue());
                }
            }
        }
    }
}
