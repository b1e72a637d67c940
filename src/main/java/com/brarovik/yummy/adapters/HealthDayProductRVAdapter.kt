/*
 * Shows DietDay products as rows with an image, a name and a description, and makes every row's
 * name and description boxes as tall as the tallest ones in the list. On each bind,
 * onBindViewHolder runs getHeightOfLargestDescription over the whole productsList, using the bound
 * row's own TextViews to measure, and keeps running maxima in adapter fields. Those maxima are
 * shared by all rows and only grow, so they carry over when updateList swaps in a new list.
 */
package com.brarovik.yummy.adapters

import android.content.Context
import android.graphics.Point
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import pro.maximus.synergy.R
import pro.maximus.synergy.data.models.response.DietDay
import pro.maximus.synergy.databinding.RvHealthDayProductItemBinding
import pro.maximus.synergy.ui.dpToPx

import splitties.resources.drawable

class HealthDayProductRVAdapter :
    RecyclerView.Adapter<HealthDayProductRVAdapter.ViewHolder>() {
    var previousSelectedPosition: Int = 0
    var selectedPosition: Int = 0
    var rootClickListener: OnHealthDayItemClickListener? = null
    var productsList = listOf<DietDay>()
    /**
     * Running maxima of measured heights in pixels; binding only raises them and nothing lowers
     * them.
     */
    private var currentHeaderHeight: Int = 0
    private var highestHeaderHeight: Int = 0
    private var currentItemHeight: Int = 0
    private var highestHeight: Int = 0
    inner class ViewHolder(val binding: RvHealthDayProductItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // A tap only rebinds the tapped row and changes no selection state here.
                notifyItemChanged(adapterPosition)
            }
        }
    }



    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = RvHealthDayProductItemBinding.inflate(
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
        //обрезанность текста фиксится путем подсчета наибольшей высоты из описаний
        var item = productsList[position]
        // This loop's item shadows the bound one and visits every entry: descriptions measuring
        // 120, 200 and 160 px leave highestHeight at 200, which is then applied to all rows.
        for (item in productsList) {
            currentItemHeight = getHeightOfLargestDescription(
                holder.binding.root.context,
                item.description,
                holder.binding.description,
                holder.binding.root
            )
            if (currentItemHeight > highestHeight){
                highestHeight = currentItemHeight
            }
            currentHeaderHeight = getHeightOfLargestDescription(
                holder.binding.root.context,
                item.name,
                holder.binding.header,
                holder.binding.root
            )
            if (currentHeaderHeight > highestHeaderHeight){
                highestHeaderHeight = currentHeaderHeight
            }
        }

        // After the loop, item refers to productsList[position] again.
        Glide.with(holder.binding.image)
            .load(item.image)
            .placeholder(
                holder.binding.image.context.drawable(
                    R.drawable.product_image_placeholder
                )
            )
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(holder.binding.image)

        // Measuring left another entry's text in these views, so the row's own text has to be set
        // after the loop.
        holder.binding.header.text = item.name.toString()
        holder.binding.header.height = highestHeaderHeight
        holder.binding.description.text = item.description.toString()
        holder.binding.description.height = highestHeight
    }

    override fun getItemCount(): Int {
        return productsList.size
    }

    fun updateList(list: List<DietDay>) {
        productsList = list
        this.notifyDataSetChanged()
    }

    fun getHeightOfLargestDescription(
        context: Context,
        text: CharSequence?,
        textView: AppCompatTextView,
        container: View,
        isHeader: Boolean = false
    ): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        val displayWidth = size.x
        // The text set on the passed view is what gets measured, and it replaces whatever the row
        // showed.
        textView.setText(text, TextView.BufferType.SPANNABLE)
        // measure with a fixed maximum width, height unbounded
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(
                textView.dpToPx(311f),
                View.MeasureSpec.AT_MOST
            ),
            View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
            )
        )
        Log.d(
            "HEIGHT",
            "height..." + textView.height + " measure " + textView.measuredHeight + " text " + text
        )
        // The width cap of 311 dp makes long text wrap, so more lines give a larger height.
        return textView.measuredHeight
    }
}
