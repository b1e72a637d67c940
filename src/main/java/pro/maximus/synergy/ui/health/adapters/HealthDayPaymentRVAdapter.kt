/*
 * Shows test_HealthPayment options as selectable cards. A tap marks one item selected, restyles
 * the rows and passes the tapped item to rootClickListener. initialUpdate supplies the list. Each
 * ViewHolder's click goes to updateList, which rewrites every item's isSelected flag and asks the
 * RecyclerView to rebind the rows. onBindViewHolder reads isSelected and the price fields to pick
 * backgrounds, colours and texts, so the selection state lives in the items themselves.
 */
package pro.maximus.synergy.ui.health.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.RvHealthDayPaymentItemBinding

class HealthDayPaymentRVAdapter : RecyclerView.Adapter<HealthDayPaymentRVAdapter.ViewHolder>() {
    /**
     * updateList mutates these items in place, so whoever passed the list sees the same isSelected
     * changes.
     */
    var paymentList = emptyList<test_HealthPayment>()
    var selectedPosition = 0
    var previousSelectedPosition = 0
    /**
     * When this is null, taps still change the selection but nothing is notified.
     */
    var rootClickListener : OnHealthDayPaymentClickedListener? = null

    inner class ViewHolder(val binding: RvHealthDayPaymentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {init {
        // The listener is attached once per holder, and adapterPosition is read at tap time, so a
        // recycled holder reports the row it currently shows.
        binding.root.setOnClickListener {
            updateList(adapterPosition)
        }
    }
    }

    /**
     * All flags are cleared before one is set, so at most one item ends selected. Every row is
     * queued for rebind, plus the tapped row again after the listener runs. With 3 items that
     * makes 4 notifyItemChanged calls.
     */
    private fun updateList(position: Int) {
        for (i in paymentList.indices) {
            paymentList[i].isSelected = false
            notifyItemChanged(i)
        }
        paymentList[position].isSelected = true

        rootClickListener?.onDayPaymentClicked(paymentList[position])
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RvHealthDayPaymentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Both branches set every style, so a recycled view never keeps the look of the row it showed
     * before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = paymentList[position]
        if (item.isSelected) {
            holder.binding.root.setBackgroundResource(R.drawable.shape_health_day_paymen_bg_checked)
            holder.binding.checkbox.setBackgroundResource(R.drawable.health_check_box_checked)
            holder.binding.coursePrice.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.white))
            holder.binding.dayPrice.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.white))
            holder.binding.priceOnly.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.white))
        } else {
            holder.binding.root.setBackgroundResource(R.drawable.shape_health_day_paymen_bg_unchecked)
            holder.binding.checkbox.setBackgroundResource(R.drawable.health_check_box_unchecked)
            holder.binding.coursePrice.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.black))
            holder.binding.dayPrice.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.black))
            holder.binding.priceOnly.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.black))
        }

        // The crossed-out old price shows only when pricePerDayOld is above zero. INVISIBLE keeps
        // its space, so the card layout does not shift between rows.
        if (item.pricePerDayOld > 0){
            holder.binding.priceCrossed.visibility = View.VISIBLE
        }else holder.binding.priceCrossed.visibility = View.INVISIBLE

        // The list position chooses only the dayPrice string: position 0 uses the one-day text, 1
        // the three-day text, and any other position the multiple-days text. The other texts are
        // the same in every branch, and the choice follows position, not the value of dayTitle.
        when(position) {
            0 -> {
                // pricePerDay is shown whole as the course price and divided by dayTitle for the
                // per-day text, so 900 and 3 give 300. The old price gets the same division.
                holder.binding.priceCrossed.text = holder.binding.root.context.getString(R.string.price_holder, item.pricePerDayOld/item.dayTitle)
                // The strike flag is ORed in, so other paint flags are kept and repeated binds
                // leave it set.
                holder.binding.priceCrossed.paintFlags = holder.binding.priceCrossed.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                holder.binding.priceOnly.text = holder.binding.root.context.getString(R.string.health_price_per_day_only, (item.pricePerDay/item.dayTitle))
                holder.binding.dayPrice.text = holder.binding.root.context.getString(R.string.price_per_one_day_full_course, item.dayTitle)
                holder.binding.coursePrice.text = holder.binding.root.context.getString(R.string.price_per_full_course, item.pricePerDay)
            }
            1 -> {
                holder.binding.priceCrossed.text = holder.binding.root.context.getString(R.string.price_holder, item.pricePerDayOld/item.dayTitle)
                holder.binding.priceCrossed.paintFlags = holder.binding.priceCrossed.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                holder.binding.priceOnly.text = holder.binding.root.context.getString(R.string.health_price_per_day_only, (item.pricePerDay/item.dayTitle))
                holder.binding.dayPrice.text = holder.binding.root.context.getString(R.string.price_per_three_days_full_course, item.dayTitle)
                holder.binding.coursePrice.text = holder.binding.root.context.getString(R.string.price_per_full_course, item.pricePerDay)
            }
            else -> {
                holder.binding.priceCrossed.text = holder.binding.root.context.getString(R.string.price_holder, item.pricePerDayOld/item.dayTitle)
                holder.binding.priceCrossed.paintFlags = holder.binding.priceCrossed.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                holder.binding.priceOnly.text = holder.binding.root.context.getString(R.string.health_price_per_day_only, (item.pricePerDay/item.dayTitle))
                holder.binding.dayPrice.text = holder.binding.root.context.getString(R.string.price_per_multiple_days_full_course, item.dayTitle)
                holder.binding.coursePrice.text = holder.binding.root.context.getString(R.string.price_per_full_course, item.pricePerDay)
            }
        }
    }

    override fun getItemCount(): Int {
        return paymentList.size
    }

    /**
     * Replaces the list reference and rebinds every row. The initial selection comes from the
     * items' own isSelected values.
     */
    fun initialUpdate(list: List<test_HealthPayment>) {
        this.paymentList = list
        notifyDataSetChanged()
    }
}
