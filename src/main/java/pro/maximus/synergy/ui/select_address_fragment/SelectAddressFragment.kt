/*
 * Screen for picking a street: it reads a city id from its arguments, asks SelectAddressViewModel
 * for that city's streets, and re-filters them as the user types. Each new view model state
 * rebuilds the suggestion list. An AddressSelected action returns the chosen id and name as a
 * fragment result on the activity's fragment manager, then pops this screen. Typing, the Done key,
 * the save button and suggestion clicks all go through the view model, so the fragment only reacts
 * to state and actions.
 */
package pro.maximus.synergy.ui.select_address_fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import org.koin.androidx.viewmodel.ext.android.viewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentSelectAddressBinding
import pro.maximus.synergy.ui.epoxy_models.AddressSuggestionModel_
import timber.log.Timber

class SelectAddressFragment : Fragment(R.layout.fragment_select_address) {

    private val viewModel by viewModel<SelectAddressViewModel>()
    private val binding by viewBinding<FragmentSelectAddressBinding>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // top edge inset
        Insetter.builder().applySystemWindowInsetsToMargin(Side.TOP).applyToView(binding.ivBack)
        // bottom edge inset
        Insetter.builder().applySystemWindowInsetsToMargin(Side.BOTTOM).applyToView(binding.btnSave)
        // getInt returns 0 when CITY_ID is missing. The value is null only when the fragment has
        // no arguments at all.
        val cityId = arguments?.getInt("CITY_ID")
        Timber.d("cityId: $cityId")
        viewModel.getStreets(cityId)

        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit re-runs the search with the full text of the field, including the setText
            // done after a suggestion click.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    viewModel.search(s.toString())
                }
            }
        })
        // The keyboard's Done key acts like the save button. Other actions return false, so the
        // default handling still runs.
        binding.etAddress.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.onSaveClick()
                return@setOnEditorActionListener true
            } else false
        }

        binding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnSave.setOnClickListener {
            viewModel.onSaveClick()
        }

        // withModels rebuilds the whole list for each state. The id built from the address id lets
        // Epoxy match rows across rebuilds.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.rvSuggestion.withModels {
                for (address in state.address) {
                    add(
                        AddressSuggestionModel_()
                            .id("suggestion_address", address.id.toLong())
                            .name(address.streetName)
                            .addressId(address.id)
                            .onAddressClick { model, parentView, clickedView, position ->
                                val name = model.name()
                                // The address is selected before the field is filled, and the
                                // setText that follows triggers another search for the chosen
                                // name.
                                viewModel.selectAddress(name, model.addressId())
                                binding.etAddress.setText(model.name())
                            }
                    )
                }
            }
        }

        viewModel.actions.observe(viewLifecycleOwner) {
            when (it) {
                is SelectAddressViewModel.Actions.AddressSelected -> {
                    // These keys have to match the ones read by whichever listener receives the
                    // result.
                    val selectedAddressKey = "selectedAddress"
                    val selectedAddressKeyValue = "selectedId"
                    val selectedAddressKeyName = "selectedName"
                    // The result goes to the activity's fragment manager, so only a listener
                    // registered there receives it.
                    requireActivity().supportFragmentManager.setFragmentResult(
                        selectedAddressKey, bundleOf(
                            selectedAddressKeyValue to it.addressId,
                            selectedAddressKeyName to it.addressName
                        )
                    )
                    // Pops after the result is set, so the previous screen gets it when it
                    // returns.
                    findNavController().popBackStack()
                }
            }
        }

    }


}
