/*
 * Binds favourite titles to rows of a RecyclerView through data binding. ListAdapter diffs each
 * new list with DiffCallback, and every row's binding receives the same click listener.
 */
package com.quatetia.nakamanime2.ui.favourites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.FavouriteItemBinding
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.models.main.AnimeData

/** The rows of the favourites screen (item_favourites_fragment). */
class FavouritesAdapter(private val clickListener: FavouriteClickListener) :
    ListAdapter<AnimeData, FavouritesAdapter.ViewHolder>(DiffCallback) {

    class FavouriteClickListener(@JvmField val onFavouriteClick: (AnimeData) -> Unit)

    class ViewHolder(val binding: FavouriteItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_favourites_fragment, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.binding.run {
        setAnimeData(getItem(position))
        setClickListener(this@FavouritesAdapter.clickListener)
        /**
         * Binding now rather than on the next frame keeps a recycled row from briefly showing the
         * previous title.
         */
        executePendingBindings()
    }

    object DiffCallback : DiffUtil.ItemCallback<AnimeData>() {
        /**
         * Rows match by key2SaveChapter, so a title whose other fields change is updated in place;
         * the content check uses equals.
         */
        override fun areItemsTheSame(oldItem: AnimeData, newItem: AnimeData) = oldItem.key2SaveChapter == newItem.key2SaveChapter
        override fun areContentsTheSame(oldItem: AnimeData, newItem: AnimeData) = oldItem == newItem
    }
}
