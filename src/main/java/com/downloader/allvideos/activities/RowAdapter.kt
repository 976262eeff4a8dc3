/*
 * Every row is the item_file layout, and the caller's bind lambda fills it with the item at that
 * position. One adapter class therefore serves both the app list and the gallery.
 */
package com.downloader.allvideos.activities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.downloader.allvideos.R

/** A list of item_file rows; [bind] fills each row for its item. */
class RowAdapter<T>(val items: List<T>, private val bind: (View, T) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_file, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bind(holder.itemView, items[position])

    override fun getItemCount() = items.size
}
