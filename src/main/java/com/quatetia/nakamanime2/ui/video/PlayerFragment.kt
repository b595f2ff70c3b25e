/*
 * Plays one video link in ExoPlayer and lets the user switch servers, go to the next episode or
 * resume a saved position. initializePlayer builds the player from navArgs.path and releasePlayer
 * tears it down, following pause and resume on API 23 and below and start and stop above it.
 * releasePlayer also stores the position in PlayerViewModel, which outlives the view. A hasHistory
 * signal shows the resume dialog at once if playing, or defers it through resumePending until
 * playback starts. showServersDialog publishes the chosen Urls to SharedViewModel, then either
 * navigates to a fresh player entry or hands off to a rewarded ad.
 */
package com.quatetia.nakamanime2.ui.video

import app.episode.coroutines.EpisodeAdapter
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import base.ViewClickListener
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.quatetia.nakamanime2.HostViewModel
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.database.AppDatabase
import com.quatetia.nakamanime2.models.episode.EpisodeData
import com.quatetia.nakamanime2.models.episode.Urls
import com.quatetia.nakamanime2.ui.episode.EpisodeViewModel
import common.ActionClickListener
import app.binding.DialogServersBinding
import app.binding.VideoPlayerBinding
import dialogs.ConfirmDialogBuilder
import episodes.EpisodeClickListener
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import player.ControlClickListener
import app.video.navigation.FragmentClickListener
import player.MediaSourceProvider
import app.video.navigation.PlayerClickListener
import player.PlayerDirections
import player.PlayerFragmentArgs
import app.video.navigation.PlayerVisibilityListener
import app.ui.shared.SharedViewModel
import timber.log.Timber
import util.AdType
import util.PathUtils
import util.ScreenState
import ui.ViewVisibility
import adapters.AdapterState

class PlayerFragment : Fragment() {

    /**
     * View-scoped references; onDestroyView nulls them so the fragment, which outlives its view,
     * keeps no old view or dialog.
     */
    private var binding: VideoPlayerBinding? = null
    private var playerView: PlayerView? = null
    /**
     * Null between releasePlayer and the next initializePlayer; onResume treats null as the signal
     * to build the player again.
     */
    @JvmField var player: ExoPlayer? = null
    /**
     * Replaced on every initializePlayer call, even when the existing player is reused.
     */
    private var exoPlayerBuilder: ExoPlayer.Builder? = null
    /**
     * Tracked so onPause and both show methods can dismiss any that is open, and so onDestroyView
     * can drop them.
     */
    @JvmField var serversDialog: AlertDialog? = null
    @JvmField var infoDialog: ConfirmDialogBuilder? = null
    @JvmField var continueDialog: ConfirmDialogBuilder? = null
    @JvmField var confirmDialog: ConfirmDialogBuilder? = null

    // Set when the history arrives before playback has started
    private var resumePending = false

    /**
     * path is the stream address that initializePlayer parses into a Uri.
     */
    private val navArgs by navArgs<PlayerFragmentArgs>()
    /**
     * Activity-scoped, so the current element, paths and chosen url are shared with other
     * fragments of the same activity.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels {
        SavedStateViewModelFactory(activity?.application, requireActivity())
    }
    val hostViewModel: HostViewModel by activityViewModels {
        val application = requireNotNull(activity).application
        HostViewModel.Factory(AppDatabase.getDatabase(application).dao())
    }
    /**
     * Fragment-scoped; the factory runs only when the view model is first created, so later
     * changes to the shared paths do not reach an existing instance. The episode path joins
     * elementsListPath and currentElementPath, each null replaced by an empty string.
     */
    val playerViewModel: PlayerViewModel by viewModels {
        val application = requireNotNull(activity).application
        val dao = AppDatabase.getDatabase(application).dao()
        PlayerViewModel.Factory(
            dao,
            PathUtils.join(
                sharedViewModel.elementsListPath.value ?: "",
                sharedViewModel.currentElementPath.value ?: ""
            ),
            sharedViewModel.selectedServersPath.value,
            sharedViewModel.serversCodePath.value,
            sharedViewModel.animeKey.value
        )
    }

