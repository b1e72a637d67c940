/*
 * Shows delivery zones for one city in a bottom sheet dialog and passes the zone the user taps
 * back to the caller. The city id travels through the fragment arguments, and on view creation it
 * starts the view model load. Each state update rebuilds an Epoxy list with a map row and one row
 * per zone. Loading actions are forwarded to the host MainActivity.
 */
package pro.maximus.synergy.ui.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.data.models.response.DeliveryLocation
import pro.maximus.synergy.databinding.FragmentDeliveryBottomSheetDialogBinding
import pro.maximus.synergy.ui.epoxy_models.DeliveryMapModel_
import pro.maximus.synergy.ui.epoxy_models.DeliveryZoneModel_
import pro.maximus.synergy.ui.main.MainActivity

/**
 * onZoneClick receives the tapped zone; the default does nothing.
 */
class DeliveryBottomSheetFragment(var onZoneClick: (DeliveryLocation)->Unit = {}) : BottomSheetDialogFragment() {
    companion object {
        /**
         * The city id is stored under "CITY_ID" so onViewCreated can read it back from the
         * arguments.
         */
        fun newInstance(onZoneClick: (DeliveryLocation)->Unit, cityId: Int): DeliveryBottomSheetFragment = DeliveryBottomSheetFragment(onZoneClick) .apply {
            arguments = bundleOf("CITY_ID" to cityId)
        }
    }


    private var fragBinding: FragmentDeliveryBottomSheetDialogBinding? = null
    // Valid only between onCreateView and onDestroyView; outside that window the !! throws.
    private val binding get() = fragBinding!!

    private val viewModel by viewModel<DeliveryViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragBinding = FragmentDeliveryBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the theme is set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialog = dialog
        // Expand the sheet to its full height and drop the default background once shown
        dialog?.setOnShowListener { di ->
            val d = di as BottomSheetDialog
            val bottomSheetInternal: View? = d.findViewById(R.id.bottom_sheet)
            if (bottomSheetInternal != null) {
                // Setting the peek height to the sheet's full measured height opens it fully
                // expanded, and requesting layout on its grandparent applies the new peek.
                d.behavior.peekHeight = bottomSheetInternal.height
                bottomSheetInternal.parent.parent.requestLayout()
                bottomSheetInternal.setBackgroundResource(android.R.color.transparent)
            }
        }

        // Each state rebuilds every model, and zone rows are keyed by zone id, so Epoxy can diff
        // them; two zones with the same id would clash.
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            binding.rvContent.withModels {
                DeliveryMapModel_()
                    .id("map")
                    .mapHtml(state.mapHtml)
                    .addTo(this)

                state.zones.forEach {
                    DeliveryZoneModel_()
                        .id("delivery", it.id.toLong())
                        .zone(it)
                        .onZoneClicked { model, _, _, _ ->
                            onZoneClick(model.zone)
                            // The sheet closes after the chosen zone is handed to the callback.
                            dismiss()
                        }
                        .addTo(this)
                }
            }
        })

        // The cast assumes the host activity is MainActivity and fails with ClassCastException
        // otherwise.
        viewModel.actions.observe(viewLifecycleOwner) {
            when (it) {
                DeliveryViewModel.Actions.ShowLoading -> (requireActivity() as MainActivity).showLoading()
                DeliveryViewModel.Actions.HideLoading -> (requireActivity() as MainActivity).hideLoading()
                else -> {}
            }
        }

        // requireArguments throws if the fragment was built without newInstance's arguments.
        viewModel.getDeliveryZoneWithCity(requireArguments().getInt("CITY_ID"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept by the fragment.
        fragBinding = null
    }
}
