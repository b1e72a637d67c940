/*
 * Builds the order history list as Epoxy models from the view model state, and sends clicks,
 * repeat-order taps and paging requests back through the three callbacks passed in. Each order
 * yields an optional promo row, an info row, a horizontal carousel of its items and a repeat-order
 * row. The empty placeholder is added only when no orders are loaded.
 */
package pro.maximus.synergy.ui.orders_history

import android.view.ViewGroup
import android.view.ViewGroupStyleApplier
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.paris.ExtendableStyleBuilder
import com.airbnb.paris.extensions.paddingStartDp
import pro.maximus.synergy.R
import pro.maximus.synergy.data.models.response.Order
import pro.maximus.synergy.ui.epoxy_models.OrderHistoryItemModel_
import pro.maximus.synergy.ui.epoxy_models.emptyCart
import pro.maximus.synergy.ui.epoxy_models.iphonePromoItem
import pro.maximus.synergy.ui.epoxy_models.orderHistoryInfo
import pro.maximus.synergy.ui.epoxy_models.orderHistoryRepeatOrder
import pro.maximus.synergy.ui.view.withoutSnapCarousel

class OrdersHistoryController(
    private val onOrderClick: (orderId: Int) -> Unit,
    private val needMore: () -> Unit,
    private val repeatOrder: (order: Order) -> Unit,
) : TypedEpoxyController<OrderHistoryViewModel.State>() {
    override fun buildModels(data: OrderHistoryViewModel.State) {
        // The placeholder appears only once loading has finished without error, so it does not
        // flash during the first load or replace an error state.
        if (data.orders.isEmpty() && !data.loading && !data.error)
            emptyCart {
                id("empty_favourites")
                title(R.string.first_order_discount_description)
                text(-1)
            }
        data.orders.forEach {
            // A null ticket count counts as zero, so the promo row is added only for a positive
            // count.
            if ((it.iphonePromoTicketsCount
                    ?: 0) > 0
            ) {
                iphonePromoItem {
                    // Each row kind has its own string key combined with the order id, so ids stay
                    // unique across the rows of one order and between orders.
                    id("promo", it.id.toLong())
                    ticketsCount(it.iphonePromoTicketsCount ?: 0)
                }
            }
            orderHistoryInfo {
                id("order", it.id.toLong())
                order(it)
                // The id is read from the model's bound order when the click happens.
                onOrderClick { model, _, _, _ -> onOrderClick(model.order().id) }
            }
            withoutSnapCarousel {
                id("orderContains", it.id.toLong())
                // Child ids combine the order id with the item id, so the same product in two
                // orders does not collide.
                models(it.items.map { item ->
                    OrderHistoryItemModel_()
                        .id(it.id, item.id)
                        .item(item)
                })
                // Paris applies the 16dp start padding to the carousel view on every bind.
                onBind { _, view, _ ->
                    ViewGroupStyleApplier(view).apply(
                        ExtendableStyleBuilder<ViewGroup>().apply { paddingStartDp(16) }.build()
                    )
                }
            }
            orderHistoryRepeatOrder {
                id("repeat", it.id.toLong())
                onRepeatClick { _, _, _, _ -> repeatOrder(it) }
                // Without promo rows each order adds three models, so with 3 orders the last
                // repeat row sits at position 8 = 3*3-1 and triggers needMore.
                onBind { _, _, position ->
                    // Ask for the next page once the end of the list is bound
                    if (position >= data.orders.size * 3 - 1) needMore()
                }
            }
        }
    }
}