    /**
     * Offers to continue only when the saved record is for the episode on screen and more than
     * five whole seconds in. Example: time 125000 ms gives 125 s, shown as 02:05; 5999 ms
     * truncates to 5 s and shows nothing.
     */
    private fun showResumeDialog(fragment: PlayerFragment) {
        val data = fragment.playerViewModel.lastVisited.value ?: return
        val seconds = TimeUnit.MILLISECONDS.toSeconds(data.time)
        if (data.name != fragment.playerViewModel.episode.value?.name) return
        if (seconds <= 5L) return

        // Close any open dialog so the resume prompt is not stacked on another one.
        fragment.serversDialog?.takeIf { it.isShowing }?.dismiss()
        fragment.infoDialog?.takeIf { it.isShowing }?.dismiss()
        fragment.continueDialog?.takeIf { it.isShowing }?.dismiss()
        fragment.confirmDialog?.takeIf { it.isShowing }?.dismiss()

        // trimIndent drops the blank first and last lines and the shared indent, leaving one line
        // such as "Te quedaste en: 02:05".
        val msg = ("\n                        Te quedaste en: " + DateUtils.formatElapsedTime(seconds) +
                "\n                    ").trimIndent()
        val builder = ConfirmDialogBuilder(fragment.requireContext())
        builder.setTitle("Deseas continuar?")
        builder.setMessage(msg)
        builder.setCancelable(true)
        // The negative button only closes the dialog; the player is not touched.
        builder.setNegativeButton("No, gracias") { _, _ -> }
        builder.setPositiveButton("Aceptar", PlayerClickListener(fragment, data, 1))
        // Stored so onPause, onDestroyView and showServersDialog can dismiss or drop it.
        fragment.continueDialog = builder
        builder.show()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // Created before anything below touches playerView or the buttons; the later !! uses rely
        // on binding staying set until onDestroyView.
        binding = VideoPlayerBinding.inflate(inflater)
        binding!!.viewModel = playerViewModel
        playerView = binding!!.playerView
        playerView?.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)
        playerView?.setControllerVisibilityListener(PlayerVisibilityListener(this))

        // Mirror the shared current element into the player view model, writing only on change,
        // because LiveData notifies observers even when the same value is set again.
        val currentElement = sharedViewModel.currentElement.value
        val seriesName = sharedViewModel.seriesName.value ?: ""
        if (currentElement != null) {
            if (playerViewModel.episode.value != currentElement) {
                playerViewModel.episode.value = currentElement
            }
            val animeId = playerViewModel.animeId
            // The history lookup runs only with both an anime id and a non-empty series name.
            if (animeId != null && seriesName.isNotEmpty()) {
                playerViewModel.viewModelScope.launch { playerViewModel.loadLastVisited(animeId, seriesName) }
            }
        }

