/*
 * Shows one episode and its episode list, driving an EpisodeViewModel whose path comes from the
 * navigation arguments or, when that argument is empty, from paths already stored in the
 * activity-scoped SharedViewModel. onCreateView inflates the binding, wires the buttons and then
 * observes the view model's refresh, error, scroll and load-request LiveData, along with the
 * HostViewModel navigation event. That event dispatches on episodeViewModel.event to open the
 * previous or next episode or the options sheet. SharedViewModel and HostViewModel are scoped to
 * the activity, so what is written here is visible to the host and to other fragments.
 */
package com.quatetia.nakamanime2.ui.episode

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.EpisodeButtons
import com.quatetia.nakamanime2.HostViewModel
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.database.AppDatabase
import app.binding.EpisodeBindingBase
import dialogs.ConfirmDialogBuilder
import episodes.BackPressedCallback
import app.episode.coroutines.EpisodeAdapter
import episodes.EpisodeClickListener
import app.episode.coroutines.EpisodeFragmentArgs
import episodes.EpisodeFragmentDirections
import episodes.loadEpisodes
import kotlinx.coroutines.launch
import app.ui.shared.SharedViewModel
import state.LoadState
import ui.ViewVisibility.update as applySystemBars
import util.PathUtils.join as joinPaths
import ui.ViewVisibility.showMessage

class EpisodeFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the many !! reads below assume they run
     * only while the view exists.
     */
    private var binding: EpisodeBindingBase? = null
    /**
     * Kept so that onPause can dismiss the previous-episode dialog opened by primaryButton.
     */
    private var confirmDialog: ConfirmDialogBuilder? = null
    private val args : EpisodeFragmentArgs by navArgs()
    private val sharedViewModel: SharedViewModel by activityViewModels { SavedStateViewModelFactory(this.activity?.application, requireActivity()) }
    private val hostViewModel: HostViewModel by activityViewModels {
        HostViewModel.MainViewModelFactory(dao = AppDatabase.getDatabase(requireNotNull(activity).application).dao())
    }

    /**
     * The factory block runs on first access of episodeViewModel in onCreateView, so the
     * SharedViewModel writes below happen at that point.
     */
    private val episodeViewModel: EpisodeViewModel by viewModels {
        val dao = AppDatabase.getDatabase(requireNotNull(activity).application).dao()
        // Without a path the episode is rebuilt from the shared list and element paths
        val path = when {
            args.path.isEmpty() ->  joinPaths(sharedViewModel.elementsListPath.value ?: "", sharedViewModel.currentElementPath.value ?: "")
            else -> {
                // Splits at the first "/" at index 6 or later, and the slash stays with the list
                // path: "/abc/de/ep1" gives "/abc/de/" and "ep1". With no such slash, indexOf
                // returns -1, so the list path is empty and the element path is the whole string.
                sharedViewModel.setElementsListPath(args.path.substring(0, args.path.indexOf("/", 6) + 1))
                sharedViewModel.setCurrentElementPath(args.path.substring(args.path.indexOf("/", 6) + 1))
                sharedViewModel.animeKey.value = args.animeKey
                sharedViewModel.seriesName.value = args.seriesName
                args.path
            }
        }
        EpisodeViewModel.Factory(
            dao,
            path,
            sharedViewModel.selectedServersPath.value,
            sharedViewModel.serversCodePath.value
        )
    }
    private val adapter by lazy { EpisodeAdapter(EpisodeClickListener(EpisodeAdapterCallback(this))) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_episode, null, false)
        binding!!.clickHandler = episodeViewModel
        // A cached episode that no longer matches the shared current element is reloaded for that
        // element.
        episodeViewModel.episode.value?.let { episode -> if (episode.current != sharedViewModel.currentElement.value?.current) episodeViewModel.loadEpisode(sharedViewModel.currentElement.value, args.animeKey) }
        // If the container's controller sits on another destination, the stack is popped back to
        // this fragment without removing it.
        container?.findNavController()?.let { navController -> if (navController.currentDestination?.id != R.id.episodeFragment) navController.popBackStack(R.id.episodeFragment, false) }
        // In test mode the footer, FAB and both title texts are hidden.
        if (sharedViewModel.isBeingTested.value == true) {
            binding!!.footerCard.visibility = View.GONE
            binding!!.fab.visibility = View.GONE
            binding!!.titleText.visibility = View.GONE
            binding!!.subtitleText.visibility = View.GONE
        }
        binding!!.episodeList.adapter = adapter
        // A null, zero or negative position scrolls to the top; for example, 4 scrolls to row 4
        // and -1 scrolls to row 0.
        val target = episodeViewModel.scrollPosition.value ?: -1
        binding!!.episodeList.smoothScrollToPosition(if (target > 0) target else 0)
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.fab.setOnClickListener { EpisodeButtons.showBottomSheet(this, inflater) }
        binding!!.secondaryButton.setOnClickListener { EpisodeButtons.openNextEpisode(requireActivity(), findNavController(), hostViewModel.optionsSelected) }
        // The dialog's answer is not handled here; it is passed as true or false to
        // hostViewModel.setDialogPositive.
        binding!!.primaryButton.setOnClickListener { confirmDialog = EpisodeButtons.showPreviousEpisodeDialog(binding!!.root, DialogInterface.OnClickListener { _, _ -> hostViewModel.setDialogPositive(true) }, DialogInterface.OnClickListener { _, _ -> hostViewModel.setDialogPositive(false) }) }
        if (sharedViewModel.statusBarColor.value != null) episodeViewModel.backgroundColor.value = sharedViewModel.statusBarColor.value
        if (sharedViewModel.cardColor.value != null) episodeViewModel.subtitle.value = sharedViewModel.cardColor.value
        // Copies the loaded episode and its path into shared state, then clears the flag so each
        // request is handled once.
        episodeViewModel.refreshRequested.observe(viewLifecycleOwner) { refresh -> if (refresh == true) {
            episodeViewModel.episode.value?.let { sharedViewModel.setCurrentElement(it) }
            episodeViewModel.episode.value?.current?.let { sharedViewModel.setCurrentElementPath(it) }
            episodeViewModel.refreshRequested.value = false
        } }
        episodeViewModel.errorEvent.observe(viewLifecycleOwner) { errorEvent ->
            if (errorEvent == true) {
                showMessage(binding!!.headerCard, "Error en la carga, prueba recargando...")
                // Reset to null so that an observer attached to a recreated view does not show the
                // message again.
                episodeViewModel.errorEvent.value = null
            }
        }
        // Moves the highlight by rebinding only the old and new rows: going from 2 to 5 redraws
        // rows 2 and 5, and an old value of -1 is skipped.
        episodeViewModel.scrollPosition.observe(viewLifecycleOwner) { pos ->
            pos?.let {
                val previousPosition = adapter.selectedPosition
                adapter.selectedPosition = it
                if (previousPosition >= 0) adapter.notifyItemChanged(previousPosition)
                adapter.notifyItemChanged(adapter.selectedPosition)
            }
        }
        episodeViewModel.loadRequest.observe(viewLifecycleOwner) { request ->
            if (request == true) {
                val animeKey = args.animeKey
                // Episodes load in the view model's scope only when a current path and an anime
                // key are present, but reload runs for every true request.
                if (episodeViewModel.currentPath != null && animeKey.isNotEmpty()) { episodeViewModel.viewModelScope.launch { loadEpisodes(episodeViewModel, animeKey) }
                }
                episodeViewModel.reload()
            }
        }
        hostViewModel.run {
            navigationEvent.observe(viewLifecycleOwner) { event ->
                if (event != null && loadState.value != LoadState.DONE) {
                    val navController = view?.findNavController()
                    if (navController == null) {
                        showMessage(view, "Error al navegar, prueba ir atrás")
                    } else {
                        loadState.value = LoadState.DONE
                        navigationTarget.value = null
                        clearNavigation()
                        // The event chosen earlier in the view model decides the target; any other
                        // value only clears the navigation state.
                        when(episodeViewModel.event.value) {
                            EpisodeViewModel.DetailEvent.PREVIOUS -> {
                                prepareNavigation()
                                // The neighbour's relative path is joined to the list path, with
                                // null parts treated as empty strings.
                                episodeViewModel.navigateTo(joinPaths(sharedViewModel.elementsListPath.value ?: "", episodeViewModel.episode.value?.previous ?: ""))
                            }
                            EpisodeViewModel.DetailEvent.NEXT -> {
                                prepareNavigation()
                                episodeViewModel.navigateTo(joinPaths(sharedViewModel.elementsListPath.value ?: "", episodeViewModel.episode.value?.next ?: ""))
                            }
                            EpisodeViewModel.DetailEvent.SHOW_URLS -> {
                                // The stored url and its name, or an empty name, are passed to the
                                // options bottom sheet after returning to this destination if
                                // needed.
                                sharedViewModel.url.value!!.apply {
                                    if (navController.currentDestination?.id != R.id.episodeFragment) navController.popBackStack(R.id.episodeFragment, false)
                                    navController.navigate(EpisodeFragmentDirections.actionEpisodeFragmentToOptionsBottomSheet(this, name ?: ""))
                                }
                            }
                            else -> { }
                        }
                    }
                }
            }
            // Runs after the observer is registered, so navigation is prepared again each time the
            // view is created.
            prepareNavigation()
        }
        // Marks this screen as ready in shared state once its observers are in place.
        sharedViewModel.ready.value = true
        applySystemBars(activity, statusBarColor = sharedViewModel.statusBarColor.value, navBarColor = sharedViewModel.navBarColor.value, windowColor = sharedViewModel.windowColor.value)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Closes an open confirm dialog so it does not stay up after the fragment leaves the
        // foreground.
        confirmDialog?.let { dialog -> if (dialog.isShowing) dialog.dismiss() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registered against viewLifecycleOwner, so the back callback is removed together with the
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedCallback(this))
    }

}
