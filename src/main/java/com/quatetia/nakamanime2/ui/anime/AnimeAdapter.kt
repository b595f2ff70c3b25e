/*
 * Shows a list of AnimeInnerData rows in a RecyclerView through data binding. ListAdapter diffs
 * each submitted list with AnimeDiffCallback and updates only changed rows. Each view holder is
 * given its item, the adapter's single click listener and the category string, which the layout
 * receives as its color variable.
 */
package com.quatetia.nakamanime2.ui.anime

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.AnimeInnerItemBinding
import diff.AnimeDiffCallback
import com.quatetia.nakamanime2.models.AnimeInnerData

class AnimeAdapter(val category: String, val clickListener: AnimeClickListener) :
    ListAdapter<AnimeInnerData, AnimeAdapter.AnimeViewHolder>(
        AnimeDiffCallback()
    ) {

    override fun onBindViewHolder(holder: AnimeViewHolder, position: Int) {
        // getItem reads from the list last submitted to the ListAdapter, so position must match
        // that list.
        val item = getItem(position)
        holder.bind(item, clickListener, category)
    }

    class AnimeViewHolder(val binding: AnimeInnerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: AnimeInnerData,
            clickListener: AnimeClickListener,
            category: String
        ) {
            binding.apply {
                animeData = item
                this.clickListener = clickListener
                color = category
                // Applies the new variables now rather than on the next frame, so a recycled row
                // never briefly shows the previous item.
                executePendingBindings()
            }
        }

        companion object {
            fun from(parent: ViewGroup): AnimeViewHolder {
                val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
                return AnimeViewHolder(
                    AnimeInnerItemBinding.inflate(
                        layoutInflater
                    )
                )
            }
        }
    }

    /**
     * Wraps the lambda in a class so the layout's binding variable can call onClick with the row's
     * item.
     */
    class AnimeClickListener(val callback: (AnimeInnerData) -> Unit) {
        fun onClick(animeData: AnimeInnerData) = callback(animeData)
    }

    /**
     * Every row uses the same view type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnimeViewHolder {
        return AnimeViewHolder.from(parent)
    }

}
