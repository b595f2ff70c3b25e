/*
 * Handles a tap on the player's next control. If playback is running, it pauses it. It then opens
 * the player's servers dialog for the episode that the current episode names as its next one.
 */
package base;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.quatetia.nakamanime2.models.episode.EpisodeData;
import com.quatetia.nakamanime2.ui.video.PlayerFragment;

/**
 * The player's next button (mode 2, the only one in use): pauses and lists the servers of the
 * next episode.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment fragment;

    public ViewClickListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The cast needs the given fragment to be a PlayerFragment; any other fragment throws
        // ClassCastException on the first click.
        PlayerFragment playerFragment = (PlayerFragment) fragment;
        if (playerFragment.isPlayerPlaying() && playerFragment.player != null) {
            playerFragment.player.setPlayWhenReady(false);
        }
        EpisodeData episode = playerFragment.getPlayerViewModel().episode.getValue();
        String next = episode != null ? episode.getNext() : null;
        // With no episode loaded, or no next path, the dialog is opened with an empty path.
        playerFragment.showServersDialog(next != null ? next : "", true);
    }
}
