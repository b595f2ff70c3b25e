package episodes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigation.fragment.findNavController
import app.ui.shared.SharedViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.models.episode.Urls

/**
 * The options of the chosen server: watch it (the video screen with its [Urls] and name) or, when the
 * server allows it, download it (the downloads screen with its link, name and the episode's number).
 */
class OptionsBottomSheet : BottomSheetDialogFragment() {

    private val sharedViewModel: SharedViewModel by activityViewModels { SavedStateViewModelFactory(activity?.application, requireActivity()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.persistent_bottomsheet, container, false)
        val args = requireArguments()
        val url = BundleCompat.getParcelable(args, "url", Urls::class.java)!!
        val name = args.getString("name") ?: ""
        ViewCompat.requireViewById<TextView>(view, R.id.serverName).text = name
        ViewCompat.requireViewById<View>(view, R.id.watchButton).setOnClickListener {
            findNavController().navigate(R.id.action_optionsBottomSheet_to_videoFragment,
                Bundle().apply { putParcelable("urlData", url); putString("name", name) })
        }
        ViewCompat.requireViewById<View>(view, R.id.downloadButton).apply {
            visibility = if (url.downloadable) View.VISIBLE else View.GONE
            setOnClickListener {
                findNavController().navigate(R.id.action_optionsBottomSheet_to_downloadsFragment, Bundle().apply {
                    putString("path", url.url ?: "")
                    putString("name", name)
                    putInt("id", sharedViewModel.currentElement.value?.number?.toIntOrNull() ?: 0)
                })
            }
        }
        return view
    }
}
