/*
 * Shows a row of day labels from test_DayModel items and lets the user pick one. The selection
 * lives in each model's isSelected flag rather than in the position fields. A tap runs updateList,
 * which clears every flag, sets the tapped one, tells rootClickListener and requests redraws.
 * onBindViewHolder then picks the checked or plain background and white or black text from that
 * flag.
 */
package com.brarovik.yummy.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.RvHealthDayItemBinding

import timber.log.Timber

class HealthDayRVAdapter :
    RecyclerView.Adapter<HealthDayRVAdapter.ViewHolder>() {
    var previousSelectedPosition: Int = 0
    var selectedPosition: Int = 0
    var rootClickListener: OnHealthDayItemClickListener? = null
    var daysList = listOf<test_DayModel>()

    inner class ViewHolder(val binding: RvHealthDayItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                updateList(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = RvHealthDayItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = daysList[position]

        // Both branches set the background and the text colour, so a recycled view never keeps the
        // other state's look.
        if (item.isSelected) {
            holder.binding.root.setBackgroundResource(R.drawable.shape_kkal_bg_checked)
            holder.binding.personsQtyItemText
                .setTextColor(
                    ContextCompat.getColor(
                        holder.binding.root.context,
                        R.color.white
                    )
                )
        } else {
            holder.binding.root.setBackgroundResource(R.drawable.shape_kkal_bg)
            holder.binding.personsQtyItemText
                .setTextColor(
                    ContextCompat.getColor(
                        holder.binding.root.context,
                        R.color.black
                    )
                )
        }
        holder.binding.personsQtyItemText.text = item.day
    }

    override fun getItemCount(): Int {
        return daysList.size
    }

    /**
     * Replaces the list and redraws every row, so a list of another size adds or drops rows too.
     */
    fun initialUpdate(list: List<test_DayModel>) {
        Timber.d("initial update")
        daysList = list
        notifyDataSetChanged()
    }

    /**
     * The flags are changed on the model objects handed to initialUpdate, so callers holding those
     * objects see the change.
     */
    private fun updateList(position: Int) {
        for (i in daysList.indices) {
            daysList[i].isSelected = false
            notifyItemChanged(i)
        }
        // With three days and a tap on index 1, rows 0 to 2 are cleared, row 1 is set, and row 1
        // is notified twice.
        daysList[position].isSelected = true
        rootClickListener?.onDayClicked(daysList[position])
        notifyItemChanged(position)
    }
}
