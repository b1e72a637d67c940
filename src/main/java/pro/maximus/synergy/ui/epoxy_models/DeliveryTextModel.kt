/*
 * An Epoxy model whose holder binds no views and whose bind does nothing, so the row shows its
 * layout as inflated.
 */
package pro.maximus.synergy.ui.epoxy_models

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import pro.maximus.synergy.ui.KotlinEpoxyHolder

@EpoxyModelClass
abstract class DeliveryTextModel : EpoxyModelWithHolder<DeliveryTextModel.Holder>() {

    class Holder : KotlinEpoxyHolder()

    override fun bind(holder: Holder) {}
}
