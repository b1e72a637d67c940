/*
 * Epoxy model for one row in the list of absent or changed products. bind sets the name, loads the
 * image through Glide with center cropping, and then chooses a layout from
 * changedProduct.changedPrice. That layout is either a single price line, or an ingredient row
 * built in code by fillIngredients using createProductText. unbind clears the Glide request so
 * that a recycled holder starts without the previous image.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.paris.utils.getFont
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import pro.maximus.synergy.R
import pro.maximus.synergy.data.ProductsRepository
import pro.maximus.synergy.ui.KotlinEpoxyHolder

/**
 * Модель для отображения отсутствующих или изменённых продуктов
 */
abstract class AbsentProductModel : EpoxyModelWithHolder<AbsentProductModel.Holder>() {

    /**
     * This must be set before bind, which reads its name, image, changedPrice and price fields.
     */
    @EpoxyAttribute
    lateinit var changedProduct: ProductsRepository.ChangedProduct

    override fun bind(holder: Holder) {
        holder.name.text = changedProduct.name
        Glide.with(holder.image)
            .load(changedProduct.image)
            .transform(CenterCrop())
            .into(holder.image)

        // A price change shows one text line and hides the ingredients group. Otherwise the group
        // is shown and the text is hidden.
        if (changedProduct.changedPrice) {
            holder.changedIngredientsGroup.visibility = View.GONE
            holder.changedProductText.visibility = View.VISIBLE

            holder.changedProductText.text = if (changedProduct.changedPrice) {
                holder.changedProductText.context
                    .getString(R.string.price_holder, changedProduct.price)
            } else {
                "Нет в наличии"
            }
        } else {
            // Rows are added in code, so the container is emptied first. Without this, a rebound
            // or recycled holder would pile up rows from earlier binds.
            holder.changedIngredients.removeAllViews()
            holder.changedIngredientsGroup.visibility = View.VISIBLE
            holder.changedProductText.visibility = View.GONE

            fillIngredients(holder)
        }
    }

    private fun fillIngredients(holder: Holder) {
        val context = holder.changedIngredients.context
        val metrics = context.resources.displayMetrics
        // 8 dp converted to pixels and truncated by toInt. At density 2.0 this gives 16 px.
        val topMargin = (8 * metrics.density).toInt()

        val row = LinearLayout(context).apply {
            this.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
        }
        val leftText = createProductText(context, topMargin, 0, false, "Пармезан x2")
        // Gap of 10 dp before the second text. At density 1.5 this is 15 px.
        val endLeftMargin = (10 * metrics.density).toInt()
        val endText = createProductText(
            context, topMargin, endLeftMargin, true,
            if (changedProduct.changedPrice) {
                context.getString(R.string.price_holder, changedProduct.price)
            } else {
                "Нет в наличии"
            }
        )

        row.addView(leftText)
        row.addView(endText)
        holder.changedIngredients.addView(row)
    }

    /**
     * Builds a wrap-content TextView in the regular font without extra font padding, with margins
     * only on the left and top. absent picks the themed red_pink color, and otherwise the text is
     * black.
     */
    private fun createProductText(
        context: Context,
        topMargin: Int,
        leftMargin: Int,
        absent: Boolean,
        text: String
    ): TextView {
        return TextView(context).apply {
            includeFontPadding = false
            typeface = context.getFont(R.font.sf_pro_text_regular)
            this.text = text
            if (absent) {
                setTextColor(ResourcesCompat.getColor(context.resources, R.color.red_pink, context.theme))
            } else {
                setTextColor(Color.BLACK)
            }

            this.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(leftMargin, topMargin, 0, 0)
            }
        }
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        try {
            // Any exception thrown while clearing is ignored, so unbind always completes.
            Glide.with(holder.image).clear(holder.image)
        } catch (e: Exception) {
        }
    }

    /**
     * ConstraintLayout Group toggles the visibility of every view it references at once.
     */
    class Holder : KotlinEpoxyHolder() {
        val name by bind<TextView>(R.id.tv_title)
        val image by bind<ImageView>(R.id.iv_product)
        val changedIngredients by bind<LinearLayout>(R.id.ll_additionals_list)
        val changedIngredientsGroup by bind<Group>(R.id.group_additionals)
        val changedProductText by bind<TextView>(R.id.tv_product_changed)
    }
}
