/*
 * Shows series cards from a list that setItems replaces as a whole. Each card is bound to its
 * SeriesData and to the one click listener, whose action gets the tapped series.
 */
package com.quatetia.nakamanime2.ui.serie

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.SeriesItemBinding
import com.quatetia.nakamanime2.R
import com.quatetia.nakamanime2.models.serie.SeriesData

/** The cards of the series screen (item_serie_fragment). */
class SeriesAdapter(private val clickListener: SeriesClickListener) : RecyclerView.Adapter<SeriesAdapter.ViewHolder>() {
    /**
     * Empty until setItems is called, so the list starts with no rows.
     */
    private var items: List<SeriesData> = emptyList()

    class SeriesClickListener(@JvmField val action: (SeriesData) -> Unit)

    class ViewHolder(val binding: SeriesItemBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<SeriesData>) {
        items = list
        // Redraws every row because no diffing is done.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_serie_fragment, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.binding.run {
        setSeries(items[position])
        setClickListener(this@SeriesAdapter.clickListener)
        // Applied right away so a recycled card never shows the previous series.
        executePendingBindings()
    }
}
