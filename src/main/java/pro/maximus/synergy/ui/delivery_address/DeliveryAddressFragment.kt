/*
 * Shows a form for the delivery address: a list of the user's saved addresses plus city, street,
 * house, floor and apartment fields, with save and delete actions. City and street are picked on
 * other screens, which send their results back through the activity's fragment manager under the
 * keys "selectedCity" and "selectedAddress". Those results, each house, floor and apartment edit,
 * list clicks and save or delete requests all go to the view model. The form is then rebuilt from
 * the view model's state by configureTemplate. One-off actions from the view model drive the
 * activity's loading overlay and the confirmation toasts.
 */
package pro.maximus.synergy.ui.delivery_address

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.textfield.TextInputLayout
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import org.koin.androidx.viewmodel.ext.android.viewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.data.models.response.UserAddress
import pro.maximus.synergy.databinding.FragmentDeliveryAddressBinding
import pro.maximus.synergy.ui.clearErrorOnEdit
import pro.maximus.synergy.ui.checkout.RVSelectableItemsAdapter
import pro.maximus.synergy.ui.main.MainActivity
import timber.log.Timber

class DeliveryAddressFragment: Fragment(R.layout.fragment_delivery_address) {

    private val viewModel: DeliveryAddressViewModel by viewModel()
    private val binding: FragmentDeliveryAddressBinding by viewBinding()
    /**
     * The callback gets the clicked position and passes it to the view model; position 0 never
     * shows the delete button, and any other position shows it.
     */
    private val addressesRvAdapter = RVSelectableItemsAdapter {
        Timber.d("addressesRvAdapter onItemClicked, pos: $it")
        viewModel.setSelectedAddress(it)
        binding.btnDeleteAddress.visibility = if (it != 0) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener sits on the activity's fragment manager and is tied to this fragment's
        // lifecycle, so the picker screen must set its result on the same manager with this key.
        // The bundle must hold "selectedName", or the !! throws; a missing "selectedId" reads as
        // 0.
        requireActivity().supportFragmentManager.setFragmentResultListener("selectedAddress", this) { requestKey, bundle ->
            //get the data from the selectAddressFragment (callback)
            if (requestKey == "selectedAddress") {
                val address = bundle.getString("selectedName")!!
                viewModel.setAddress(address, bundle.getInt("selectedId"))
                // A street has now been chosen, so any earlier "required" error on the street
                // field is cleared.
                binding.tilAddress.isErrorEnabled = false
            }
        }

        requireActivity().supportFragmentManager.setFragmentResultListener("selectedCity", this) { requestKey, bundle ->
            //get the data from the selectCityFragment (callback)
            if (requestKey == "selectedCity") {
                val city = bundle.getString("selectedName")!!
                viewModel.setCity(city, bundle.getInt("selectedId"))
                binding.tilCity.isErrorEnabled = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Forwards taps on the whole layout to the edit text, whose click listener in
        // initListeners opens the street picker.
        binding.tilAddress.setOnClickListener {
            binding.tieAddress.performClick()
        }

        // The toolbar gets a top margin and the save button a bottom margin equal to the system
        // window insets, so neither sits under the system bars.
        Insetter.builder()
            .applySystemWindowInsetsToMargin(Side.TOP)
            .applyToView(binding.toolbar)

        Insetter.builder()
            .applySystemWindowInsetsToMargin(Side.BOTTOM)
            .applyToView(binding.btnSave)

        binding.btnSave.setOnClickListener {
            // Nothing reaches the view model unless every check passes; the three values are sent
            // as typed, with no trimming.
            if (validateInputs()) {
                viewModel.saveAddress(binding.tieHome.text.toString(), binding.tieFloor.text.toString(), binding.tieApp.text.toString())
            }
        }

        // When the state holds saved addresses the list is shown and refilled; an address id of -1
        // hides the delete button and scrolls the list to its first item. The form fields are
        // refilled from the state in every case.
        viewModel.state.observe(viewLifecycleOwner) {
            if (it.userAddressesList.isNotEmpty()) {
                binding.rvAddresses.visibility = View.VISIBLE
                addressesRvAdapter.setListItems(it.userAddressesList, true)
                if (it.address.id == -1) {
                    binding.btnDeleteAddress.visibility = View.GONE
                    binding.rvAddresses.scrollToPosition(0)
                }
            } else {
                binding.rvAddresses.visibility = View.GONE
                binding.btnDeleteAddress.visibility = View.GONE
            }
            configureTemplate(it.address)
        }

        // Every action except NothingSave and ShowLoading hides the loading overlay; NothingSave
        // leaves the screen unchanged.
        viewModel.actions.observe(viewLifecycleOwner) {
            when(it) {
                is DeliveryAddressViewModel.Actions.Saved -> {
                    (requireActivity() as MainActivity).hideLoading()
                    Toast.makeText(requireContext(), getString(R.string.new_address_saved), Toast.LENGTH_SHORT).show()
                }

                is DeliveryAddressViewModel.Actions.EditedSaved -> {
                    (requireActivity() as MainActivity).hideLoading()
                    Toast.makeText(requireContext(), getString(R.string.address_edited_saved), Toast.LENGTH_SHORT).show()
                }

                is DeliveryAddressViewModel.Actions.NothingSave -> {
                }

                is DeliveryAddressViewModel.Actions.AddressDeleted -> {
                    (requireActivity() as MainActivity).hideLoading()
                    Toast.makeText(requireContext(), getString(R.string.address_deleted), Toast.LENGTH_SHORT).show()
                }

                is DeliveryAddressViewModel.Actions.ShowLoading -> {
                    (requireActivity() as MainActivity).showLoading()
                }

                is DeliveryAddressViewModel.Actions.HideLoading -> {
                    (requireActivity() as MainActivity).hideLoading()
                }
            }
        }

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // The house and street fields get clearErrorOnEdit; the city field's error is cleared only
        // when a city result arrives.
        binding.tilHome.clearErrorOnEdit()
        binding.tilAddress.clearErrorOnEdit()
        binding.rvAddresses.adapter = addressesRvAdapter

        initListeners()
    }

    /**
     * Fills the form from a UserAddress, using -1 in streetId or cityId as the sign that the part
     * is unset.
     */
    private fun configureTemplate(address: UserAddress) {
        Timber.d("configureTemplate, address: $address")
        // With no street set, street, house, floor and apartment are all emptied together.
        if (address.streetId != -1) {
            binding.tieAddress.setText(address.street)
            // setText fires the house TextWatcher, which calls setHome. The comparison skips the
            // rewrite when the field already holds this value, so text the user is typing is not
            // replaced.
            if (binding.tieHome.text.toString() != address.house)
                binding.tieHome.setText(address.house)
            binding.tieFloor.setText(address.floor)
            binding.tieApp.setText(address.apartments)
        } else {
            binding.tieAddress.setText("")
            binding.tieHome.setText("")
            binding.tieFloor.setText("")
            binding.tieApp.setText("")
        }

        // The city is handled apart from the street, so a chosen city stays visible even while the
        // street part is empty.
        if (address.cityId != -1)
            binding.tieCity.setText(address.city)
        else
            binding.tieCity.setText("")
    }

    fun initListeners() {
        binding.tieCity.setOnClickListener {
            // The typed house, floor and apartment values are stored in the view model before the
            // city picker opens, so the form can be refilled from state afterwards.
            viewModel.saveCurrentFields(binding.tieHome.text.toString(), binding.tieFloor.text.toString(), binding.tieApp.text.toString())
            Navigation.findNavController(requireActivity(), R.id.activity_root__fragment__nav_host).navigate(R.id.selectCityFragment)
        }

        binding.tieAddress.setOnClickListener {
            // The street picker needs a city first: with no city id a toast is shown and nothing
            // opens. Otherwise the city id goes to the picker as "CITY_ID".
            if (viewModel.getCityId() == null) {
                Toast.makeText(requireContext(), getString(R.string.choose_city_at_first), Toast.LENGTH_SHORT).show()
            } else {
                viewModel.saveCurrentFields(binding.tieHome.text.toString(), binding.tieFloor.text.toString(), binding.tieApp.text.toString())
                Navigation.findNavController(requireActivity(), R.id.activity_root__fragment__nav_host)
                    .navigate(R.id.selectAddressFragment, bundleOf("CITY_ID" to viewModel.getCityId()))
            }
        }

        // The floor, apartment and house watchers push every change to the view model, keeping its
        // copy in step with what is on screen.
        binding.tieFloor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                viewModel.setFloor(editable.toString())
            }
        })

