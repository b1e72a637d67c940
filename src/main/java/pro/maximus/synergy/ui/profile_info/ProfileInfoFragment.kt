/*
 * Edits the user's profile. The form is filled from the ViewModel's state, and Save checks the
 * first name and passes the fields to saveData. Birthday comes only from a date dialog; the chosen
 * date goes to the ViewModel in server format and to the field in display format. ViewModel
 * actions decide the outcome: success may report a registration to MainActivity, posts a
 * "dataFilled" result and pops back, errors show a toast, and loading actions toggle
 * MainActivity's loader.
 */
package pro.maximus.synergy.ui.profile_info

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import java.text.SimpleDateFormat
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.viewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentProfileInfoBinding
import pro.maximus.synergy.ui.main.MainActivity

class ProfileInfoFragment : Fragment(R.layout.fragment_profile_info) {

    private val viewModel: ProfileInfoViewModel by viewModel()
    private val binding: FragmentProfileInfoBinding by viewBinding<ProfileInfoFragment, FragmentProfileInfoBinding> { fragment ->
        FragmentProfileInfoBinding.bind(
            fragment.requireView()
        )
    }

    /**
     * Month names follow the default locale, so the server value "2000-02-01" is shown as "1
     * February 2000" in English.
     */
    val formatterForView = SimpleDateFormat("d MMMM yyyy")
    val formatterForServer = SimpleDateFormat("yyyy-MM-dd")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Insetter.builder()
            .applySystemWindowInsetsToMargin(Side.TOP)
            .applyToView(binding.toolbar)

        Insetter.builder()
            .applySystemWindowInsetsToMargin(Side.BOTTOM)
            .applyToView(binding.scrollView)

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // The button is visible unless the arguments hold fromLogin set to true; missing arguments
        // also leave it visible.
        binding.btnBack.visibility = if (arguments?.getBoolean("fromLogin") == true) View.GONE else View.VISIBLE

        binding.btnSave.setOnClickListener {
            // Only the first name is required; the other fields may be sent empty.
            if (binding.tieName.text.toString().isEmpty()) {
                binding.tilName.error = getString(R.string.name_requred_to_fill)
                binding.tilName.isErrorEnabled = true
                return@setOnClickListener
            }

            // Gender is sent one-based: tab 0 becomes 1 and tab 1 becomes 2, while no selected tab
            // (position -1) sends 0.
            viewModel.saveData(
                binding.tieName.text.toString(),
                binding.tieLastName.text.toString(),
                binding.tieEmail.text.toString(),
                binding.tlGender.selectedTabPosition + 1
            )
        }
        binding.tieName.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Drops the required-name error as soon as the text changes after a failed save.
            override fun afterTextChanged(p0: Editable?) {
                if (binding.tilName.isErrorEnabled) {
                    binding.tilName.isErrorEnabled = false
                }
            }

        })

        // Returning true consumes every touch, so the field never takes typing, and the picker
        // opens once per tap on finger up.
        binding.tieBirthday.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                showNormalDatePicker()
            }
            true
        }


        viewModel.state.observe(viewLifecycleOwner) {
            binding.tieName.setText(it.firstName)
            binding.tieLastName.setText(it.lastName)
            binding.tieEmail.setText(it.email)
            binding.tiePhone.setText("+${it.phone}")
            // The state's gender is one-based like the value sent on save, so gender 1 selects tab
            // 0.
            binding.tlGender.selectTab(
                binding.tlGender.getTabAt(it.gender - 1)
            )

            // An empty birthday leaves the field untouched instead of failing to parse.
            if (it.birthday.isNotEmpty()) {
                val date = formatterForServer.parse(it.birthday)
                binding.tieBirthday.setText(formatterForView.format(date))
            }
        }

        viewModel.actions.observe(viewLifecycleOwner) {
            when (it) {
                is ProfileInfoViewModel.Actions.SuccessChanged -> {
                    if (it.logRegister) {
                        (requireActivity() as MainActivity).userRegisteredEvent()
                    }
                    // The result is set before popping so the listener on the previous screen
                    // receives filled = true.
                    parentFragmentManager.setFragmentResult(
                        "dataFilled",
                        bundleOf("filled" to true)
                    )
                    findNavController().popBackStack()
                }
                is ProfileInfoViewModel.Actions.Error -> {
                    Toast.makeText(requireContext(), it.text, Toast.LENGTH_SHORT).show()
                }
                ProfileInfoViewModel.Actions.ShowLoading -> {
                    (requireActivity() as MainActivity).showLoading()
                }
                ProfileInfoViewModel.Actions.HideLoading -> {
                    (requireActivity() as MainActivity).hideLoading()
                }
            }
        }

    }

    // Shows a dialog date picker and stores the picked birthday
    private fun showNormalDatePicker() {
        // The initial selection 2000, 1, 1 means 1 February 2000, because the dialog's months are
        // zero-based.
        val dialog = DatePickerDialog(
            requireContext(),
            R.style.Widget_Synergy_DatePickerTheme,
            { view, i, i2, i3 ->
                val cal = Calendar.getInstance()
                cal.set(Calendar.YEAR, i)
                // DatePickerDialog and Calendar both count months from zero, so picking 5 March
                // 2001 gives i2 = 2 and the string "2001-03-05".
                cal.set(Calendar.MONTH, i2)
                cal.set(Calendar.DAY_OF_MONTH, i3)
                // The current time of day stays in cal, but only the date reaches the string.
                val dateString = formatterForServer.format(cal.time)
                // saveData takes no birthday, so this call is the only path by which a new
                // birthday reaches the ViewModel.
                viewModel.setNewDate(dateString)

                binding.tieBirthday.setText(formatterForView.format(cal.time))
            },
            2000, 1, 1
        )
        dialog.show()
    }

}
