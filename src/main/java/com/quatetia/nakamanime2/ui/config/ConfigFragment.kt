/*
 * Builds a settings screen from AboutBaseBinding and hands its save, clear and root buttons to
 * listener classes that are given this fragment. On each view creation it resets the command to
 * DEFAULT_STATE, may pop the back stack back to this screen, and hides the root button while the
 * shared view model reports testing. The binding exists only between onCreateView and
 * onDestroyView, and the loading dialog is closed in onDestroy.
 */
package com.quatetia.nakamanime2.ui.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigation.findNavController
import app.binding.AboutBaseBinding
import app.ui.shared.SharedViewModel
import config.ClearClickListener
import config.ConfigViewModel
import config.RootClickListener
import config.SaveClickListener
import com.quatetia.nakamanime2.R
import dialogs.ConfirmDialogBuilder

class ConfigFragment : Fragment() {
    /**
     * Non-null only while the view exists; set in onCreateView and cleared in onDestroyView.
     */
    var binding: AboutBaseBinding? = null
    var loadingDialog: ConfirmDialogBuilder? = null
    /**
     * Scoped to the activity, so every fragment of that activity gets the same SharedViewModel
     * instance.
     */
    val viewModel: SharedViewModel by activityViewModels {
        SavedStateViewModelFactory(activity?.application, requireActivity())
    }
    private val configViewModel by viewModels<ConfigViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each new view starts with an empty community and the DEFAULT_STATE command.
        binding = AboutBaseBinding.inflate(inflater).also {
            it.command = DEFAULT_STATE
            it.community = ""
            it.setVersion()
        }

        container?.let { view ->
            val navController = view.findNavController()
            // Check if navigation is necessary
            if (navController.currentDestination?.id != R.id.configFragment) {
                // Pops entries above configFragment but keeps it, since inclusive is false.
                navController.popBackStack(R.id.configFragment, false)
            }
        }
        /*###################################################################
                                  Save button
         ###################################################################*/
        binding!!.saveButton.setOnClickListener(
            SaveClickListener(
                this,
                inflater
            )
        )
        /*##################################################################
                                   Clear button
         ###################################################################*/
        binding!!.clearButton.setOnClickListener(ClearClickListener(DEFAULT_STATE, this))

        /*##################################################################
                                    Root
         ###################################################################*/
        binding!!.rootButton.setOnClickListener(RootClickListener(this, DEFAULT_STATE))
        // A null value counts as not testing, so the button stays visible.
        if (viewModel.isBeingTested.value == true) {
            binding!!.rootButton.visibility = View.GONE
        }


        return binding!!.root
    }

    override fun onDestroyView() {
        // Drops the binding so the fragment keeps no reference to the destroyed view.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses only a dialog that is still on screen.
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
