/*
 * Turns a NewsViewModel.State into an Epoxy list made of one section header followed by one card
 * per news item. How much of the header is visible decides whether the toolbar title should show.
 * Clicking a card passes the news id out, and binding the last card asks for more data. All three
 * effects go through the constructor callbacks, so the controller has no fields beyond them.
 */
package pro.maximus.synergy.ui.news_list

import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.paris.extensions.layoutMarginBottomDp
import com.airbnb.paris.extensions.layoutMarginTopDp
import com.airbnb.paris.extensions.style
import com.airbnb.paris.extensions.textAppearanceRes

import pro.maximus.synergy.R
import pro.maximus.synergy.ui.epoxy_models.NewsCatalogModel_
import pro.maximus.synergy.ui.epoxy_models.SectionNameModel
import pro.maximus.synergy.ui.epoxy_models.SectionNameModel_

import timber.log.Timber

class NewsListController(
    val showToolbarTitle: (Boolean) -> Unit,
    val onNewsClick: (Int) -> Unit,
    val needMore: () -> Unit,
) : TypedEpoxyController<NewsViewModel.State>() {
    override fun buildModels(data: NewsViewModel.State) {
        // The header always reports a span size of 2, whatever the total span count, so on a
        // two-column grid it fills the whole row.
        SectionNameModel_()
            .id("news_title")
            .name(R.string.news)
            .spanSizeOverride() { _, _, _ -> 2 }
            .onBind { model, view, adapterPosition ->
                view.sectionName.style {
                    // Restyling on every bind sets a fixed text appearance and zeroes the margins
                    // for this header only.
                    textAppearanceRes(R.style.Widget_Synergy_SectionName_FavouriteTitle)
                    layoutMarginTopDp(0)
                    layoutMarginBottomDp(0)
                }
            }
            .onVisibilityChanged(object : OnModelVisibilityChangedListener<SectionNameModel_, SectionNameModel.Holder> {
                override fun onVisibilityChanged(
                    model: SectionNameModel_?,
                    view: SectionNameModel.Holder?,
                    percentVisibleHeight: Float,
                    percentVisibleWidth: Float,
                    visibleHeight: Int,
                    visibleWidth: Int,
                ) {
                    // percentVisibleHeight runs from 0 to 100, so the title shows once less than a
                    // quarter of the header is on screen. For example, 20 gives true and 60 gives
                    // false.
                    if (percentVisibleHeight < 25.0f) showToolbarTitle(true)
                    else showToolbarTitle(false)
                    Timber.d("Visible percent $percentVisibleHeight")
                }
            })
            .addTo(this)

        // Each model id combines "news" with the news id, so Epoxy can diff cards across updates.
        data.newsList.forEach { news ->
            NewsCatalogModel_()
                .id("news", news.id.toLong())
                .news(news)
                .onNewsClick { model, _, _, _ ->
                    onNewsClick(model.news().id)
                }
                .onBind { model, view, index ->
                    // Positions include the section header, so this is the last news item
                    if (index == data.newsList.size) {
                        // With 10 items the last card binds at position 10. An empty list adds no
                        // cards, so needMore is never called from here. Rebinding the last card
                        // calls it again.
                        needMore()
                    }
                }
                .addTo(this)
        }
    }
}