        binding.tieApp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                viewModel.setApp(editable.toString())
            }
        })

        binding.tieHome.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                viewModel.setHome(editable.toString())
            }
        })

        // The delete button only opens the confirmation pop-up. Cancel closes it, and Delete
        // closes it and then asks the view model to delete.
        binding.btnDeleteAddress.setOnClickListener {
            showDeletePopUp(true)
        }

        binding.tvCancel.setOnClickListener {
            showDeletePopUp(false)
        }

        binding.tvDelete.setOnClickListener {
            showDeletePopUp(false)
            viewModel.deleteAddress()
        }
    }

    /**
     * The checks run in order (city, street, house) and stop at the first blank field, so at most
     * one error is set per call. For example, with a city chosen and the street blank, only the
     * street layout shows an error, false is returned, and the house is not checked. With all
     * three filled, the result is still false while the house layout shows an error.
     */
    private fun validateInputs(): Boolean {
        return when {
            binding.tieCity.text.isNullOrBlank() -> {
                setError(binding.tilCity)
                false
            }
            binding.tieAddress.text.isNullOrBlank() -> {
                setError(binding.tilAddress)
                false
            }
            binding.tieHome.text.isNullOrBlank() -> {
                setError(binding.tilHome)
                false
            }
            else -> !binding.tilHome.isErrorEnabled
        }
    }

    /**
     * The dimmed background and the confirmation panel are always shown or hidden together.
     */
    private fun showDeletePopUp(show: Boolean) {
        binding.changedBackground.visibility = if (show) View.VISIBLE else View.GONE
        binding.flRemoveAddress.visibility = if (!show) View.GONE else View.VISIBLE
    }

    /**
     * Sets the shared "required to fill" text on the given layout and turns its error display on.
     */
    private fun setError(textInput: TextInputLayout) {
        textInput.error = getString(R.string.required_to_fill)
        textInput.isErrorEnabled = true
    }
}
