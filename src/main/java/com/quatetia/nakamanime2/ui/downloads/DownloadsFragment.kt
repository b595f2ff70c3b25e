/*
 * Hosts a JavaScript-enabled WebView that takes the user through a download page, and registers
 * itself with the page as a bridge object whose annotated methods the page's scripts call. Loading
 * runs through DownloadsViewModel: loadInitialContent asks it to load, and when isLoading emits,
 * the fragment picks an action class from the codeID of downloadData, installs the WebViewClient
 * that class builds and loads its watchUrl. The binding and webView exist only between
 * onCreateView and onDestroyView. Bridge methods are called off the main thread, so they reach the
 * views by posting runnables to the WebView.
 */
package com.quatetia.nakamanime2.ui.downloads

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.j_2
import androidx.activity.k_2
import androidx.activity.m_2
import androidx.core.view.MenuHost
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.binding.DownloadsBaseBinding
import app.ui.downloads.DownloadsFragmentArgs
import app.ui.downloads.DownloadsMenuProvider
import app.ui.shared.SharedViewModel
import web.DownloadAction102
import web.DownloadAction104
import web.DownloadAction105
import web.DownloadAction106
import web.DownloadAction107
import web.DownloadAction108
import web.DownloadAction109
import web.DownloadAction110
import web.DownloadAction111
import web.DownloadAction112
import app.web.RedirectWebClientFactory
import app.web.UrlWebClientFactory
import app.web.WatchUrlProvider
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.database.AppDatabase
import dispatch.SwitchRunnable
import kotlinx.coroutines.launch
import logging.ErrorLogger
import common.DownloadProgress
import ui.ViewVisibility

class DownloadsFragment : Fragment()  {
    private val navArgs by navArgs<DownloadsFragmentArgs>()

    /**
     * Scoped to the hosting activity, so the code path, ready flag and bar colors are shared with
     * the activity's other fragments.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels {
        SavedStateViewModelFactory(activity?.application, requireActivity())
    }

    /**
     * The factory runs lazily on first access in onCreateView, so it reads downloadsCodePath at
     * that moment; a null path is passed as an empty string.
     */
    val downloadsViewModel: DownloadsViewModel by viewModels(
        factoryProducer = {
            val application = requireActivity().application
            val dao = AppDatabase.getDatabase(application).dao()
            val path = sharedViewModel.downloadsCodePath.value ?: ""
            val name = navArgs.name
            DownloadsViewModel.Factory(dao, path, name)
        }
    )

    companion object{
        const val DEFAULT_CODE = 0
    }

    /**
     * Nulled in onDestroyView, so every use goes through a null check.
     */
    @JvmField var webView: WebView? = null
    var menuItem: MenuItem? = null

    private var binding : DownloadsBaseBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DownloadsBaseBinding.inflate(inflater)
        // The view model is the layout's click handler.
        binding!!.clickListener = downloadsViewModel

        webView = binding!!.webView.apply {
            // JavaScript must be on for the page to reach the bridge registered below; file access
            // and geolocation stay off, and the cache is cleared so pages are fetched again on
            // each view.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.builtInZoomControls = false
            settings.allowFileAccess = false
            settings.setGeolocationEnabled(false)
            clearCache(true)
        }

        // The same string resource names the interface when it is removed at teardown.
        webView?.addJavascriptInterface(this, getString(R.string.bridgeInterface))
        // Loading restarts here only if the view model still holds a client from an earlier view;
        // with none stored, nothing is loaded at this point.
        if (downloadsViewModel.webClient.value != null) {
            loadInitialContent()
        }

        // Null emissions are ignored. If the binding is already gone, the exception from the
        // refresh call is logged and processing goes on.
        downloadsViewModel.isLoading.observe(viewLifecycleOwner) { canProcess ->
            try {
                binding!!.refreshLayout.isRefreshing = false
            } catch (e: Exception) {
                ErrorLogger.log(e)
            }
            if (canProcess != null) {
                val downloadData = downloadsViewModel.downloadData.value
                // Pick the download action that matches the server code
                val action = when (downloadData?.codeID) {
                    101-> UrlWebClientFactory (navArgs.path)
                    102-> DownloadAction102 (navArgs.path)
                    103-> RedirectWebClientFactory (navArgs.path)
                    104-> DownloadAction104 (navArgs.path)
                    105-> DownloadAction105 (navArgs.path)
                    106-> DownloadAction106 (navArgs.path)
                    107-> DownloadAction107 (navArgs.path)
                    108-> DownloadAction108 (navArgs.path)
                    109-> DownloadAction109 (navArgs.path)
                    110-> DownloadAction110 (navArgs.path)
                    111-> DownloadAction111 (navArgs.path)
                    112-> DownloadAction112 (navArgs.path)
                    113-> WatchUrlProvider (navArgs.path)
                    else-> {
                        null
                    }
                }
                if(action != null){
                    val initialPath = action.watchUrl
                    // action is non-null only when codeID matched, which requires downloadData to
                    // be set, so the non-null assertion holds.
                    val client = action.createWebViewClient(downloadsViewModel.downloadData.value!!)
                    // Clearing the data makes a later isLoading emission a no-op: with null data,
                    // action is null and the else branch does not run either.
                    downloadsViewModel.downloadData.value = null
                    // A null client keeps the one already stored; the line below prefers the
                    // stored client and falls back to the new one.
                    if (client != null) {
                        downloadsViewModel.webClient.value = client
                    }
                    webView?.apply {
                        webViewClient = downloadsViewModel.webClient.value ?: client
                    }
                    webView?.loadUrl(initialPath)
                } else if (downloadData != null) {
                    // No download action for this code: not found
                    webView?.post(SwitchRunnable(this, 9))
                }
            }
        }

