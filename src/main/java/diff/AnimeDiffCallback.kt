/*
 * DiffUtil matches rows by link and compares them with equals, so a row whose link stays but whose
 * fields change is redrawn in place, not removed and reinserted.
 */
package diff

import androidx.recyclerview.widget.DiffUtil
import com.quatetia.nakamanime2.models.AnimeInnerData

/** Rows of the detail's inner list are the same item when they open the same document. */
class AnimeDiffCallback : DiffUtil.ItemCallback<AnimeInnerData>() {
    override fun areItemsTheSame(oldItem: AnimeInnerData, newItem: AnimeInnerData) = oldItem.link == newItem.link
    override fun areContentsTheSame(oldItem: AnimeInnerData, newItem: AnimeInnerData) = oldItem == newItem
}