        val currentUrl = sharedViewModel.url.value
        // Copy the shared url, then fetch the server list and server status only when an episode
        // is set. Each load runs in its own viewModelScope coroutine, so it survives view
        // recreation.
        if (currentUrl != null) {
            playerViewModel.url.value = currentUrl
            // Any exception from these lookups or launches is logged, and the rest of onCreateView
            // still runs.
            try {
                if (playerViewModel.episode.value != null) {
                    val serversPath = playerViewModel.serversPath
                    playerViewModel.viewModelScope.launch { playerViewModel.loadServers(serversPath) }
                    val serverStatusPath = playerViewModel.serverStatusPath
                    playerViewModel.viewModelScope.launch { playerViewModel.loadServerStatus(serverStatusPath) }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        binding!!.backArrow.setOnClickListener(PlayerClickListener(this, inflater, 0))
        binding!!.nextButton.setOnClickListener(ViewClickListener(2, this))
        binding!!.rotateButton.setOnClickListener(FragmentClickListener(0, this))
        binding!!.episodesButton.setOnClickListener(ControlClickListener(0, this))
        binding!!.serversButton.setOnClickListener(ActionClickListener(1, this))

        // hasHistory is used as a one-shot signal. Any non-null value shows the resume dialog now
        // if playing, or defers it via resumePending, and is then reset to null. The reset
        // re-enters this observer with null, which the check ignores, and keeps LiveData from
        // redelivering the old value to a recreated view.
        playerViewModel.hasHistory.observe(viewLifecycleOwner, LiveDataObserver { hasResume: Boolean? ->
            if (hasResume != null) {
                if (isPlayerPlaying()) {
                    showResumeDialog(this)
                } else {
                    resumePending = true
                }
                playerViewModel.hasHistory.value = null
            }
        })

        // Runs before observe, since LiveData hands its latest value to a new observer once the
        // view lifecycle starts.
        hostViewModel.resetNavigation()
        // A non-null request returns to the player destination and opens a new player entry for
        // the shared url.
        hostViewModel.navigateToPlayer.observe(viewLifecycleOwner, LiveDataObserver { navigate: Boolean? ->
            if (navigate != null) {
                val navController = view?.findNavController()

                // With no view there is no nav controller, so only a message is shown.
                if (navController == null) {
                    ViewVisibility.showMessage(binding!!.backArrow, "Error al navegar, prueba ir atrás")
                } else {
                    hostViewModel.resetNavigation()

                    // popBackStack with inclusive false drops destinations above playerFragment
                    // but keeps it, so the navigation below starts from the player entry.
                    if (navController.currentDestination?.id != R.id.playerFragment) {
                        navController.popBackStack(R.id.playerFragment, false)
                    }

                    val linkPath = sharedViewModel.url.value
                    if (linkPath == null) {
                        ViewVisibility.showMessage(binding!!.backArrow, "Error al colocar enlace")
                    } else {
                        // A null name becomes an empty title argument.
                        navController.navigate(PlayerDirections(linkPath, linkPath.name ?: ""))
                    }
                }
            }
        })

        hostViewModel.loadAd()
        sharedViewModel.ready.value = false
        // Lets data-binding expressions in the layout that read LiveData update with the view
        // lifecycle.
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    /**
     * The player is not released here; releasePlayer runs from onPause or onStop, which come
     * before this callback.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        playerView = null
        exoPlayerBuilder = null
        serversDialog = null
        infoDialog = null
        continueDialog = null
        confirmDialog = null
        binding = null
    }

    /**
     * Dialogs are closed on every pause. The player is released here only on API 23 and below,
     * where it follows pause and resume instead of stop and start.
     */
    override fun onPause() {
        super.onPause()
        serversDialog?.takeIf { it.isShowing }?.dismiss()
        infoDialog?.takeIf { it.isShowing }?.dismiss()
        continueDialog?.takeIf { it.isShowing }?.dismiss()
        confirmDialog?.takeIf { it.isShowing }?.dismiss()

        // From API 24, multi-window can keep a paused activity visible, so on those versions
        // release waits for onStop.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            releasePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // API 23 and below always rebuild here. Newer APIs rebuild only if onStart left no player,
        // for example when initializePlayer returned early because no media source was created.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            initializePlayer()
            // GLSurfaceView needs onResume to restart its rendering; a null or other surface view
            // fails the type check and is skipped.
            playerView?.videoSurfaceView.let { if (it is GLSurfaceView) it.onResume() }
        }
    }

    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            initializePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer()
        }
    }

