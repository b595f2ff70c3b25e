/*
 * Handles clicks for the video screens, and mode chooses both the action and the fragment type
 * that the stored fragment is cast to. Modes 0 and 1 expect a PlayerFragment. Mode 0 pauses
 * playback and offers the server list, while mode 1 marks loading done and triggers the activity's
 * back navigation; it is wired to the exit dialog's confirm button. Any other mode expects a
 * VideoFragment, reloads its view model and runs a script taken from the loaded codes in its web
 * view.
 */
package app.video.navigation;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;

import com.quatetia.nakamanime2.models.main.ServerFunctionalityData;
import com.quatetia.nakamanime2.ui.video.PlayerFragment;
import com.quatetia.nakamanime2.ui.video.VideoFragment;

import state.LoadState;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Pairing a mode with the wrong fragment type fails only at click time, with a
     * ClassCastException from the cast in onClick.
     */
    public FragmentClickListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final int mode;

    public final Fragment fragment;
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> {
                PlayerFragment playerFragment = (PlayerFragment) fragment;
                // setPlayWhenReady(false) pauses without dropping the position, so playback can
                // carry on after a server is picked.
                if (playerFragment.isPlayerPlaying() && playerFragment.player != null) {
                    playerFragment.player.setPlayWhenReady(false);
                }
                playerFragment.showServersIfNeeded();
            }
            case 1 -> {
                // CONFIRM_EXIT
                PlayerFragment playerFragment = (PlayerFragment) fragment;
                // LiveData setValue notifies active observers at once, so they see DONE before the
                // back press is dispatched.
                playerFragment.getHostViewModel().loadState.setValue(LoadState.DONE);
                // getActivity is null once the fragment is detached; then no back press is sent,
                // but loadState has already been set above.
                ComponentActivity activity = playerFragment.getActivity();
                if (activity != null) {
                    OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                    if (onBackPressedDispatcher != null) onBackPressedDispatcher.onBackPressed();
                }
            }
            default -> {
                // runs the third web code script in the page
                VideoFragment videoFragment = (VideoFragment) fragment;
                videoFragment.getVideoViewModel().reset();
                videoFragment.getVideoViewModel().refresh();
                ServerFunctionalityData data = videoFragment.getVideoViewModel().allCodes.getValue();
                // Nothing runs until allCodes holds data and the web view exists, and get(2) needs
                // the codes to have a third entry.
                if (data != null && videoFragment.webView != null) {
                    String script = data.getWebCode().get(2).getType();
                    // A null type becomes an empty script, and the null callback discards whatever
                    // the script returns.
                    if (script == null) script = "";
                    videoFragment.webView.evaluateJavascript(script, null);
                }
            }
        }
    }
}
