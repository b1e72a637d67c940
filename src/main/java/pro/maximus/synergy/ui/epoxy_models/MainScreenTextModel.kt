/*
 * Binds one main-screen card: the root view's background tint is resolved from a color resource,
 * and the text view shows either the supplied text with the icon visible or a participation
 * message with the icon hidden. Epoxy generates a concrete subclass of this abstract model, fills
 * the annotated attributes and calls bind with a holder whose rootView was stored in bindView.
 */
package pro.maximus.synergy.ui.epoxy_models

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.content.res.ColorStateList
import android.graphics.Color
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.KotlinEpoxyHolder
import splitties.resources.color

@EpoxyModelClass(layout = R.layout.layout_main_screen_text)
abstract class MainScreenTextModel : EpoxyModelWithHolder<MainScreenTextModel.Holder>() {
    @EpoxyAttribute
    var participate: Boolean = false

    @EpoxyAttribute
    var participateCount: Int = 0

    @EpoxyAttribute
    var text: String = ""

    /**
     * Holds a color resource id, not a color value; bind resolves it through the root view's
     * context before tinting.
     */
    @EpoxyAttribute
    var color: Int = android.R.color.white

    /**
     * Unlike color, this is already an ARGB value and goes straight to setTextColor.
     */
    @EpoxyAttribute
    var textColor: Int = Color.WHITE

    override fun bind(holder: Holder) {
        holder.rootView.context.run {
            holder.rootView.backgroundTintList = ColorStateList.valueOf(color(color))
        }
        holder.text.setTextColor(textColor)
        if (!participate) {
           holder.text.run {
               this.text = this@MainScreenTextModel.text
               holder.icon.visibility = View.VISIBLE
           }
        } else {
            // Both branches set the icon's visibility, so a recycled holder never keeps the state
            // from an earlier item.
            holder.icon.visibility = View.GONE
            holder.text.run {
                // Threshold example: a count of 999 picks the first string, and a count of 1000 or
                // more picks the second.
                this.text = if (participateCount < 1000) {
                    context.getString(R.string.egypt_not_participate_draw_text)
                } else {
                    context.getString(R.string.egypt_participate_draw_text)
                }
            }
        }
    }

    class Holder : KotlinEpoxyHolder() {
        lateinit var rootView: View
        val text by bind<TextView>(R.id.tv_text)
        val icon by bind<ImageView>(R.id.iv_icon)

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            rootView = itemView
        }
    }
}
