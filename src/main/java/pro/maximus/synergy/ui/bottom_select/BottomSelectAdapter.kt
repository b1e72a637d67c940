/*
 * Shows a list of id/name pairs as rows and puts a check icon on the row whose id equals
 * selectedId. getView reuses a recycled row when one is passed, otherwise inflates a new one, and
 * then fills it in.
 */
package pro.maximus.synergy.ui.bottom_select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.BottomMenuLayoutItemBinding

class BottomSelectAdapter(
    val items: List<Pair<Int, String>>,
    val selectedId: Int
) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.bottom_menu_layout_item, parent, false)

        val (id, name) = items[position]
        val binding = BottomMenuLayoutItemBinding.bind(view)

        // Both branches set visibility because a recycled row may still carry the previous row's
        // check state; INVISIBLE keeps the icon's space in unchecked rows.
        if (id == selectedId) {
            binding.ivChecked.visibility = View.VISIBLE
        } else {
            binding.ivChecked.visibility = View.INVISIBLE
        }

        binding.tvName.text = name

        return view
    }

    /**
     * The row id is the position, not the pair's Int id, so a caller that needs the item id must
     * read it from getItem.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getItem(position: Int) = items[position]

    override fun getCount() = items.size
}
