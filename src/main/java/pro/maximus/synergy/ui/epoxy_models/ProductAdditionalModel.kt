/*
 * Binds one extra ingredient into a row: its price, its name with the text after the first comma
 * greyed, its image, and a quantity counter with increase and decrease buttons. The count and both
 * click listeners come from the caller as Epoxy attributes. The model only displays the count and
 * never changes it, so any change must come from outside through a new count. A zero count hides
 * the counter and the decrease button, so only increase stays reachable.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide

import pro.maximus.synergy.R
import pro.maximus.synergy.data.models.response.Additional
import pro.maximus.synergy.ui.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.layout_product_additional)
abstract class ProductAdditionalModel : EpoxyModelWithHolder<ProductAdditionalModel.Holder>() {

    @EpoxyAttribute
    lateinit var additional: Additional
    /**
     * Defaults to zero, which bind treats as nothing added.
     */
    @EpoxyAttribute
    var count: Int = 0
    @EpoxyAttribute
    lateinit var onIncreaseClick: View.OnClickListener
    @EpoxyAttribute
    lateinit var onDecreaseClick: View.OnClickListener

    override fun bind(holder: Holder) {

        holder.price.text = holder.price.context.getString(R.string.single_additional_price_holder, additional.price)
        // The grey is resolved against the view's theme, so it follows theme overrides of
        // warm_grey.
        val grey = ResourcesCompat.getColor(holder.description.context.resources, R.color.warm_grey, holder.description.context.theme)
        holder.description.text = formatDescription(additional.name, grey)

        // Glide is tied to the image's context, so its request lifecycle follows that context.
        Glide.with(holder.ingredientImage.context).load(additional.image).into(holder.ingredientImage)

        // Задаем нужный виджетам вид в зависимости от ситуации
        setCount(count, holder)

        setListeners(holder)
    }

    // прикрепляет листенеры на кнопки
    private fun setListeners(holder: Holder) {
        holder.increaseButton.setOnClickListener(onIncreaseClick)
        holder.decreaseButton.setOnClickListener(onDecreaseClick)
    }

    // форматирует описание, окрашивая в серый часть текста после первой запятой
    private fun formatDescription(description: String, color: Int): SpannableString {
        // indexOf gives -1 when there is no comma, so the span then starts at 0 and greys the
        // whole name. For "Cheese, 30 g" the comma is at 6, so grey covers indexes 7 to 12, which
        // is " 30 g".
        val firstLineEnding = description.indexOf(',') + 1
        val textToFormat = SpannableString(description)
        textToFormat.setSpan(ForegroundColorSpan(color), firstLineEnding, textToFormat.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return textToFormat
    }

    // меняет вид виджетов в зависимости от количества ингредиентов (при нуле скрывает счётчик и кнопку уменьшения)
    private fun setCount(count: Int, holder: Holder) {
        // Both branches set visibility, so a recycled row that showed a count is hidden again at
        // zero. The text is only written when it is shown.
        if (count == 0) {
            holder.count.isVisible = false
            holder.decreaseButton.isVisible = false
        } else {
            holder.count.isVisible = true
            holder.decreaseButton.isVisible = true
            holder.count.text = "$count"
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val price by bind<TextView>(R.id.tv_ingredient_price)
        val description by bind<TextView>(R.id.tv_ingredient_description)
        val count by bind<TextView>(R.id.tv_ingredient_count)
        val decreaseButton by bind<ImageButton>(R.id.ib_decrease_ingredient)
        val increaseButton by bind<ImageButton>(R.id.ib_increase_ingredient)
        val ingredientImage by bind<ImageView>(R.id.iv_ingredient)
        lateinit var rootView: View

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Stored when Epoxy attaches the view, so it is set before any bind call.
            rootView = itemView
        }
    }
}
