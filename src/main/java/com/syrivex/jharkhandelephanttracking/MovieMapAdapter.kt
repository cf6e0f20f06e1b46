/*
 * Shows a numbered, dated list in a RecyclerView, one timeline row per MovieMapModel. Holders are
 * inflated once and rebound for each position, and a click passes that row's model to onItemClick.
 */
package com.syrivex.jharkhandelephanttracking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class MovieMapAdapter (private val elephantList: ArrayList<MovieMapModel>): RecyclerView.Adapter<MovieMapAdapter.MapHolder>()
{

    /**
     * Read only when a click happens, so it can be set at any time; while null, clicks do nothing.
     */
    var onItemClick: ((MovieMapModel)-> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.timeline,parent,false)
        return MapHolder(view)
    }

    override fun onBindViewHolder(holder: MapHolder, position: Int) {
        val currentItem = elephantList[position]
        // Formats the timestamp as a two-digit day, two-digit month and four-digit year, separated
        // by slashes.
        val dateText = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(currentItem.filledOn?.toDate())
        holder.filledOn.text = dateText
        // The shown index counts from 1, so position 0 displays "1".
        holder.indexNo.text = (position + 1).toString()

        // The lambda captures this bind's item, and rebinding the holder replaces the listener.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(currentItem)
        }
    }

    override fun getItemCount(): Int {
        return elephantList.size
    }

    class MapHolder(itemView: View):RecyclerView.ViewHolder(itemView){

        val filledOn: TextView = itemView.findViewById(R.id.timeline)
        val indexNo : TextView = itemView.findViewById(R.id.indexNo)
    }

}
