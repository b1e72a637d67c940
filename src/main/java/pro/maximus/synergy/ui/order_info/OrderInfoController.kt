/*
 * Builds an Epoxy list showing one order's details: a description block, a products heading, one
 * row per order item and a repeat-order button. buildModels reads the order from the view-model
 * State passed to setData and builds nothing while that order is null. A click on the button is
 * forwarded to the callback given to the constructor.
 */
package pro.maximus.synergy.ui.order_info

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.paris.extensions.layoutMarginBottomDp
import com.airbnb.paris.extensions.layoutMarginStartDp
import com.airbnb.paris.extensions.layoutMarginTopDp
import com.airbnb.paris.extensions.style
import com.airbnb.paris.extensions.textAppearanceRes
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.epoxy_models.actionButton
import pro.maximus.synergy.ui.epoxy_models.orderInfoDescription
import pro.maximus.synergy.ui.epoxy_models.orderProduct
import pro.maximus.synergy.ui.epoxy_models.sectionName

class OrderInfoController(onRepeatClick: () -> Unit) :
    TypedEpoxyController<OrderInfoViewModel.State>() {

    private val onRepeatClick = onRepeatClick

    override fun buildModels(data: OrderInfoViewModel.State) {

        val order = data.order

        // Returning early leaves the list empty until a State with a non-null order is set.
        if (order == null) {
            return
        }
            orderInfoDescription {
                id("orderInfo", order.id.toLong())
                this.order(order)
            }

            sectionName {
                id("order_contains", 1)
                name(R.string.products_list)
                onBind { _, holder, _ ->
                    holder.sectionName.style {
                        textAppearanceRes(R.style.Widget_Synergy_SectionName)
                        layoutMarginTopDp(32)
                        layoutMarginStartDp(16)
                        layoutMarginBottomDp(8)
                    }
                }
            }

            // Each item's id keeps row models distinct and stable across rebuilds. An order with
            // three items produces three rows, and each row gets an 8dp top margin when bound.
            order.items.forEach { item ->
                orderProduct {
                    id("orderProduct", item.id.toLong())
                    product(item)
                    onBind { _, holder, _ ->
                        holder.rootView.style {
                            layoutMarginTopDp(8)
                        }
                    }
                }
            }

            // The 32dp top margin separates the button from the last product row, or from the
            // heading when the order has no items.
            actionButton {
                id("repeat_order_button")
                onBind { _, holder, _ ->
                    holder.rootView.style {
                        layoutMarginTopDp(32)
                    }
                }
                onButtonClick { _, _, _, _ ->
                    onRepeatClick()
                }
            }
    }
}
