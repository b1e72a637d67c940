/*
 * A RecyclerView adapter that shows test-drive payment options as a single-choice list, with a
 * title, a per-day price, an optional crossed-out old price and a calorie figure on each row. The
 * selection lives in each item's mutable isSelected flag, not in the adapter. Tapping a row runs
 * updateList, which rewrites those flags, tells the listener and asks for rebinds.
 * onBindViewHolder then styles each row as checked or unchecked from its flag.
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

class HealthTestDrivePaymentRVAdapter :
    RecyclerView.Adapter<HealthTestDrivePaymentRVAdapter.ViewHolder>() {

    private var rootClickListener: OnTestDriveHealthDayPaymentClickedListener? = null
    /**
     * These two positions are only stored and read back through their accessors, and nothing here
     * uses them to style rows.
     */
    private var selectedPosition = 0
    private var previousSelectedPosition = 0
    private var paymentList = listOf<test_HealthTestDrivePayment>()

    fun getPaymentList(): List<test_HealthTestDrivePayment> = paymentList
    /**
     * Swaps the list reference without any notify call, so visible rows stay stale until something
     * triggers a rebind; initialUpdate does the notify.
     */
    fun setPaymentList(paymentList: List<test_HealthTestDrivePayment>) {
        this.paymentList = paymentList
    }

    fun getRootClickListener() = rootClickListener
    fun setRootClickListener(rootClickListener: OnTestDriveHealthDayPaymentClickedListener?) {
        this.rootClickListener = rootClickListener
    }

    fun getSelectedPosition() = selectedPosition
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    fun getPreviousSelectedPosition() = previousSelectedPosition
    fun setPreviousSelectedPosition(previousSelectedPosition: Int) {
        this.previousSelectedPosition = previousSelectedPosition
    }

    inner class ViewHolder(val binding: RvHealthDayPaymentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // adapterPosition is read when the tap happens, so it matches where the row sits at
            // that moment, not where it was when the holder was created.
            binding.root.setOnClickListener { updateList(adapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RvHealthDayPaymentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val paymentItem = paymentList[position]

        // Both branches set the same five properties because a recycled holder keeps the styling
        // of the row it showed before.
        if (paymentItem.isSelected) {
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

        // An old price of 0 or less hides the crossed-out view; INVISIBLE instead of GONE keeps
        // its layout space.
        if (paymentItem.pricePerDayOld > 0) {
            holder.binding.priceCrossed.visibility = View.VISIBLE
            holder.binding.priceCrossed.text = holder.binding.root.context.getString(R.string.price_holder, paymentItem.pricePerDayOld)
            // OR adds the strike-through flag to the existing paint flags and keeps the others.
            holder.binding.priceCrossed.paintFlags = holder.binding.priceCrossed.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            holder.binding.priceCrossed.visibility = View.INVISIBLE
        }

        holder.binding.priceOnly.text = holder.binding.root.context.getString(R.string.health_price_per_day_only, paymentItem.pricePerDay)
        holder.binding.dayPrice.text = paymentItem.title
        holder.binding.coursePrice.text = holder.binding.root.context.getString(R.string.health_kkal_per_course, paymentItem.kkal)

    }

    override fun getItemCount() = paymentList.size

    /**
     * The adapter keeps the caller's list itself, so the isSelected changes made on tap show in
     * the caller's items too.
     */
    fun initialUpdate(list: List<test_HealthTestDrivePayment>) {
        this.paymentList = list
        notifyDataSetChanged()
    }

    /**
     * Example: with three items and item 1 selected, tapping item 2 clears all three flags and
     * notifies each row, sets item 2's flag, passes item 2 to the listener and notifies it again.
     */
    private fun updateList(position: Int) {
        paymentList.forEachIndexed { index, _ ->
            paymentList[index].isSelected = false
            notifyItemChanged(index)
        }
        paymentList[position].isSelected = true
        rootClickListener?.onDayPaymentClicked(paymentList[position])
        notifyItemChanged(position)
    }
}
