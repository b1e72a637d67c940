/*
 * Full-screen delivery page that loads zones without a city id and lists them under a map and a
 * section header. System insets keep the toolbar below the status bar and the list clear of the
 * bottom bar. Each state emission from the view model rebuilds the whole Epoxy list, and the back
 * button pops the navigation stack.
 */
package pro.maximus.synergy.ui.delivery

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.paris.extensions.layoutMarginBottomDp
import com.airbnb.paris.extensions.layoutMarginStartDp
import com.airbnb.paris.extensions.layoutMarginTopDp
import com.airbnb.paris.extensions.style
import com.airbnb.paris.extensions.textAppearanceRes
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import org.koin.androidx.viewmodel.ext.android.viewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentDeliveryBinding
import pro.maximus.synergy.ui.epoxy_models.DeliveryCardModel_
import pro.maximus.synergy.ui.epoxy_models.DeliveryMapModel_
import pro.maximus.synergy.ui.epoxy_models.SectionNameModel_

class DeliveryFragment : Fragment(R.layout.fragment_delivery) {
    private val binding: FragmentDeliveryBinding by viewBinding(FragmentDeliveryBinding::bind)
    private val viewModel by viewModel<DeliveryViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The top inset becomes a margin on the toolbar, and the bottom inset becomes padding on
        // the list, so the last card can scroll above the navigation bar.
        Insetter.builder()
            .applySystemWindowInsetsToMargin(Side.TOP)
            .applyToView(binding.toolbar)
        Insetter.builder()
            .applySystemWindowInsetsToPadding(Side.BOTTOM)
            .applyToView(binding.epoxySettings)

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // Order on screen is fixed: map, then the "delivery_zone" header, then one card per zone
        // keyed by zone id.
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            binding.epoxySettings.withModels {
                DeliveryMapModel_()
                    .id("map")
                    .mapHtml(state.mapHtml)
                    .addTo(this)
                SectionNameModel_()
                    .id("delivery_zone")
                    .name(R.string.delivery_zone)
                    .onBind { model, view, position ->
                        view.sectionName.style {
                            textAppearanceRes(R.style.Widget_Synergy_SectionName)
                            layoutMarginTopDp(32)
                            layoutMarginStartDp(16)
                            layoutMarginBottomDp(14)
                        }
                    }
                    .addTo(this)
                state.zones.forEach {
                    DeliveryCardModel_()
                        .id("delivery", it.id.toLong())
                        .zone(it)
                        .onBind { model, view, i ->
                            view.rootView.style {
                                layoutMarginTopDp(12)
                            }
                        }
                        .addTo(this)

                }
            }
        })
        // No city id is passed here, unlike the bottom sheet, which filters by the city from its
        // arguments.
        viewModel.getDeliveryZoneWithoutCity()
    }
}
