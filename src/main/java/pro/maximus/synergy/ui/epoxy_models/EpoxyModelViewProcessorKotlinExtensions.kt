/*
 * Kotlin builder helper that creates an OrderInfoHeaderFieldModel_, applies the lambda, then adds
 * it.
 */
package pro.maximus.synergy.ui.epoxy_models

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.orderInfoHeaderField(modelInitializer: OrderInfoHeaderFieldModelBuilder.() -> Unit) {
    add(OrderInfoHeaderFieldModel_().apply(modelInitializer))
}
