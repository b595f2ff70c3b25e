/*
 * Abstract base for the video player screen's binding: it holds the ten overlay and player views
 * and the current PlayerViewModel, and exposes the model through getViewModel. The alias getters
 * return the same view objects under other names; for example, getNextButton and castButton give
 * the same MaterialButton.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.quatetia.nakamanime2.ui.video.PlayerViewModel;

public abstract class VideoPlayerBindingBase extends ViewDataBinding {
    public final ImageButton rewindButton;
    public final ImageButton forwardButton;
    public final MaterialButton playPauseButton;
    public final PlayerView playerView;
    public final ConstraintLayout controlsLayout;
    public final ImageButton fullscreenButton;
    public final ImageButton settingsButton;
    public final MaterialButton castButton;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    /**
     * Written by the subclass's setViewModel and read by getViewModel and by the subclass's
     * binding and click code.
     */
    public PlayerViewModel mViewModel;

    public VideoPlayerBindingBase(Object _bindingComponent, View _root,
            ImageButton rewindButton, ImageButton forwardButton, MaterialButton playPauseButton,
            PlayerView playerView, ConstraintLayout controlsLayout, ImageButton fullscreenButton,
            ImageButton settingsButton, MaterialButton castButton, MaterialTextView titleText,
            MaterialTextView subtitleText) {
        // Five observable slots, one for each LiveData field the subclass registers.
        super(_bindingComponent, _root, 5);
        this.rewindButton = rewindButton;
        this.forwardButton = forwardButton;
        this.playPauseButton = playPauseButton;
        this.playerView = playerView;
        this.controlsLayout = controlsLayout;
        this.fullscreenButton = fullscreenButton;
        this.settingsButton = settingsButton;
        this.castButton = castButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(PlayerViewModel viewModel);

    public PlayerViewModel getViewModel() {
        return mViewModel;
    }

    // PlayerFragment's names for the overlay buttons (see fragment_player).
    public ImageButton getBackArrow() { return rewindButton; }
    /**
     * Each alias is a plain return of a final field, so it gives the same view for the binding's
     * whole life.
     */
    public ImageButton getEpisodesButton() { return forwardButton; }
    public ImageButton getRotateButton() { return fullscreenButton; }
    public MaterialButton getNextButton() { return castButton; }
    public MaterialButton getServersButton() { return playPauseButton; }
}
