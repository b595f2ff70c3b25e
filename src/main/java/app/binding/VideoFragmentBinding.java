package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Exposes the views of the video layout and the model they show. The Impl subclass fills these
 * fields and binds them.
 */
public abstract class VideoFragmentBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    /**
     * This field is not final. It is replaced through setVideoViewModel, which makes the Impl
     * re-read every field of the new model.
     */
    public com.quatetia.nakamanime2.ui.video.VideoViewModel videoViewModel;
    public final ImageButton backButton;
    public final WebView webView;
    public final ConstraintLayout controlsLayout;
    public final ImageButton goBack10sButton;
    public final ImageButton goForward10sButton;
    public final MaterialButton retryButton;
    public final ImageButton nextButton;
    public final ImageButton nextEpisodeButton;
    public final ImageButton closeButton;
    public final MaterialButton fullscreenButton;
    public final MaterialTextView titleView;
    public final View clickOverlay;
    public final MaterialTextView counterView;
    /** The line under the controls, shown again after a reload. */
    public final View divider;

    public VideoFragmentBinding(Object _bindingComponent, View _root, ImageButton backButton, WebView webView, ConstraintLayout controlsLayout, ImageButton goBack10sButton, ImageButton goForward10sButton, MaterialButton retryButton, ImageButton nextButton, ImageButton nextEpisodeButton, ImageButton closeButton, MaterialButton fullscreenButton, MaterialTextView titleView, View clickOverlay, MaterialTextView counterView) {
        // 11 is the number of observed fields. The Impl uses field ids 0 to 10, both in its onFieldChange()
        // switch and in its updateLiveDataRegistration calls.
        super(_bindingComponent, _root, 11);
        this.backButton = backButton;
        this.webView = webView;
        this.controlsLayout = controlsLayout;
        this.goBack10sButton = goBack10sButton;
        this.goForward10sButton = goForward10sButton;
        this.retryButton = retryButton;
        this.nextButton = nextButton;
        this.nextEpisodeButton = nextEpisodeButton;
        this.closeButton = closeButton;
        this.fullscreenButton = fullscreenButton;
        this.titleView = titleView;
        this.clickOverlay = clickOverlay;
        this.counterView = counterView;
        this.divider = _root.findViewById(com.quatetia.nakamanime2.R.id.divider);
    }

    /** The video layout, inflated into its binding. */
    public static VideoFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return new VideoFragmentBindingImpl(null, inflater.inflate(com.quatetia.nakamanime2.R.layout.fragment_video, null, false));
    }

    // The names the video screen gives these views: close is its back arrow, the 10 s buttons move
    // the page's player, the retry button plays it, and the resize button is its settings.
    public ImageButton getBackArrow() { return closeButton; }
    public ImageButton getForwardButton() { return goForward10sButton; }
    public MaterialButton getPlayButton() { return retryButton; }
    public View getSettingsButton() { return getRoot().findViewById(com.quatetia.nakamanime2.R.id.resizeContent); }

    /**
     * Implementations must store the model and mark every field binding for re-reading.
     */
    public abstract void setVideoViewModel(com.quatetia.nakamanime2.ui.video.VideoViewModel videoViewModel);
}
