/*
 * Shows an episode's server entries as rows. ListAdapter compares each submitted list with
 * UrlsDiffCallback. Each bind gives the row its entry, its position, the shared click listener, a
 * text colour, and icon visibility taken from castable and downloadable.
 */
package app.episode.coroutines

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapters.AdapterState
import app.binding.EpisodeItemBinding
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.models.episode.Urls
import episodes.EpisodeClickListener

/** The server rows of an episode; the row at [selectedPosition] is highlighted. */
class EpisodeAdapter(private val listener: EpisodeClickListener) :
    ListAdapter<Urls, EpisodeAdapter.ViewHolder>(UrlsDiffCallback()) {

    /**
     * -1 matches no position, so no row is highlighted until a caller sets this. Setting it does
     * not rebind rows by itself.
     */
    var selectedPosition = -1

    class ViewHolder(val binding: EpisodeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_episode_fragment, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val url = getItem(position)
        holder.binding.apply {
            setEpisode(url)
            setEpisodeNumber(position)
            setClickListener(listener)
            setStartIcon(if (url.castable) AdapterState.VISIBLE else AdapterState.GONE)
            setEndIcon(if (url.downloadable) AdapterState.VISIBLE else AdapterState.GONE)
            setColor(if (position == selectedPosition) SELECTED_COLOR else COLOR)
            // Applies the values now rather than on the next frame, so a recycled row never
            // briefly shows its previous entry.
            executePendingBindings()
        }
    }

    private companion object {
        const val COLOR = "#FFFFFF"
        const val SELECTED_COLOR = "#FFCC80"
    }
}
