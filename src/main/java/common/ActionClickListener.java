/*
 * Pauses the player of the fragment it was built with, then hands over to
 * PlayerFragment.showServersIfNeeded, which decides whether the list appears.
 */
package common;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.quatetia.nakamanime2.ui.video.PlayerFragment;

/**
 * The player's servers button (mode 1, the only one in use): pauses and lists the servers of the
 * current episode, unless that list is already showing.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment fragment;

    public ActionClickListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException when the listener was built with a fragment that is
        // not a PlayerFragment.
        PlayerFragment playerFragment = (PlayerFragment) fragment;
        if (playerFragment.isPlayerPlaying() && playerFragment.player != null) {
            playerFragment.player.setPlayWhenReady(false);
        }
        playerFragment.showServersIfNeeded();
    }
}
