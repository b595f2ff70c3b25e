/*
 * Pauses the fragment's player when it is playing, then pops the navigation back stack down to
 * episodeFragment.
 */
package player;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.quatetia.nakamanime2.R;
import com.quatetia.nakamanime2.ui.video.PlayerFragment;

/**
 * The player's episodes button (mode 0, the only one in use): pauses and goes back to the
 * episode screen.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment fragment;

    public ControlClickListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException for a fragment that is not a PlayerFragment.
        PlayerFragment playerFragment = (PlayerFragment) fragment;
        if (playerFragment.isPlayerPlaying() && playerFragment.player != null) {
            playerFragment.player.setPlayWhenReady(false);
        }
        // false keeps episodeFragment on the stack; if it is not there, popBackStack returns false
        // and nothing is popped.
        NavHostFragment.findNavController(playerFragment).popBackStack(R.id.episodeFragment, false);
    }
}
