/*
 * Lets the user pick a city: edits are sent to the view model as searches, the state's cities are
 * drawn as Epoxy suggestions, and tapping one calls selectCity. A CitySelected action is then
 * posted as a "selectedCity" fragment result with id and name before the screen pops back.
 */
package pro.maximus.synergy.ui.selectCity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import org.koin.androidx.viewmodel.ext.android.viewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentSelectAddressBinding
import pro.maximus.synergy.ui.epoxy_models.AddressSuggestionModel_

class SelectCityFragment : Fragment(R.layout.fragment_select_address) {
    private val viewModel by viewModel<SelectCityVM>()
    private val binding by viewBinding(FragmentSelectAddressBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pushes the back arrow below the status bar and the save button above the navigation bar
        // using system window insets.
        Insetter.builder()
            .applySystemWindowInsetsToMargin(Side.TOP)
            .applyToView(binding.ivBack)
        Insetter.builder()
            .applySystemWindowInsetsToMargin(Side.BOTTOM)
            .applyToView(binding.btnSave)
        binding.etAddress.isGone = true
        binding.etAddress.hint = getString(R.string.town_hint)
        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Every edit, including each keystroke, triggers a new search with the full current
            // text.
            override fun afterTextChanged(addressLine: Editable?) {
                addressLine?.let {
                    viewModel.search(it.toString())
                }
            }
        })
        binding.etAddress.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.onSaveClick()
                true
            } else {
                false
            }
        }
        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.btnSave.setOnClickListener {
            viewModel.onSaveClick()
        }
        binding.btnSave.isGone = true

        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.rvSuggestion.withModels {
                // Each suggestion's id becomes the Epoxy model id, so ids must be unique among
                // suggestions and convertible to Long.
                state.cities.forEach { suggestion ->
                    AddressSuggestionModel_()
                        .id("suggestion_address", suggestion.id.toLong())
                        .name(suggestion.cityName)
                        .addressId(suggestion.id)
                        .onAddressClick { model, _, _, _ ->
                            viewModel.selectCity(model.name(), model.addressId())
                        }.addTo(this@withModels)
                }
            }
        }
        viewModel.actions.observe(viewLifecycleOwner, Observer { action ->
            when (action) {
                is SelectCityVM.Actions.CitySelected -> {
                    // The result is set on the activity's fragment manager, so a listener for the
                    // "selectedCity" key must be registered there to receive the two keys.
                    requireActivity().supportFragmentManager.setFragmentResult(
                        "selectedCity",
                        bundleOf(
                            "selectedId" to action.cityId,
                            "selectedName" to action.cityName
                        )
                    )
                    findNavController().popBackStack()
                }
            }
        })
    }
}
