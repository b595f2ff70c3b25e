/*
 * Plays an episode by loading a streaming server's page into a WebView and driving that page's
 * player with JavaScript snippets taken from videoViewModel.allCodes. onCreateView resets
 * VideoViewModel, starts coroutines that load the episode, the episode list, the servers and the
 * server status, and then reacts to LiveData. When serverReady fires, a ServerHandler is picked by
 * webCodeId, its WebViewClient is installed and the URL is loaded. The page calls back through the
 * @JavascriptInterface methods, which run off the main thread and so post to the WebView before
 * touching views. A servers dialog lets the user reopen this screen with another link, either
 * directly or, for the next episode, through a rewarded transition on HostViewModel.
 */
package com.quatetia.nakamanime2.ui.video

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.video.navigation.ToPlayerFragmentAction
import app.episode.coroutines.EpisodeAdapter
import episodes.EpisodeClickListener
import clients.Server103Handler
import com.quatetia.nakamanime2.HostViewModel
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.database.AppDatabase
import com.quatetia.nakamanime2.models.episode.EpisodeData
import com.quatetia.nakamanime2.ui.episode.EpisodeViewModel
import util.AdType
import adapters.AdapterState
import common.DownloadProgress
import util.ScreenState
import util.PathUtils
import app.binding.DialogServersBinding
import app.binding.VideoFragmentBinding
import dialogs.ConfirmDialogBuilder
import embeds.Server105Handler
import handlers.Server104Handler
import hosts.Server106Handler
import hosts.Server107Handler
import hosts.Server108Handler
import hosts.Server109Handler
import hosts.Server110Handler
import hosts.Server111Handler
import hosts.Server112Handler
import hosts.Server113Handler
import hosts.Server114Handler
import hosts.Server115Handler
import hosts.Server116Handler
import hosts.Server117Handler
import hosts.Server118Handler
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import logging.ErrorLogger
import players.Server102Handler
import app.ui.shared.SharedViewModel
import sources.Server101Handler
import videoplayer.ServerHandler
import videoplayer.VideoFragmentArgs
import videoplayer.VideoFragmentDirections
import ui.ViewVisibility

class VideoFragment : Fragment() {

    /**
     * Kept so that showServersDialogIfNeeded does not stack a second dialog, and so that onPause
     * and a newly opened servers dialog can dismiss it.
     */
    private var serversDialog: AlertDialog? = null
    /**
     * Dismissed together with the servers dialog on pause and before a new servers dialog opens,
     * and cleared together with the view.
     */
    private var errorDialog: ConfirmDialogBuilder? = null
    private var infoDialog: ConfirmDialogBuilder? = null
    /**
     * Same instance as binding.webView. It is set to null in onDestroyView, so every use goes
     * through ?. and bridge callbacks that arrive after the view is gone do nothing.
     */
    @JvmField var webView: WebView? = null
    /**
     * Non-null only between onCreateView and onDestroyView. The !! uses below rely on that window.
     */
    @JvmField var binding : VideoFragmentBinding? = null
    /**
     * urlData carries the chosen link and its castable flag. name is the server name whose "Netu"
     * prefix changes how the page is loaded.
     */
    private val args : VideoFragmentArgs by navArgs()

    // Usamos el shared para que pueda manejar los valores del episodio (EpisodeData)
    private val sharedViewModel : SharedViewModel by activityViewModels {
        // Activity-scoped, so the current episode, the paths and the selected url survive this
        // fragment navigating to itself.
        SavedStateViewModelFactory(activity?.application, requireActivity())
    }
    /**
     * Shared with the activity, which lets the next-episode flow hand off to the transition and
     * rewarded ad and then come back here.
     */
    private val hostViewModel : HostViewModel by activityViewModels {
        val application = requireNotNull(activity).application
        HostViewModel.Factory(AppDatabase.getDatabase(application).dao())
    }

    /**
     * The factory reads sharedViewModel only when videoViewModel is first accessed. The element
     * path is elementsListPath and currentElementPath passed through PathUtils.join, with an empty
     * string used for either one that is null.
     */
    val videoViewModel : VideoViewModel by viewModels {
        val application = requireNotNull(activity).application
        VideoViewModel.Factory(
            AppDatabase.getDatabase(application).dao(),
            PathUtils.join(sharedViewModel.elementsListPath.value ?: "", sharedViewModel.currentElementPath.value ?: ""),
            sharedViewModel.selectedServersPath.value,
            sharedViewModel.serversCodePath.value,
            sharedViewModel.animeKey.value
        )
    }

