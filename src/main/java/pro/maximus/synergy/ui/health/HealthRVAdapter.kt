/*
 * Lists diet categories in a RecyclerView, binding each DietItem's image, name, daily price and
 * calorie text into a row. Taps are reported through rootItemClicked as the tapped item's id. The
 * whole list is replaced by updateList, which rebinds every row.
 */
package pro.maximus.synergy.ui.health

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import pro.maximus.synergy.R
import pro.maximus.synergy.data.models.response.DietItem
import pro.maximus.synergy.databinding.RvHealthCategoryItemBinding
import splitties.resources.drawable

class HealthRVAdapter : RecyclerView.Adapter<HealthRVAdapter.ViewHolder>() {

    var rootItemClicked: OnHealthCategoryClickedListener? = null

    var dietsList: List<DietItem> = emptyList()

    fun getCurrentList(): List<DietItem> {
        return dietsList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RvHealthCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dietsList[position]
        // Glide loads the image into the row's view, showing the placeholder drawable until the
        // image is ready.
        Glide.with(holder.binding.image).load(item.image)
            .placeholder(holder.binding.image.context.drawable(R.drawable.product_image_placeholder))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.binding.image)
        holder.binding.name.text = item.name
        holder.binding.price.text = holder.binding.root.context.getString(R.string.health_price_per_day, item.pricePerDay)
        holder.binding.kkal.text = holder.binding.root.context.getString(R.string.health_kkal_per_course, item.kkal)
    }

    fun updateList(updatedList: List<DietItem>) {
        dietsList = updatedList
        // No diffing is done, so every visible row is rebound even when only a few items changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dietsList.size
    }

    /**
     * Inner so the click handler can read the adapter's current dietsList and listener; the click
     * listener is set once per holder, not on every bind.
     */
    inner class ViewHolder(val binding: RvHealthCategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = adapterPosition
                // The position is NO_POSITION while the row is being removed or the data awaits a
                // layout pass, so such taps are ignored instead of indexing the list.
                if (position != RecyclerView.NO_POSITION) {
                    rootItemClicked?.onHealthCategoryClicked(dietsList[position].id)
                }
            }
        }
    }
}
