/*
 * Lets the user type a phone number through an input mask, request an SMS code, and then react to
 * the view model's actions: open SMS verification, pop back, or show an error toast. On every
 * edit, the mask listener sends the fill state, the bare digits and the formatted text to the view
 * model, and the login button calls sendSmsCode. The listener is built in onViewCreated but is
 * attached to the field only in onResume and removed in onPause. It must therefore exist before
 * the first resume. Window insets change the scroll container's bottom padding when the keyboard
 * appears.
 */
package pro.maximus.synergy.ui.profile_login

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import by.kirich1409.viewbindingdelegate.viewBinding
import com.redmadrobot.inputmask.MaskedTextChangedListener
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import org.koin.androidx.viewmodel.ext.android.viewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentProfileLoginBinding
import pro.maximus.synergy.ui.addLink
import pro.maximus.synergy.ui.showKeyboard
import timber.log.Timber

class ProfileLoginFragment : Fragment(R.layout.fragment_profile_login) {

    private val binding by viewBinding(FragmentProfileLoginBinding::bind)

    private val viewModel: ProfileLoginViewModel by viewModel()

    /**
     * The same instance is attached in onResume and detached in onPause. It stays null until
     * onViewCreated runs.
     */
    var listener: MaskedTextChangedListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setInsets()
        listener = MaskedTextChangedListener(
            "+38 ([000]) [000]-[00]-[00]",
            binding.tetPhone,
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedValue: String,
                ) {
                    // maskFilled is true only when every mask slot holds a digit. extractedValue
                    // is the digits alone, and formattedValue includes the mask's literal
                    // characters.
                    viewModel.setMaskFilled(maskFilled)
                    viewModel.setPhoneNumber(extractedValue)
                    viewModel.setFormattedPhone(formattedValue)
                }
            })

        binding.btnLogin.setOnClickListener {
            binding.tetPhone.clearFocus()
            viewModel.sendSmsCode()
        }
        setSpannable(binding.tvTerms)

        with(binding.tetPhone) {
            requestFocus()
            requireContext().showKeyboard(binding.tetPhone)
        }

        // Clearing through the listener rather than the EditText lets the mask recompute its state
        // from empty text.
        listener?.setText("")
        // This watcher receives the text changes that the mask listener forwards, so it sees the
        // text after the mask has formatted it.
        listener?.listener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only the country prefix is left, so reset the field
                if (s?.length == 4) {
                    // Resetting through the mask listener means the view model receives the values
                    // of an empty field again.
                    listener?.setText("")
                }
            }
        }

        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        viewModel.actions.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ProfileLoginViewModel.Actions.OpenSmsVerification -> {
                    Timber.d("ProfileLoginViewModel.Actions.OpenSmsVerification")
                    // Passes both the raw and the formatted number. need_name is always true and
                    // fromOrder always false from this screen.
                    Navigation.findNavController(requireActivity(), R.id.activity_root__fragment__nav_host).navigate(
                        R.id.smsVerificationFragment,
                        bundleOf(
                            "need_name" to true,
                            "fromOrder" to false,
                            "phone" to it.loginInfo.phoneNumber,
                            "formattedPhone" to it.loginInfo.formattedPhoneNumber,
                        )
                    )
                }
                is ProfileLoginViewModel.Actions.NavigateToProfile -> {
                    // Removes this screen from the back stack, showing the previous destination.
                    Navigation.findNavController(requireActivity(), R.id.activity_root__fragment__nav_host).popBackStack()
                }
                // This action is received but changes nothing on this screen.
                ProfileLoginViewModel.Actions.FillData -> {

                }
                ProfileLoginViewModel.Actions.ShowError -> {
                    Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Links two placeholder substrings of the agreement text to web pages. LinkMovementMethod
     * makes the spans clickable, and the transparent highlight hides the tap highlight.
     */
    private fun setSpannable(tv: TextView) {
        val spannableString = SpannableString(getString(R.string.app_agreement))

        spannableString.addLink(
            "https://food-service.example/privacy-policy",
            getString(R.string.privacy_policy_holder)
        )
        spannableString.addLink(
            "https://food-service.example/terms-of-use",
            getString(R.string.rules_holder)
        )

        tv.apply {
            text = spannableString
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    override fun onResume() {
        super.onResume()
        // The login check runs on every resume, not just when the view is created.
        viewModel.checkForLogin()
        binding.tetPhone.addTextChangedListener(listener)
        // The mask listener also handles focus changes, so it is attached for focus here along
        // with text.
        binding.tetPhone.onFocusChangeListener = listener
    }

    override fun onPause() {
        super.onPause()
        // Detaching in onPause balances the adds in onResume, so repeated resumes don't stack
        // duplicate watchers.
        binding.tetPhone.removeTextChangedListener(listener)
        binding.tetPhone.onFocusChangeListener = null
    }

    private fun setInsets() {
        // With a positive bottom inset, the padding becomes the inset plus 16dp in pixels. For
        // example, an inset of 800px at density 2.75 gives 800 + 44 = 844.
        Insetter.builder()
            .applySystemWindowInsetsToPadding(Side.BOTTOM)
            .setOnApplyInsetsListener { v, insets, initialState ->
                if (insets.systemWindowInsetBottom > 0) {
                    // Keyboard is shown: keep a 16dp gap above it
                    binding.scrollContainer.setPadding(
                        0, 0, 0,
                        insets.systemWindowInsetBottom + (16 * resources.displayMetrics.density).toInt()
                    )
                } else {
                    // This branch runs only when the inset is not positive, so the result is
                    // normally the view's original bottom padding.
                    binding.scrollContainer.setPadding(
                        0, 0, 0,
                        initialState.paddings.bottom + insets.systemWindowInsetBottom
                    )
                }
                // Runs after every inset change so the lowest content, such as the login button,
                // is scrolled into view.
                binding.scrollContainer.fullScroll(View.FOCUS_DOWN)
            }.applyToView(binding.scrollContainer)
    }
}