    //================================================== ON CREATE =====================================================
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated before the castable check so that the early return still has a root view to
        // give back.
        binding = VideoFragmentBinding.inflate(inflater)
        // A media stream (castable) is played by the ExoPlayer screen, which takes this screen's place
        if (args.urlData.castable) {
            // The url falls back to an empty string and playback starts at position 0. Returning
            // here skips every observer and all WebView setup.
            findNavController().navigate(ToPlayerFragmentAction(args.urlData.url ?: "", args.name, 0))
            return binding!!.root
        }
        binding!!.videoViewModel = videoViewModel

        // Keep this fragment as the current destination
        if(container != null) {
            // popBackStack with inclusive false removes any destinations above videoFragment
            // without removing videoFragment itself.
            val navController = Navigation.findNavController(container)
            if(navController.currentDestination?.id != R.id.videoFragment) {
                navController.popBackStack(R.id.videoFragment, false)
            }
        }

        // Goes through the dispatcher so that any registered back callbacks run, rather than
        // simply finishing.
        binding!!.backArrow.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        binding!!.fullscreenButton.setOnClickListener {
            Toast.makeText(context, "En próximas versiones",Toast.LENGTH_SHORT).show()
        }

        binding!!.settingsButton.setOnClickListener {
            Toast.makeText(context, "En próximas versiones",Toast.LENGTH_SHORT).show()
        }

        binding!!.backButton.setOnClickListener {
            // The back and forward buttons run webCode entries 1 and 2. Before allCodes loads,
            // they do nothing. Entries 0 to 4 are read in this class, so webCode must hold at
            // least five items.
            videoViewModel.allCodes.value?.let { code -> webView?.evaluateJavascript(code.webCode[1].type ?: "", null) }
        }

        binding!!.forwardButton.setOnClickListener {
            videoViewModel.allCodes.value?.let { code -> webView?.evaluateJavascript(code.webCode[2].type ?: "", null) }
        }

        // playerState works as a one-shot command: true runs webCode[3] and false runs webCode[4].
        // It is then reset to null, which re-triggers this observer harmlessly and lets the same
        // command be sent again.
        videoViewModel.playerState.observe(viewLifecycleOwner) { isPlaying ->
            if (isPlaying != null) {
                when(isPlaying) {
                    true -> {
                        videoViewModel.allCodes.value?.let { code -> webView?.evaluateJavascript(code.webCode[3].type ?: "", null) }
                    }
                    false -> {
                        videoViewModel.allCodes.value?.let { code -> webView?.evaluateJavascript(code.webCode[4].type ?: "", null) }
                    }
                }
                videoViewModel.playerState.value = null
            }
        }

        binding!!.playButton.setOnClickListener {
            // Play goes through playerState so the button and any other setter share the single
            // script path above.
            videoViewModel.playerState.value = true
        }

