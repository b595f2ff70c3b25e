/*
 * Shows movie cards from a plain list that setItems replaces as a whole. Each row binds its
 * AnimeData and the shared click handler, whose action gets the tapped movie.
 */
package com.quatetia.nakamanime2.ui.movies

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.MovieItemBinding
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.models.main.AnimeData

/** The cards of the movies screen (item_movies_fragment). */
class MoviesAdapter(private val clickHandler: MoviesClickHandler) : RecyclerView.Adapter<MoviesAdapter.ViewHolder>() {
    /**
     * Keeps the caller's list as given; the adapter does not copy it.
     */
    private var items: List<AnimeData> = emptyList()

    class MoviesClickHandler(@JvmField val action: (AnimeData) -> Unit)

    class ViewHolder(val binding: MovieItemBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<AnimeData>) {
        items = list
        // With no diffing, every row is redrawn for each new list, hence the lint suppression.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_movies_fragment, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.binding.run {
        setAnime(items[position])
        setClickHandler(this@MoviesAdapter.clickHandler)
        // Bound right away so a recycled card never shows the old movie for a frame.
        executePendingBindings()
    }
}
