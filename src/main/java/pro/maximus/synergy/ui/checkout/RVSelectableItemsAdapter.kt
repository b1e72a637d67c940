/*
 * Shows a single-choice list of SelectableItem rows, with one row highlighted at selectedIndex.
 * Each row shows its title in one of two text views, chosen by isAddress. A tap moves the
 * selection, rebinds the old and new rows, and calls onItemClicked. In address mode the callback
 * gets the row position; otherwise it gets the item's additionalInfoInt. setListItems replaces the
 * data only when the new list differs.
 */
package pro.maximus.synergy.ui.checkout

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.util.CollectionUtils
import pro.maximus.synergy.data.models.response.SelectableItem
import pro.maximus.synergy.databinding.RvSelectableItemLayoutBinding
import timber.log.Timber

class RVSelectableItemsAdapter(val onItemClicked: (Int) -> Unit) : RecyclerView.Adapter<RVSelectableItemsAdapter.Holder>() {
    var items: List<SelectableItem> = CollectionUtils.listOf()
    var isAddress = false
    /**
     * Starts at 0, so the first row shows as selected until the user taps another.
     */
    var selectedIndex = 0

    inner class Holder(val binding: RvSelectableItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
        RvSelectableItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    fun setListItems(list: List<SelectableItem>, isAddress: Boolean) {
        /**
         * Compares with List equality, so an equal list skips the refresh and keeps the current
         * selection. A different list resets the selection to the first row.
         */
        if (list != this.items) {
            Timber.d("UPDATE")
            selectedIndex = 0
            this.isAddress = isAddress
            this.items = list
            notifyDataSetChanged()
        } else {
            Timber.d("NOT UPDATE")
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        if(isAddress){
            // In address mode only the first row is centred horizontally and vertically; the other
            // rows are centred vertically only.
            if(position == 0){
                holder.binding.tvTitleAddress.gravity = Gravity.CENTER
            } else {
                holder.binding.tvTitleAddress.gravity = Gravity.CENTER_VERTICAL
            }
            holder.binding.tvTitleAddress.visibility = View.VISIBLE
            holder.binding.tvTitlePers.visibility = View.GONE
            setupView(holder.binding.tvTitleAddress, position, item)
        } else {
            holder.binding.tvTitleAddress.visibility = View.GONE
            holder.binding.tvTitlePers.visibility = View.VISIBLE
            setupView(holder.binding.tvTitlePers, position, item)
        }
    }

    fun setupView(tv: TextView, pos: Int, item: SelectableItem) {
        tv.text = item.title
        // The listener captures the position at bind time. Replacing the list calls
        // notifyDataSetChanged, which rebinds every row with fresh positions.
        tv.setOnClickListener {
            isItemSelected(pos)
            if(isAddress){
                onItemClicked(pos)
            } else {
                onItemClicked(item.additionalInfoInt)
            }
        }
        // Selection is set on every bind because recycled views still carry the state of the row
        // they showed before.
        if (pos == selectedIndex) {
            setSelected(true, tv)
        } else {
            setSelected(false, tv)
        }
    }

    fun setSelected(isSelected: Boolean, tv: TextView) {
        tv.isSelected = isSelected
    }

    fun isItemSelected(pos: Int) {
        Timber.d("isItemSelected, pos: $pos, selectedIndex: $selectedIndex")
        // If selectedIndex is NO_POSITION, a tap changes nothing. Otherwise, with row 2 selected,
        // tapping row 5 sets selectedIndex to 5 and rebinds rows 2 and 5 so that only row 5 is
        // highlighted.
        if (selectedIndex != RecyclerView.NO_POSITION) {
            val oldPos = selectedIndex
            selectedIndex = pos
            notifyItemChanged(oldPos)
            notifyItemChanged(pos)
        }
    }

    override fun getItemCount(): Int = items.size
}