        // VISIBLE runs controlsCode_Show. Any other state also applies GONE to the activity
        // through ViewVisibility and then runs controlsCode_Hide.
        videoViewModel.controlsState.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                when (state) {
                    AdapterState.VISIBLE -> {
                        videoViewModel.allCodes.value?.let { code -> webView?.evaluateJavascript(code.controlsCode_Show ?: "", null) }
                    }
                    else -> {
                        ViewVisibility.apply(activity, AdapterState.GONE)
                        videoViewModel.allCodes.value?.let { code -> webView?.evaluateJavascript(code.controlsCode_Hide ?: "", null) }
                    }
                }
            }
        }

        // Reset the player state before loading a new video
        videoViewModel.loadingState.value = DownloadProgress.LOADING
        // These values are set before loadEpisode is launched, so every observer registered below
        // starts from loading, hidden controls, no command and no error.
        videoViewModel.controlsState.value = AdapterState.GONE
        videoViewModel.webViewState.value = AdapterState.VISIBLE
        videoViewModel.playerState.value = null
        videoViewModel.errorMessage.value = null
        videoViewModel.setServersState(DownloadProgress.LOADING)
        videoViewModel.loadingProgress.value = 0
        // Launched in viewModelScope, so the load keeps running if this view is destroyed while it
        // is in flight.
        videoViewModel.viewModelScope.launch {
            videoViewModel.loadEpisode()
        }

        //========================================= load arguments ======================================================
        val currentElement = sharedViewModel.currentElement.value
        val seriesName = sharedViewModel.seriesName.value ?: ""
        if (currentElement != null) {
            val episode = videoViewModel.episode
            // The episode list is reloaded only when the shared episode differs from the one
            // already held, and only if animeId is known and seriesName is not empty.
            if (episode.value != currentElement) {
                episode.value = currentElement
                val animeId = videoViewModel.animeId
                if (animeId != null && seriesName.isNotEmpty()) {
                    videoViewModel.viewModelScope.launch {
                        videoViewModel.loadEpisodes(animeId, seriesName)
                    }
                }
            }
        }

        val currentUrl = sharedViewModel.url.value
        if (currentUrl != null) {
            videoViewModel.currentServerUrl.value = currentUrl
            val loadingState = videoViewModel.loadingState
            // Once a url is present, loadingState moves on from LOADING to TANJIRO.
            loadingState.value = DownloadProgress.TANJIRO

            // The try covers only the launching of the two loads, which then run later in
            // viewModelScope. Servers are requested only once an episode is set.
            try {
                if (videoViewModel.episode.value != null) {
                    val serversPath = videoViewModel.serversPath
                    videoViewModel.viewModelScope.launch {
                        videoViewModel.loadServers(serversPath)
                    }
                    val serverStatusPath = videoViewModel.serverStatusPath
                    videoViewModel.viewModelScope.launch {
                        videoViewModel.loadServerStatus(serverStatusPath)
                    }
                }
            } catch (e: Exception) {
                loadingState.value = DownloadProgress.FAILED
                ErrorLogger.log(e)
            }
        }

        //================================================== webView =====================================================
        webView = binding!!.webView
        webView?.let { thisWebView ->
            thisWebView.settings.apply {
                // JavaScript and DOM storage are turned on for the server page's player. File
                // access is turned off while content access stays on.
                javaScriptEnabled = true
                domStorageEnabled = true
                builtInZoomControls = false
                allowFileAccess = false
                allowContentAccess = true
                setGeolocationEnabled(false)
            }
            // The cache is wiped on every view creation, not only for Netu servers.
            thisWebView.clearCache(true)
            thisWebView.setBackgroundColor(Color.BLACK)
            // Netu servers are loaded without cache
            if(args.name.startsWith("Netu")) {
                thisWebView.clearHistory()
                thisWebView.settings.apply {
                    loadWithOverviewMode = true
                    cacheMode = WebSettings.LOAD_NO_CACHE
                }
            }
            // Lets the page start media without a tap, so the playerState scripts can begin
            // playback.
            thisWebView.settings.mediaPlaybackRequiresUserGesture = false
        }

        // The fragment itself is the bridge. Page scripts reach only its @JavascriptInterface
        // methods, under the name held in R.string.bridgeInterface.
        webView?.addJavascriptInterface(this, getString(R.string.bridgeInterface))

        val currentClient = videoViewModel.webViewClient.value

        videoViewModel.serverReady.observe(viewLifecycleOwner) { ready ->
            if (ready != null) {
                // This expects currentServerUrl to be set, which happens above only when
                // sharedViewModel.url was non-null.
                val url = videoViewModel.currentServerUrl.value!!.url
                val codeId = videoViewModel.allCodes.value?.webCodeId
                val serverUrl = url ?: ""
                // Each web code id has its own handler for the server page
                val handler: ServerHandler? = when (codeId) {
                    101 -> Server101Handler(serverUrl)
                    102 -> Server102Handler(serverUrl)
                    103 -> Server103Handler(serverUrl)
                    104 -> Server104Handler(serverUrl)
                    105 -> Server105Handler(serverUrl)
                    106 -> Server106Handler(serverUrl)
                    107 -> Server107Handler(serverUrl)
                    108 -> Server108Handler(serverUrl)
                    109 -> Server109Handler(serverUrl)
                    110 -> Server110Handler(serverUrl)
                    111 -> Server111Handler(serverUrl)
                    112 -> Server112Handler(serverUrl)
                    113 -> Server113Handler(serverUrl)
                    114 -> Server114Handler(serverUrl)
                    115 -> Server115Handler(serverUrl)
                    116 -> Server116Handler(serverUrl)
                    117 -> Server117Handler(serverUrl)
                    118 -> Server118Handler(serverUrl)
                    else -> null
                }
                // An unknown or missing webCodeId yields no handler, and then nothing is loaded
                // into the WebView.
                if (handler != null) {
                    // A client returned by the handler is stored in the ViewModel. If the handler
                    // returns null, a client stored earlier is reused instead.
                    val client = handler.createWebViewClient(videoViewModel.allCodes.value!!)
                    if (client != null) {
                        videoViewModel.webViewClient.value = client
                    }
                    webView?.setWebViewClient(videoViewModel.webViewClient.value ?: client)
                    // Netu servers get the url wrapped in a full-size iframe inside an HTML
                    // string. All other servers load the url directly.
                    if (args.name.startsWith("Netu")) {
                        webView?.loadData(
                            "<body style=\"margin:0px\"> <iframe id='myIframe' src=$url" +
                                    " width=100% height=100% frameborder=0 allowfullscreen></iframe> </body>",
                            "text/html", "UTF-8")
                    } else {
                        webView?.loadUrl(url ?: "")
                    }
                }
            }
        }

        // Reveals the WebView once progress reaches 60. For example, 59 keeps it hidden and 60
        // shows it. The change is posted to the view's queue.
        videoViewModel.loadingProgress.observe(viewLifecycleOwner) { progress ->
            if (progress != null && progress > -100 && progress >= 60) {
                webView?.post { webView?.visibility = View.VISIBLE }
            }
        }

        // resetNavigation is called before observing and again each time the event is handled, so
        // that one event leads to one navigation.
        hostViewModel.resetNavigation()
        hostViewModel.navigatedToTransitionFromReward.observe(viewLifecycleOwner) { event ->
            if (event != null) {
                // After the rewarded transition, this screen reopens itself through the self
                // action, using the url that the servers dialog stored in sharedViewModel.
                val fragmentView = view
                val navController = if (fragmentView != null) Navigation.findNavController(fragmentView) else null
                if (navController == null) {
                    ViewVisibility.showMessage(binding!!.backArrow, "Error al navegar, prueba ir atrás")
                } else {
                    hostViewModel.resetNavigation()
                    if (navController.currentDestination?.id != R.id.videoFragment) {
                        navController.popBackStack(R.id.videoFragment, false)
                    }
                    val urls = sharedViewModel.url.value
                    if (urls == null) {
                        ViewVisibility.showMessage(binding!!.backArrow, "Error al colocar enlace")
                    } else {
                        val name = urls.name ?: ""
                        navController.navigate(VideoFragmentDirections.actionVideoFragmentSelf(urls, name))
                    }
                }
            }
        }

        // The next buttons open the servers of the next episode
        videoViewModel.nextRequested.observe(viewLifecycleOwner) { next ->
            if (next == true) {
                // Cleared before the dialog opens so the request fires once. A missing next path
                // becomes an empty string.
                videoViewModel.nextRequested.value = null
                showServersDialog(videoViewModel.episode.value?.next ?: "", isFromNextTap = true)
            }
        }

        sharedViewModel.ready.value = false
        // Set last so that the layout's bindings follow the view lifecycle rather than the
        // fragment's.
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    /**
     * Reached from handleError. If the servers dialog is already showing, repeated page errors do
     * not open another; otherwise it opens the dialog for the current episode.
     */
    fun showServersDialogIfNeeded() {
        val dialog = serversDialog
        if (dialog == null || !dialog.isShowing) {
            showServersDialog(sharedViewModel.currentElementPath.value ?: "", isFromNextTap = false)
        }
    }

    /**
     * ViewModelProvider(this) returns the same EpisodeViewModel on every call within this
     * fragment. The factory is therefore used only the first time, and later dialogs reuse that
     * model's state.
     */
    fun showServersDialog(episodePath: String, isFromNextTap : Boolean) {
        val factory = EpisodeViewModel.Factory(null, "", sharedViewModel.selectedServersPath.value, sharedViewModel.serversCodePath.value)
        val dialogBinding : DialogServersBinding
        try {
            // If inflation fails, the error is logged and no dialog is shown.
            dialogBinding = DialogServersBinding.inflate(layoutInflater)
        } catch (e : Exception) {
            ErrorLogger.log(e)
            return
        }
        var selectedEpisode: EpisodeData? = null
        val viewModel = ViewModelProvider(this, factory)[EpisodeViewModel::class.java]

        // Seeds the dialog's model with the server functionalities and server lists that
        // videoViewModel already holds.
        videoViewModel.serverFunctionalities.value?.let { viewModel.serverFunctionalities.value = it }
        videoViewModel.servers.value?.let { viewModel.servers.value = it }

        val serversTitle = dialogBinding.serversHeader

        if(isFromNextTap) {
            // In next mode, the next episode's path is joined to elementsListPath and loaded. When
            // nextLoaded turns true, the loaded episode is recorded and the flag is cleared.
            viewModel.loadNext(PathUtils.join(sharedViewModel.elementsListPath.value ?: "", episodePath))
            viewModel.nextLoaded.observe(viewLifecycleOwner) { loaded ->
                if (loaded != null && loaded) {
                    selectedEpisode = viewModel.episode.value
                    viewModel.clearNextLoaded()
                }
            }
            serversTitle.text = getString(R.string.siguiente_Title)
        } else {
            // In current mode, the dialog loads the episode playing now. Its title shows that
            // episode's number, or the fallback string if the number is null.
            viewModel.loadEpisode(videoViewModel.episode.value, "")
            val number = videoViewModel.episode.value?.number ?: getString(R.string.if_null_current_server)
            serversTitle.text = resources.getString(R.string.servers_title, number)
        }

        dialogBinding.setEpisodeViewModel(viewModel)
        dialogBinding.episodeList.adapter = EpisodeAdapter(EpisodeClickListener { _: Int, urls ->
            sharedViewModel.url.value = urls
            if (isFromNextTap) {
                // The chosen episode becomes the shared current element and path. HostViewModel
                // then switches to TRANSITION with a PLAYER_REWARDED ad, and the
                // navigatedToTransitionFromReward observer later reopens this screen.
                selectedEpisode = viewModel.episode.value
                val episode = selectedEpisode
                if (episode == null) {
                    Toast.makeText(requireContext(),"Error al navegar, cierra el recuadro y vuelve a intentarlo", Toast.LENGTH_SHORT).show()
                } else {
                    sharedViewModel.setCurrentElement(episode)
                    sharedViewModel.setCurrentElementPath(episode.current ?: "")
                    hostViewModel.navigationState.value = ScreenState.TRANSITION
                    hostViewModel.adType.value = AdType.PLAYER_REWARDED
                    hostViewModel.showTransition()
                }
            } else {
                // Without the next flow, this screen navigates straight to itself with the new
                // urls. If there is no view, the tap does nothing.
                val fragmentView = view
                if (fragmentView != null) {
                    val navController = Navigation.findNavController(fragmentView)
                    if (navController.currentDestination?.id != R.id.videoFragment) {
                        navController.popBackStack(R.id.videoFragment, false)
                    }
                    val remoteName = urls.name ?: ""
                    navController.navigate(VideoFragmentDirections.actionVideoFragmentSelf(urls, remoteName))
                }
            }
        })

        // Any open dialogs are closed first, so only the new servers dialog remains on screen.
        if(serversDialog != null && serversDialog!!.isShowing) serversDialog!!.dismiss()
        if(errorDialog != null && errorDialog!!.isShowing) errorDialog!!.dismiss()
        if(infoDialog != null && infoDialog!!.isShowing) infoDialog!!.dismiss()

        dialogBinding.lifecycleOwner = viewLifecycleOwner
        val root = dialogBinding.root
        val alBuilder = AlertDialog.Builder(root.context, R.style.DialogStyle_Transparent)
        alBuilder.setView(root)
        serversDialog = alBuilder.create()
        serversDialog?.show()
    }

    /**
     * After onDestroyView, webView is null here, so this cleanup acts only on a WebView that is
     * still held.
     */
    override fun onDestroy() {
        super.onDestroy()
        webView?.apply {
            stopLoading()
            removeJavascriptInterface(resources.getString(R.string.bridgeInterface))
            destroy()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view's WebView goes with it: a recreated view makes a new one
        webView?.apply {
            stopLoading()
            removeJavascriptInterface(resources.getString(R.string.bridgeInterface))
            destroy()
        }
        // Nulling these means bridge callbacks arriving after teardown find no WebView to post to.
        webView = null
        serversDialog = null
        errorDialog = null
        infoDialog = null

        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Dialogs are dismissed when the screen pauses, so none stays open while the screen is
        // away.
        if (serversDialog != null && serversDialog!!.isShowing) serversDialog!!.dismiss()
        if (errorDialog != null && errorDialog!!.isShowing) errorDialog!!.dismiss()
        if (infoDialog != null && infoDialog!!.isShowing) infoDialog!!.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Runs saveTimeCode in the page every time the screen returns to the foreground.
        videoViewModel.allCodes.value?.let { code -> webView?.evaluateJavascript(code.saveTimeCode ?: "", null) }
    }

    /**
     * Called from page scripts on a background thread. The save runs in viewModelScope.
     */
    @JavascriptInterface
    fun doSaveTimeFunction(deviceSeconds: Int) {
        // Only positions past the first seconds are stored
        if(deviceSeconds > 5) {
            // For example, 90 seconds becomes 90000 milliseconds, while 5 seconds or fewer is
            // never stored.
            val milliseconds = TimeUnit.SECONDS.toMillis(deviceSeconds.toLong())
            videoViewModel.viewModelScope.launch {
                videoViewModel.saveTime(milliseconds)
            }
        }
    }

    /**
     * Posted to the WebView so the dialog opens on the main thread.
     */
    @JavascriptInterface
    fun handleError() {
        webView?.post { showServersDialogIfNeeded() }
    }

    /**
     * Runs the script text sent by the page back inside the page, on the main thread.
     */
    @JavascriptInterface
    fun handleNewPlayer(data: String) {
        webView?.post { webView?.evaluateJavascript(data, null) }
    }

    @JavascriptInterface
    fun printData(videoUrl: String) {
    }

    @JavascriptInterface
    fun redirectContent(path: String) {
        // Only pages on the server's own hosts are loaded while the bridge is attached
        val host = Uri.parse(path).host ?: return
        webView?.post {
            // The host must start with one of the compareHost words, and a null word is compared
            // as "false". For example, the word "abc" matches the host "abc.net". allCodes is read
            // on the main thread inside the post.
            if (videoViewModel.allCodes.value?.compareHost?.any { host.isNotEmpty() && host.startsWith(it.word ?: "false") } == true) webView?.loadUrl(path)
        }
    }

    @JavascriptInterface
    fun showWebView() {
        webView?.post { }
    }

    @JavascriptInterface
    fun hideWebView() {
        webView?.post { }
    }

    /**
     * The first Netu step runs webCode[0] in the page. The second step only shows the WebView.
     */
    @JavascriptInterface
    fun setNetuContentReadyPart1() {
        webView?.post {
            videoViewModel.allCodes.value?.let { code -> webView?.evaluateJavascript(code.webCode[0].type ?: "", null) }
        }
    }

    @JavascriptInterface
    fun setNetuContentReadyPart2() {
        webView?.post { webView?.visibility = View.VISIBLE }
    }

    /**
     * Shows the WebView whenever the page reports it is ready, regardless of loadingProgress.
     */
    @JavascriptInterface
    fun setContentReady() {
        webView?.post { webView?.visibility = View.VISIBLE }
    }

    /**
     * Hides the WebView, marks loading as FAILED and shows the server-problem message. All of it
     * runs on the main thread.
     */
    @JavascriptInterface
    fun showErrorState() {
        webView?.post {
            webView?.visibility = View.GONE
            videoViewModel.loadingState.value = DownloadProgress.FAILED
            Toast.makeText(activity, getString(R.string.serverProblem), Toast.LENGTH_SHORT).show()
        }
    }
}
