/*
 * Shows the main catalogue as a RecyclerView list of AnimeData cards. ListAdapter works out
 * updates with DiffCallback, and every bound row gets the same click handler, whose action
 * receives that card's AnimeData.
 */
package com.quatetia.nakamanime2.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.MainItemBinding
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.models.main.AnimeData

/** The cards of the main list (item_main_fragment). */
class MainAdapter(private val handler: MainAnimeClickHandler) :
    ListAdapter<AnimeData, MainAdapter.ViewHolder>(DiffCallback) {

    /**
     * Wraps the click lambda so the binding gets it as a plain public field, action.
     */
    class MainAnimeClickHandler(@JvmField val action: (AnimeData) -> Unit)

    class ViewHolder(val binding: MainItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_main_fragment, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setAnimeData(getItem(position))
        holder.binding.setClickListener(handler)
        /**
         * Applies the bindings now, so a recycled row never shows the previous item's data for a
         * frame.
         */
        holder.binding.executePendingBindings()
    }

    object DiffCallback : DiffUtil.ItemCallback<AnimeData>() {
        /**
         * Two entries count as one item when their links match; areContentsTheSame then decides
         * whether that row is bound again.
         */
        override fun areItemsTheSame(oldItem: AnimeData, newItem: AnimeData) = oldItem.link == newItem.link
        override fun areContentsTheSame(oldItem: AnimeData, newItem: AnimeData) = oldItem == newItem
    }
}