        downloadsViewModel.menuVisible.observe(viewLifecycleOwner) { visible ->
            if (visible != null) {
                // Dropped while menuItem is still unset.
                menuItem?.isVisible = visible
            }
        }
        downloadsViewModel.scrolls.observe(viewLifecycleOwner){ scrolls ->
            if (scrolls != null) {
                scrolls.toString()
            }
        }

        binding!!.apply {
            refreshLayout.apply {
                setColorSchemeResources(
                    R.color.bottomsheet_background_test_1
                )
                // Pull-to-refresh goes through the same path as a retry.
                setOnRefreshListener {
                    loadInitialContent()
                }
            }
        }

        downloadsViewModel.loopCount.observe(viewLifecycleOwner) { seconds ->
            if (seconds != null) {
                if (webView != null) {
                    // Each emission of 20 or more fires both posts. For example, 19 does nothing,
                    // 20 and then 21 fire twice, and -100 fails the first check.
                    if (seconds > -100) {
                        if (seconds >= 20) {
                            webView!!.post { binding!!.linearLayout15.performHapticFeedback(HapticFeedbackConstants.SEGMENT_FREQUENT_TICK) }
                            // The time is up without a download: not found
                            webView!!.post(j_2(this, 6))
                        }
                    }
                }
            }
        }

        // The shared colors are read at creation time and are not observed afterwards.
        sharedViewModel.ready.value = true
        // The second parameter keeps its default value
        ViewVisibility.update(
            activity,
            statusBarColor = sharedViewModel.statusBarColor.value,
            navBarColor = sharedViewModel.navBarColor.value,
            windowColor = sharedViewModel.windowColor.value
        )
        // Lets LiveData expressions in the layout update for the lifetime of this view.
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroy() {
        // Runs after onDestroyView, which nulls webView, so this block acts only when webView is
        // still set.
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
        webView = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // this Fragment create the Manu
        val menuHost: MenuHost = requireActivity()
        // Tied to viewLifecycleOwner, so the provider is removed when the view is destroyed and
        // added again with a new view.
        menuHost.addMenuProvider(DownloadsMenuProvider(this), viewLifecycleOwner)
    }

    @JavascriptInterface
    fun showToast() {
        Toast.makeText(activity, "Oops, intenta nuevamente!", Toast.LENGTH_SHORT).show()
    }

    @JavascriptInterface
    fun printData(webData: String?) : Unit {
    }

    /**
     * The posted runnables run in order on the main thread, so the visibility changes apply before
     * the m_2 runnable.
     */
    @JavascriptInterface
    fun hideWebView() {
        webView?.post {
            binding!!.customProgressBar.isVisible = true
            binding!!.errorMatane!!.isGone = true
        }
        webView?.post(m_2(this, 0)) // loading
    }

    @JavascriptInterface
    fun showWebView() {
        webView?.post {
            binding!!.customProgressBar.isGone = true
            binding!!.errorMatane!!.isVisible = true
        }
        webView?.post(k_2(this, 10)) // the page is ready: shown over the screen's background
    }

    @JavascriptInterface
    fun handleDownloadsThatNeedTouchEvents() {
        // Both clicks run back to back inside one posted runnable.
        webView?.post {
            binding!!.linearLayout15.performClick()
            binding!!.linearLayout15.performClick()
        }
    }

    @JavascriptInterface
    fun handleDownload(data: String){
        // Shows the text from the page and hides both the progress bar and the WebView.
        webView?.post {
            binding!!.downloadLabel.text = data
            binding!!.customProgressBar.isGone = true
            binding!!.webView.isGone = true
        }
    }

    @JavascriptInterface
    fun handleError() {
        // Each call replaces button6's listener, so a click gives haptic feedback once and
        // restarts loading through loadInitialContent.
        webView?.post { binding!!.button6.setOnClickListener { binding!!.button6.performHapticFeedback(HapticFeedbackConstants.GESTURE_START); loadInitialContent() } }
    }

    @JavascriptInterface
    fun handleM_Download(data: String) {
        Toast.makeText(activity,"Redireccionando a la descarga :) ...", Toast.LENGTH_LONG).show()
        val viewModel = downloadsViewModel
        val id = navArgs.id
        viewModel.viewModelScope.launch {
            viewModel.recordDownload(id)
        }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data)))
        webView?.post { binding!!.linearLayout15.performClick() }
    }

    /**
     * The loading state is set before content is requested. Callers are refresh, the error button
     * and a recreated view.
     */
    fun loadInitialContent() {
        downloadsViewModel.startLoading(DownloadProgress.TANJIRO)
        downloadsViewModel.loadContent()
    }

    @JavascriptInterface
    fun redirectContent(path: String) {
        // Only pages on the download server's own hosts are loaded while the bridge is attached
        val host = Uri.parse(path).host ?: return
        webView?.post {
            val hosts = downloadsViewModel.serverEntry()?.compareHost
            // A host passes if it contains any entry's word; a null word is replaced by the
            // literal "false". For example, the word "abc" accepts the host "x.abc.y". A missing
            // server entry or host list loads nothing.
            if (hosts?.any { host.isNotEmpty() && host.contains(it.word ?: "false") } == true) webView?.loadUrl(path) //redirected page information
        }
    }

}
