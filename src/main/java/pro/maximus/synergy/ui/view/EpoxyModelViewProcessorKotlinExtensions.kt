/*
 * Adds builder functions that create a carousel model, configure it with the given block and add
 * it to a ModelCollector.
 */
package pro.maximus.synergy.ui.view

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.myCarousel(modelInitializer: MyCarouselModelBuilder.() -> Unit) {
	add(
		MyCarouselModel_()
			.apply(modelInitializer)
	)
}

fun ModelCollector.withoutSnapCarousel(modelInitializer: WithoutSnapCarouselModelBuilder.() -> Unit) {
	add(
		WithoutSnapCarouselModel_()
			.apply(modelInitializer)
	)
}
