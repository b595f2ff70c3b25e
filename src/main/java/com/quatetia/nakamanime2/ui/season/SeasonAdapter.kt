/*
 * Shows season rows from a list that setItems replaces as a whole. Every row is bound to its
 * SeasonData, the one picture given to the adapter, a visible image state and both click
 * listeners. Each listener gets the row's SeasonData.
 */
package com.quatetia.nakamanime2.ui.season

import adapters.AdapterState
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SeasonItemBinding
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.models.season.SeasonData

/** The rows of the seasons screen (item_season_fragment); every row shows [picture] (the title's picture). */
class SeasonAdapter(
    private val picture: String?,
    private val seasonClickListener: SeasonClickListener,
    private val episodeClickListener: EpisodeClickListener
) : RecyclerView.Adapter<SeasonAdapter.ViewHolder>() {
    private var items: List<SeasonData> = emptyList()

    /**
     * Two wrappers of the same shape, so a row can send its two tap targets to different actions.
     */
    class SeasonClickListener(@JvmField val action: (SeasonData) -> Unit)
    class EpisodeClickListener(@JvmField val action: (SeasonData) -> Unit)

    class ViewHolder(val binding: SeasonItemBinding) : RecyclerView.ViewHolder(binding.getRoot())

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<SeasonData>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_season_fragment, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.binding.run {
        setSeason(items[position])
        setColorHex(picture)
        // Every row gets the same picture, passed through setColorHex, and always a VISIBLE image
        // state, whatever the season.
        setImage(AdapterState.VISIBLE)
        setSeasonClickListener(this@SeasonAdapter.seasonClickListener)
        setEpisodeClickListener(this@SeasonAdapter.episodeClickListener)
        // Applied now so a recycled row shows the new season at once.
        executePendingBindings()
    }
}
