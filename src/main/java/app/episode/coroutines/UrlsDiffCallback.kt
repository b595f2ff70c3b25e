/*
 * Tells DiffUtil when two Urls list entries are the same item and when their shown contents match.
 */
package app.episode.coroutines

import androidx.recyclerview.widget.DiffUtil
import com.quatetia.nakamanime2.models.episode.Urls

class UrlsDiffCallback : DiffUtil.ItemCallback<Urls>() {
    override fun areItemsTheSame(oldItem: Urls, newItem: Urls): Boolean {
        return oldItem == newItem
    }
    override fun areContentsTheSame(oldItem: Urls, newItem: Urls): Boolean {
        // DiffUtil asks this only after areItemsTheSame returns true, and here only the url field
        // decides.
        return oldItem.url == newItem.url
    }
}
