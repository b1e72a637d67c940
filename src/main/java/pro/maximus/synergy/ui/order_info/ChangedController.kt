/*
 * Builds an Epoxy list that warns the user about changes to an order. It shows a warning header,
 * then a titled section for unavailable products and another for products whose price changed, and
 * ends with a confirmation button. TypedEpoxyController calls buildModels with the ChangedOrder
 * passed to setData, and each section appears only when its list is non-empty. A click on the
 * button is forwarded to the callback given to the constructor.
 */
package pro.maximus.synergy.ui.order_info

import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.paris.extensions.paddingBottomDp
import com.airbnb.paris.extensions.paddingTopDp
import com.airbnb.paris.extensions.style
import com.airbnb.paris.extensions.textAppearanceRes
import pro.maximus.synergy.R
import pro.maximus.synergy.data.ProductsRepository
import pro.maximus.synergy.ui.epoxy_models.absentProductButton
import pro.maximus.synergy.ui.epoxy_models.absentProduct
import pro.maximus.synergy.ui.epoxy_models.changedProductTitle

class ChangedController(onOkClick: () -> Unit) : TypedEpoxyController<ProductsRepository.ChangedOrder>() {

    private val onOkClick = onOkClick

    override fun buildModels(data: ProductsRepository.ChangedOrder) {

        // When both lists are null or empty, no models are built at all, so even the warning and
        // the button are absent. For example, a ChangedOrder with two empty lists yields an empty
        // list.
        if (data.notExistProducts.isNullOrEmpty() && data.changedPriceProducts.isNullOrEmpty()) return

        changedProductTitle {
            id("changed_warning")
            name("Внимание!")
            roundTopCorners(true)
            // The style is applied in onBind, so it runs on every bind. A recycled title view
            // therefore gets this header's text appearance and padding instead of keeping the ones
            // another title set.
            onBind { _, holder, _ ->
                holder.sectionName.style {
                    textAppearanceRes(R.style.Widget_Synergy_DescriptionText_ChangedProduct_Warning)
                    paddingTopDp(16)
                    paddingBottomDp((16))
                }
            }
        }

        if (data.notExistProducts.isNullOrEmpty().not()) {
            changedProductTitle {
                id("changed_title_absent")
                name("Данных товаров нет в наличии:")
                roundTopCorners(false)
                onBind { _, holder, _ ->
                    holder.sectionName.style {
                        textAppearanceRes(R.style.Widget_Synergy_DescriptionText_ChangedProduct_Description)
                        paddingTopDp(0)
                        paddingBottomDp(25)
                    }
                }
            }
            // The "absent" prefix combined with each product's numeric id gives every row a stable
            // model id, which Epoxy uses to diff rows between builds.
            data.notExistProducts.forEach { product ->
                absentProduct {
                    id("absent", product.id.toLong())
                    this.changedProduct(product)
                }
            }
        }

        if (data.changedPriceProducts.isNullOrEmpty().not()) {
            changedProductTitle {
                id("changed_title_price")
                name("У этих товаров изменилась цена:")
                onBind { _, holder, _ ->
                    holder.sectionName.style {
                        textAppearanceRes(R.style.Widget_Synergy_DescriptionText_ChangedProduct_Description)
                        paddingTopDp(24)
                        paddingBottomDp((24))
                    }
                }
            }
            data.changedPriceProducts.forEach { product ->
                absentProduct {
                    id("absent", product.id.toLong())
                    this.changedProduct(product)
                }
            }
        }
        absentProductButton {
            id("absent_button_ok")
            onButtonClick { _, _, _, _ ->
                onOkClick()
            }
        }
    }
}
