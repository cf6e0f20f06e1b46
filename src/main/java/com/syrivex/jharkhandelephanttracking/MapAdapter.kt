/*
 * Fills list rows with a report's date, range, division and coordinates. RecyclerView creates
 * holders through onCreateViewHolder and rebinds them by position. Each bind points the row's
 * click handler at the item it now shows, so onItemClick receives that item.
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

/**
 * Binds each ElephantModel to a row in list order. If onItemClick is left null, taps do nothing.
 */
class MapAdapter(private val elephantList: ArrayList<ElephantModel>) : RecyclerView.Adapter<MapAdapter.MapViewHolder>()  {

    var onItemClick: ((ElephantModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.map_list_item, parent, false)
        return MapViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return elephantList.size
    }

    override fun onBindViewHolder(holder: MapViewHolder, position: Int) {
        val currentItem = elephantList[position]

        // Produces day/month/year with zero-padded day and month, so day 5 shows as 05; the locale
        // is fixed to English rather than taken from the device default.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        val date = currentItem.filledOn?.toDate()

        val dateStr= sdf.format(date)
        holder.filledOn.text = dateStr
        holder.range.text = currentItem.range
        holder.division.text = currentItem.division
        holder.lat.text = currentItem.lat
        holder.lon.text = currentItem.lon
        // Set on every bind rather than once per holder, because a recycled row must report the
        // item it currently shows, not the one it was created for.
        holder.itemView.setOnClickListener() {
            onItemClick?.invoke(currentItem)
        }


    }

    /**
     * Looks up the five TextViews once when the row view is created, so binds only assign text.
     */
    class MapViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val division : TextView = itemView.findViewById(R.id.division)
        val range : TextView = itemView.findViewById(R.id.range)
        val filledOn : TextView = itemView.findViewById(R.id.mapFilledOn)
        val lat : TextView = itemView.findViewById(R.id.markerLat)
        val lon : TextView = itemView.findViewById(R.id.markerLon)

    }
}