    /**
     * Builds or reuses the player, adds a listener, seeks to the stored window and position, sets
     * the media, prepares and binds it to the view. All of this sits in one try, so any exception
     * is logged instead of propagating.
     */
    private fun initializePlayer() {
        try {
            val uri: Uri = Uri.parse(navArgs.path)
            // setBufferDurationsMs takes, in order, the minimum buffer, the maximum buffer, the
            // buffer needed to start playback and the buffer needed after a rebuffer, all in
            // milliseconds.
            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(10240, 65536, 3072, 5120)
                .build()

            // With no media source the method stops before any player is built; player keeps
            // whatever it held, and onResume can try again.
            val mediaSource = MediaSourceProvider.create(activity?.applicationContext, uri) ?: return
            val builder = ExoPlayer.Builder(requireContext())
            exoPlayerBuilder = builder
            // The seek controls jump 10 s back or forward.
            builder.setSeekBackIncrementMs(10000L)
            builder.setSeekForwardIncrementMs(10000L)
            builder.setLoadControl(loadControl)

            // An existing player is reused; in that case the new builder is only stored, not
            // built.
            if (player == null) {
                player = exoPlayerBuilder?.build()
            }

            // The listener ties playback events back to the fragment: end of media, the first play
            // after a deferred history result, and errors.
            player?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    // At the end of the media, show the controls and, if the next button is
                    // visible, open the server list for the next episode; a null next path becomes
                    // an empty string.
                    if (playbackState == Player.STATE_ENDED) {
                        playerView?.showController()
                        if (playerViewModel.nextVisibility.value == AdapterState.VISIBLE) {
                            showServersDialog(
                                playerViewModel.episode.value?.next ?: "",
                                true
                            )
                        }
                    }
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    // Consumes a resume prompt that the hasHistory observer deferred, once
                    // playback actually starts.
                    if (isPlaying && resumePending) {
                        showResumeDialog(this@PlayerFragment)
                        resumePending = false
                    }
                }

                // The message is logged only when present, with the code's constant name. The
                // muting, server list and toast below run for every error except a timeout,
                // whether or not a message exists.
                override fun onPlayerError(error: PlaybackException) {
                    val errorCode = error.errorCode
                    if (error.message != null) {
                        // Codes not matched below are labelled custom when at or above
                        // CUSTOM_ERROR_CODE_BASE, and invalid otherwise.
                        Timber.e("${error.message} - tipo= $errorCode - ${
                            when (errorCode) {
                                PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED -> "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"
                                PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED -> "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED"
                                PlaybackException.ERROR_CODE_UNSPECIFIED -> "ERROR_CODE_UNSPECIFIED"
                                PlaybackException.ERROR_CODE_REMOTE_ERROR -> "ERROR_CODE_REMOTE_ERROR"
                                PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> "ERROR_CODE_BEHIND_LIVE_WINDOW"
                                PlaybackException.ERROR_CODE_TIMEOUT -> "ERROR_CODE_TIMEOUT"
                                PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK -> "ERROR_CODE_FAILED_RUNTIME_CHECK"
                                PlaybackException.ERROR_CODE_IO_UNSPECIFIED -> "ERROR_CODE_IO_UNSPECIFIED"
                                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED -> "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"
                                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"
                                PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE -> "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE"
                                PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> "ERROR_CODE_IO_BAD_HTTP_STATUS"
                                PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND -> "ERROR_CODE_IO_FILE_NOT_FOUND"
                                PlaybackException.ERROR_CODE_IO_NO_PERMISSION -> "ERROR_CODE_IO_NO_PERMISSION"
                                PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED -> "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED"
                                PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE -> "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE"
                                PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED -> "ERROR_CODE_PARSING_CONTAINER_MALFORMED"
                                PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED -> "ERROR_CODE_PARSING_MANIFEST_MALFORMED"
                                PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED -> "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"
                                PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED -> "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED"
                                PlaybackException.ERROR_CODE_DECODER_INIT_FAILED -> "ERROR_CODE_DECODER_INIT_FAILED"
                                PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED -> "ERROR_CODE_DECODER_QUERY_FAILED"
                                PlaybackException.ERROR_CODE_DECODING_FAILED -> "ERROR_CODE_DECODING_FAILED"
                                PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES -> "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES"
                                PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED -> "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"
                                PlaybackException.ERROR_CODE_DRM_UNSPECIFIED -> "ERROR_CODE_DRM_UNSPECIFIED"
                                PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED -> "ERROR_CODE_DRM_SCHEME_UNSUPPORTED"
                                PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED -> "ERROR_CODE_DRM_PROVISIONING_FAILED"
                                PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR -> "ERROR_CODE_DRM_CONTENT_ERROR"
                                PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED -> "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"
                                PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION -> "ERROR_CODE_DRM_DISALLOWED_OPERATION"
                                PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR -> "ERROR_CODE_DRM_SYSTEM_ERROR"
                                PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED -> "ERROR_CODE_DRM_DEVICE_REVOKED"
                                PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED -> "ERROR_CODE_DRM_LICENSE_EXPIRED"
                                else -> if (errorCode >= PlaybackException.CUSTOM_ERROR_CODE_BASE) "custom error code" else "invalid error code"
                            }
                        }")
                    }

                    // Timeouts are only logged. Other errors mute the player, offer another server
                    // unless the servers dialog is already showing, and show a long toast.
                    if (errorCode != PlaybackException.ERROR_CODE_TIMEOUT) {
                        player?.volume = 0f
                        showServersIfNeeded()
                        Toast.makeText(activity, getString(R.string.serverProblem), Toast.LENGTH_LONG).show()
                    }
                }
            })

            // Local copy so the smart cast holds on the mutable field.
            val exoPlayer = player
            if (exoPlayer != null) {
                exoPlayer.playWhenReady = true
                // windowIndex and position are the values releasePlayer stored; !! throws if
                // either is null, and the catch below logs it.
                exoPlayer.seekTo(playerViewModel.windowIndex.value!!, playerViewModel.position.value!!)
                exoPlayer.setMediaSource(mediaSource)
                exoPlayer.prepare()
                playerView?.player = exoPlayer
            }
        } catch (e: Exception) {
            Timber.e("Error: ${e.message}")
        }
    }

    /**
     * Returns false when there is no player, so a history result that arrives before
     * initialization is deferred rather than shown.
     */
    fun isPlayerPlaying(): Boolean = player?.isPlaying ?: false

    /**
     * Opens the server list for the current element unless the servers dialog exists and is
     * already showing; a null path becomes an empty string.
     */
    fun showServersIfNeeded() {
        if (serversDialog == null) {
            showServersDialog(sharedViewModel.currentElementPath.value ?: "", false)
        } else if (serversDialog?.isShowing == false) {
            showServersDialog(sharedViewModel.currentElementPath.value ?: "", false)
        }
    }

    /**
     * Stores window index and position in the view model, which outlives the view, for the next
     * initializePlayer to seek to, and persists the position through saveLastVisited. Setting
     * player to null afterwards lets onResume and initializePlayer build a fresh one.
     */
    private fun releasePlayer() {
        player?.let { exoPlayer ->
            try {
                playerViewModel.position.value = exoPlayer.currentPosition
                playerViewModel.windowIndex.value = exoPlayer.currentWindowIndex
                val currentPosition = exoPlayer.currentPosition
                // The position is captured in a local before release, so the coroutine never reads
                // the released player.
                playerViewModel.viewModelScope.launch { playerViewModel.saveLastVisited(currentPosition) }
                exoPlayer.release()
                player = null
            } catch (e: Exception) {
                Timber.e("Error: ${e.message}")
            }
        }
    }

    /**
     * Builds the server picker in a transparent AlertDialog. With isNext, episodePathUrl is joined
     * to elementsListPath and loaded as the next episode; otherwise the current episode's servers
     * are listed and episodePathUrl is not read. Setup failures are logged, and the method returns
     * without showing anything.
     */
    fun showServersDialog(episodePathUrl: String, isNext: Boolean) {
        val factory: EpisodeViewModel.Factory
        val holder: Ref.ObjectRef<EpisodeData?>
        val binding: DialogServersBinding
        try {
            factory = EpisodeViewModel.Factory(
                null,
                "",
                sharedViewModel.selectedServersPath.value,
                sharedViewModel.serversCodePath.value
            )
            // Shared by the nextLoaded observer and the click listener; both write the view
            // model's current episode into it.
            holder = Ref.ObjectRef()
            binding = DialogServersBinding.inflate(layoutInflater)
        } catch (e: Exception) {
            Timber.e(e)
            return
        }
        val dialogView = binding.root

        val viewModel: EpisodeViewModel
        try {
            // Scoped to this fragment, so repeated calls get the same EpisodeViewModel and the
            // factory is used only the first time. Server data that PlayerViewModel already holds
            // is copied over when present.
            viewModel = ViewModelProvider(this, factory).get(EpisodeViewModel::class.java)
            playerViewModel.serverFunctionalities.value?.let { viewModel.serverFunctionalities.value = it }
            playerViewModel.servers.value?.let { viewModel.servers.value = it }
        } catch (e: Exception) {
            Timber.e(e)
            return
        }

        val serversTitle = binding.serversHeader
        try {
            if (isNext) {
                viewModel.loadNext(PathUtils.join(sharedViewModel.elementsListPath.value ?: "", episodePathUrl))
                // Each next-episode request registers a new observer, which captures the episode
                // once nextLoaded becomes true.
                viewModel.nextLoaded.observe(viewLifecycleOwner, LiveDataObserver(EpisodeSelectionObserver(viewModel, holder)))
                serversTitle.text = getString(R.string.siguiente_Title)
            } else {
                viewModel.loadEpisode(playerViewModel.episode.value, "")
                // The title shows the episode number, or a fallback string when there is no
                // episode or no number.
                val serverNumber = playerViewModel.episode.value?.number ?: getString(R.string.if_null_current_server)
                serversTitle.text = resources.getString(R.string.servers_title, serverNumber)
            }

            binding.setEpisodeViewModel(viewModel)
            // Every pick first publishes the chosen url to SharedViewModel; the branch below then
            // decides how to move on.
            binding.episodeList.adapter = EpisodeAdapter(EpisodeClickListener { _: Int, url: Urls ->
                sharedViewModel.url.value = url

                if (isNext) {
                    // Reads the episode again at click time, so the holder matches the view model
                    // even if the observer has not fired.
                    holder.element = viewModel.episode.value
                    val nextEpisode = holder.element

                    // Without a next episode, the url stays set but the current element is left
                    // unchanged and only a message is shown.
                    if (nextEpisode == null) {
                        ViewVisibility.showMessage(this.binding!!.backArrow, "Error al navegar, prueba ir atrás")
                    } else {
                        // Switch the shared current element and its path to the next episode, then
                        // set the host's transition state and rewarded-ad type before calling
                        // showAd.
                        sharedViewModel.setCurrentElement(nextEpisode)
                        sharedViewModel.setCurrentElementPath(nextEpisode.current ?: "")
                        serversDialog?.takeIf { it.isShowing }?.dismiss()
                        hostViewModel.screenState.value = ScreenState.TRANSITION
                        hostViewModel.adType.value = AdType.PLAYER_REWARDED
                        hostViewModel.showAd()
                    }
                } else {
                    // For the current episode, close the picker, return to the player destination
                    // and open a new player entry for the chosen url; nothing happens if the view
                    // is gone.
                    serversDialog?.takeIf { it.isShowing }?.dismiss()
                    view?.let {
                        val navController = it.findNavController()
                        if (navController.currentDestination?.id != R.id.playerFragment) {
                            navController.popBackStack(R.id.playerFragment, false)
                        }
                        navController.navigate(PlayerDirections(url, url.name ?: ""))
                    }
                }
            })

            // Close any open dialog, including an earlier servers dialog, before the new one
            // replaces the field.
            serversDialog?.takeIf { it.isShowing }?.dismiss()
            infoDialog?.takeIf { it.isShowing }?.dismiss()
            continueDialog?.takeIf { it.isShowing }?.dismiss()
            confirmDialog?.takeIf { it.isShowing }?.dismiss()

            binding.lifecycleOwner = viewLifecycleOwner
            val dialogBuilder = AlertDialog.Builder(dialogView.context, R.style.DialogStyle_Transparent)
            dialogBuilder.setView(dialogView)
            // Stored so showServersIfNeeded, onPause and later calls can check or dismiss it.
            serversDialog = dialogBuilder.create()
            serversDialog?.show()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
