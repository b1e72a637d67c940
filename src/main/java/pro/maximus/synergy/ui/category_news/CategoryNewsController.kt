/*
 * Turns a CategoryNewsViewModel.State into an Epoxy list of models, added in display order: a news
 * header, a health-course banner, an optional highlighted text, a "categories" title and one image
 * card per category. The constructor's lambdas are the only outlets for clicks, and each model's
 * listener forwards to one of them. Layout is set per model through span overrides, and through
 * Paris styles applied in onBind.
 */
package pro.maximus.synergy.ui.category_news

import android.view.ViewGroup
import android.widget.TextView
import android.view.ViewGroupStyleApplier
import android.widget.TextViewStyleApplier
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.paris.ExtendableStyleBuilder
import com.airbnb.paris.extensions.layoutMarginBottomDp
import com.airbnb.paris.extensions.layoutMarginEndDp
import com.airbnb.paris.extensions.layoutMarginStartDp
import com.airbnb.paris.extensions.layoutMarginTopDp
import com.airbnb.paris.extensions.textAppearanceRes
import pro.maximus.synergy.R
import pro.maximus.synergy.ui.epoxy_models.CategoryImageModel_
import pro.maximus.synergy.ui.epoxy_models.HeaderNewsModel_
import pro.maximus.synergy.ui.epoxy_models.MainScreenHealthCourseModel_
import pro.maximus.synergy.ui.epoxy_models.MainScreenTextModel_
import pro.maximus.synergy.ui.epoxy_models.SectionNameModel_

/**
 * Holds no state of its own, so each build depends only on the State it is given and on the
 * callbacks fixed at construction.
 */
class CategoryNewsController(
    val onCategoryClick: (Int) -> Unit,
    val onDiscountClick: (CategoryNewsViewModel.NewsType) -> Unit,
    val onVoiceOrderClick: () -> Unit,
    val onCallClick: () -> Unit,
    val onBannerClick: () -> Unit
) : TypedEpoxyController<CategoryNewsViewModel.State>() {

    /**
     * The order of the addTo calls is the order of items on screen, so moving a block moves it in
     * the list.
     */
    override fun buildModels(data: CategoryNewsViewModel.State) {

        HeaderNewsModel_().apply {
            id("header_news")
            news(data.news)
            showVoiceHelper(data.showVoiceTip)
            spanSizeOverride { _, _, _ -> 2 }
            // inside apply, a bare onCallClick() would be the model's own getter
            onCallClick { _, _, _, _ -> this@CategoryNewsController.onCallClick() }
            onVoiceOrderClick { _, _, _, _ -> this@CategoryNewsController.onVoiceOrderClick() }
            // Passes the model's NewsType straight through, so the caller learns which action was
            // tapped.
            onActionClick { type -> onDiscountClick(type) }
        }.addTo(this)

        MainScreenHealthCourseModel_()
            .id("health_course")
            .spanSizeOverride { _, _, _ -> 2 }
            .onBannerClicked { _ ->
                onBannerClick()
            }
            .addTo(this)

        // An empty text adds no model at all, rather than an empty row, and the title below then
        // takes a smaller top margin.
        if (data.text.isNotEmpty()) MainScreenTextModel_()
            .id("important_text")
            .text(data.text)
            .spanSizeOverride { totalSpanCount, position, itemCount -> 2 }
            .color(R.color.orange_pink)
            .addTo(this)

        SectionNameModel_()
            .id("category_main_name")
            .name(R.string.categories)
            .spanSizeOverride { _, _, _ -> 2 }
            .onBind { _, it, _ ->
                with(TextViewStyleApplier(it.sectionName)) {
                    apply(
                        ExtendableStyleBuilder<TextView>().apply {
                            textAppearanceRes(R.style.Widget_Synergy_SectionName)
                            // With no text above, the title sits 16dp down; after the orange text
                            // it gets 32dp of separation.
                            layoutMarginTopDp(if (data.text.isEmpty()) 16 else 32)
                            layoutMarginStartDp(16)
                            layoutMarginBottomDp(0)
                        }.build()
                    )
                }
            }
            .addTo(this)

        // Each card's Epoxy id is built from category.id, so ids stay the same across rebuilds
        // even when a card's index changes.
        data.categories.withIndex().forEach { (i, category) ->
            CategoryImageModel_()
                .id("main_category", category.id.toLong())
                .category(category)
                // every third category takes the full row, the others share it in pairs
                .spanSizeOverride { _, _, _ -> if (i % 3 == 0) 2 else 1 }
                .position(i)
                .onBind { model, view, _ ->
                    with(ViewGroupStyleApplier(view.rootCard)) {
                        apply(
                            ExtendableStyleBuilder<ViewGroup>().apply {
                                when {
                                    // The index is stored with position(i) so that onBind can read
                                    // it back from the model. Index 0, 3, 6… is the span-2 card,
                                    // with 16dp on both sides.
                                    model.position() % 3 == 0 -> {
                                        layoutMarginStartDp(16)
                                        layoutMarginEndDp(16)
                                    }
                                    // Index 1, 4, 7… is the left card of a pair: 16dp at the outer
                                    // edge and 6dp toward its neighbour. Index 2, 5, 8… mirrors
                                    // this, giving a 12dp gap between the two.
                                    model.position() % 3 == 1 -> {
                                        layoutMarginStartDp(16)
                                        layoutMarginEndDp(6)
                                    }
                                    else -> {
                                        layoutMarginEndDp(16)
                                        layoutMarginStartDp(6)
                                    }
                                }
                                // Vertical spacing is the same for every card, so adjacent rows
                                // end up 10dp apart.
                                layoutMarginTopDp(5)
                                layoutMarginBottomDp(5)
                            }.build()
                        )
                    }
                }
                .onCategoryClick { model, parentView, clickedView, position ->
                    onCategoryClick(model.category.id)
                }
                .addTo(this)
        }
    }
}
