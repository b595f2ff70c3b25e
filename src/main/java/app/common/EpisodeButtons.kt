/*
 * Handles the episode screen's buttons without navigating directly. requestNavigation stores the
 * wanted DetailEvent in the fragment's EpisodeViewModel and puts the activity's HostViewModel into
 * the transition state. The next button, the previous-episode dialog and the server sheet all go
 * through that method or through EpisodeAdapterCallback. The sheet binds to the same
 * EpisodeViewModel as the screen, so it lists the same servers.
 */
package app.common

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import app.binding.DialogServersBinding
import app.episode.coroutines.EpisodeAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quatetia.nakamanime2.HostViewModel
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.ui.episode.EpisodeAdapterCallback
import com.quatetia.nakamanime2.ui.episode.EpisodeViewModel
import dialogs.ConfirmDialogBuilder
import episodes.EpisodeClickListener
import util.ScreenState

/** The episode screen's buttons. */
object EpisodeButtons {

    /**
     * Asks the activity for the navigation that [event] names; the episode screen carries it out when
     * the activity lets it go (after the transition ad).
     */
    fun requestNavigation(fragment: Fragment, event: EpisodeViewModel.DetailEvent) {
        // The event is stored before the host is told, so it is already set when the activity lets
        // the navigation go.
        ViewModelProvider(fragment)[EpisodeViewModel::class.java].event.value = event
        // This HostViewModel is scoped to the activity and shared with it, unlike the
        // EpisodeViewModel above, which is scoped to the fragment.
        ViewModelProvider(fragment.requireActivity())[HostViewModel::class.java].run {
            prepareNavigation()
            navigationState.value = ScreenState.TRANSITION
            showTransition()
        }
    }

    /** The fab: the episode's servers in a bottom sheet; a tap works as on the screen's list. */
    fun showBottomSheet(fragment: Fragment, inflater: LayoutInflater) {
        // Inflated with no parent, because the sheet becomes the parent in setContentView.
        val binding: DialogServersBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_servers, null, false)
        val sheet = BottomSheetDialog(fragment.requireContext())
        // the adapter comes first: the bindings hand the servers to the list's adapter
        binding.episodeList.adapter = EpisodeAdapter(EpisodeClickListener { position, url ->
            sheet.dismiss()
            EpisodeAdapterCallback(fragment)(position, url)
        })
        binding.setEpisodeViewModel(ViewModelProvider(fragment)[EpisodeViewModel::class.java])
        // Without a lifecycle owner the layout's LiveData expressions would not update. Using the
        // fragment's view lifecycle stops them together with that view.
        binding.lifecycleOwner = fragment.viewLifecycleOwner
        sheet.setContentView(binding.root)
        sheet.show()
    }

    /** The next button: the next episode, as an option chosen on the shown episode screen. */
    fun openNextEpisode(activity: FragmentActivity, navController: NavController, optionsSelected: MutableLiveData<Boolean?>) {
        // Does nothing unless the episode screen is the current destination.
        if (navController.currentDestination?.id != R.id.episodeFragment) return
        // The nav host's primary child is the episode fragment being shown. If either the nav host
        // or that child is missing, the tap is ignored.
        val fragment = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment ?: return
        optionsSelected.value = true
        requestNavigation(fragment, EpisodeViewModel.DetailEvent.NEXT)
    }

    /** The previous button: a confirmation; its positive answer goes to the previous episode. */
    fun showPreviousEpisodeDialog(root: View, positive: DialogInterface.OnClickListener, negative: DialogInterface.OnClickListener): ConfirmDialogBuilder {
        // The fragment is looked up before the dialog opens, so the positive answer navigates on
        // that fragment.
        val fragment = FragmentManager.findFragment<Fragment>(root)
        val dialog = ConfirmDialogBuilder(root.context)
        dialog.setTitle("Episodio anterior")
        dialog.setMessage("¿Quieres ver el episodio anterior?")
        dialog.setCancelable(true)
        dialog.setNegativeButton("No", negative)
        dialog.setPositiveButton("Sí") {
            // The caller's listener runs before the navigation request.
            positive.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
            requestNavigation(fragment, EpisodeViewModel.DetailEvent.PREVIOUS)
        }
        dialog.show()
        return dialog
    }
}
