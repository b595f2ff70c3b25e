package app.video.navigation;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;

import com.quatetia.nakamanime2.ui.video.PlayerFragment;

import app.history.LastVisited;

import dialogs.ConfirmDialogBuilder;

public final class PlayerClickListener implements View.OnClickListener {

    public final int mode;

    // 0 -> asks to confirm leaving the player
    // any other -> resumes from the saved position
    public PlayerClickListener(PlayerFragment playerFragment, Object param, int mode) {
        this.mode = mode;
        this.fragment = playerFragment;
        this.parameter = param;
    }

    public final PlayerFragment fragment;
    public final Object parameter;
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> {
                LayoutInflater inflater = (LayoutInflater) parameter;
                PlayerFragment playerFragment = fragment;
                boolean playerIsPlaying = playerFragment.isPlayerPlaying();
                if (playerIsPlaying) {
                    ExoPlayer player = playerFragment.player;
                    if (player != null) player.setPlayWhenReady(false);
                }
                boolean playbackDialogShowing = playerFragment.serversDialog != null && playerFragment.serversDialog.isShowing();
                if (playbackDialogShowing) {
                    Dialog playbackDialog = playerFragment.serversDialog;
                    if (playbackDialog != null) playbackDialog.dismiss();
                }
                boolean infoDialogShowing = playerFragment.infoDialog != null && playerFragment.infoDialog.isShowing();
                if (infoDialogShowing) {
                    Dialog infoDialog = playerFragment.infoDialog;
                    if (infoDialog != null) infoDialog.dismiss();
                }
                boolean continueDialogShowing = playerFragment.continueDialog != null && playerFragment.continueDialog.isShowing();
                if (continueDialogShowing) {
                    Dialog continueDialog = playerFragment.continueDialog;
                    if (continueDialog != null) continueDialog.dismiss();
                }
                boolean dialogShowing = playerFragment.confirmDialog != null && playerFragment.confirmDialog.isShowing();
                if (dialogShowing) {
                    Dialog dialog = playerFragment.confirmDialog;
                    if (dialog != null) dialog.dismiss();
                }
                Context context = inflater.getContext();
                ConfirmDialogBuilder builder = new ConfirmDialogBuilder(context);
                builder.setTitle("");
                builder.setMessage("¿Seguro que deseas salir?");
                builder.setNegativeButton("Cancelar", new CancelClickListener());
                builder.setPositiveButton("Aceptar", new FragmentClickListener(1, playerFragment));
                playerFragment.infoDialog = builder;
                builder.show();
            }
            default -> {
                LastVisited dbItem = (LastVisited) parameter;
                PlayerFragment playerFragment = fragment;
                playerFragment.getVideoViewModel().position.setValue(dbItem.getTime());
                playerFragment.getVideoViewModel().windowIndex.setValue(
                        playerFragment.player != null ? playerFragment.player.getCurrentWindowIndex() : 0
                );
                if (playerFragment.player != null) {
                    Integer num = playerFragment.getVideoViewModel().windowIndex.getValue();
                    int intValue = num;
                    Long position = playerFragment.getVideoViewModel().position.getValue();
                    playerFragment.player.seekTo(intValue, position);
                }
            }
        }
    }
}
