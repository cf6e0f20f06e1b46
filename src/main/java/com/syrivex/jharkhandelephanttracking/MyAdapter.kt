/*
 * Binds ElephantModel records to list_item rows in a RecyclerView. Each row shows the herd number,
 * range, division and a short date. Five incident icons get a red background when their field is
 * "Yes". A click hands the bound model to onItemClick.
 */
package com.syrivex.jharkhandelephanttracking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class MyAdapter (private val elephantList: ArrayList<ElephantModel>): RecyclerView.Adapter<MyAdapter.MyViewHolder>()
{

    /**
     * Looked up when the click happens rather than at bind time, so the host can assign it after
     * the adapter is attached; null means taps are ignored.
     */
    var onItemClick: ((ElephantModel)-> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item,parent,false)
        return MyViewHolder(view)

    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currentItem = elephantList[position]
        holder.count.text = currentItem.elephantNo
        holder.range.text = currentItem.range
        holder.division.text = currentItem.division

        // The check is an exact, case-sensitive match on "Yes"; any other value, including null or
        // "yes", falls to the neutral image_card background. Each of the five flags sets its
        // background in both branches, because a recycled holder may still carry red from an
        // earlier row.
        if(currentItem.grainDamage=="Yes")
        {
            holder.grainDamage.setBackgroundResource(R.drawable.red_card)
        }
        else
        {
            holder.grainDamage.setBackgroundResource(R.drawable.image_card)

        }
        if(currentItem.cropDamage=="Yes")
        {
            holder.cropDamage.setBackgroundResource(R.drawable.red_card)
        }
        else
        {
            holder.cropDamage.setBackgroundResource(R.drawable.image_card)
        }
        if(currentItem.houseDamage=="Yes")
        {
            holder.houseDamage.setBackgroundResource(R.drawable.red_card)
        }
        else
        {
            holder.houseDamage.setBackgroundResource(R.drawable.image_card)
        }
        if(currentItem.death=="Yes")
        {
            holder.death.setBackgroundResource(R.drawable.red_card)
        }
        else
        {
            holder.death.setBackgroundResource(R.drawable.image_card)
        }
        if(currentItem.injury=="Yes")
        {
            holder.injury.setBackgroundResource(R.drawable.red_card)
        }
        else
        {
            holder.injury.setBackgroundResource(R.drawable.image_card)
        }
        // The pattern puts the two-digit day and the English three-letter month on separate lines,
        // separated by spaces and a newline. The English locale keeps month names the same
        // whatever the device language.
        val dateText = SimpleDateFormat("dd \n MMM", Locale.ENGLISH).format(currentItem.filledOn?.toDate())
        holder.filledOn.text = dateText

        // Each bind installs a new listener that captures this position's item, so a recycled view
        // never reports its previous row.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(currentItem)

        }

    }

    override fun getItemCount(): Int {
        return elephantList.size

    }
    /**
     * All nine views are looked up once when the holder is created, so binding only sets text and
     * backgrounds.
     */
    class MyViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){


        val count: TextView = itemView.findViewById(R.id.herdNo)
        val division : TextView = itemView.findViewById(R.id.divisionAdapter)
        val range : TextView = itemView.findViewById(R.id.rangeAdapter)
        val filledOn : TextView = itemView.findViewById(R.id.filledOn)
        val death : ImageView = itemView.findViewById(R.id.deathPic)
        val injury : ImageView = itemView.findViewById(R.id.injuryPic)
        val grainDamage : ImageView = itemView.findViewById(R.id.grainPic)
        val cropDamage : ImageView = itemView.findViewById(R.id.cropPic)
        val houseDamage : ImageView = itemView.findViewById(R.id.housePic)

    }

}
