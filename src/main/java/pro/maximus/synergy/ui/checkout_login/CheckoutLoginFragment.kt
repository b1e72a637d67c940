/*
 * Phone login step of checkout: a mask formats the typed number and feeds its digits, formatted
 * text and fill state into a shared login view model, whose SMS request later emits an action that
 * opens SMS verification. Navigation arguments read on view creation are kept in fields and
 * forwarded unchanged in the verification bundle. Back, from the on-screen button or the system
 * callback, goes to the health course screen when the health_course flag is set and otherwise pops
 * the back stack.
 */
package pro.maximus.synergy.ui.checkout_login

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.shape.CornerFamily
import com.redmadrobot.inputmask.MaskedTextChangedListener
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import org.koin.androidx.viewmodel.ext.android.getViewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentCheckoutLoginBinding
import pro.maximus.synergy.ui.displayMetrics
import pro.maximus.synergy.ui.profile_login.ProfileLoginViewModel
import timber.log.Timber

class CheckoutLoginFragment : Fragment(R.layout.fragment_checkout_login) {

    /**
     * Resolved through Koin on first access, not when the fragment is constructed.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel<ProfileLoginViewModel>() }
    private val binding by viewBinding(FragmentCheckoutLoginBinding::bind)
    /**
     * These defaults stay when arguments are null, and Bundle getters also yield false or 0 for
     * any missing key.
     */
    private var needSticks = false
    private var healthCourse = false
    private var totalHealthCoursePrice = 0
    private var totalHealthCourseLength = 0
    private var selectedCourseId = 0
    private var isTestDrive = false

    /**
     * Enabled from construction, but it only intercepts back presses between onResume, which
     * registers it, and onPause, which removes it.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (healthCourse) {
                findNavController().navigate(R.id.login_to_health_course)
            } else {
                findNavController().popBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val widthPixels = requireActivity().displayMetrics().widthPixels
        // Half the screen width, so a 1080 px wide screen gives 540f and rounds both bottom
        // corners into one arc.
        val radius = (widthPixels / 2).toFloat()
        binding.ivSplash.shapeAppearanceModel = binding.ivSplash.shapeAppearanceModel.toBuilder()
            .setBottomRightCorner(CornerFamily.ROUNDED, radius)
            .setBottomLeftCorner(CornerFamily.ROUNDED, radius)
            .build()

        // The bracketed slots take ten digits, so typing 0501234567 shows +38 (050) 123-45-67, and
        // maskFilled turns true only when every slot is filled.
        val listener = MaskedTextChangedListener(
            "+38 ([000]) [000]-[00]-[00]",
            binding.tetPhone,
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    maskFilled: Boolean, extractedValue: String, formattedValue: String
                ) {
                    viewModel.setMaskFilled(maskFilled)
                    viewModel.setPhoneNumber(extractedValue)
                    viewModel.setFormattedPhone(formattedValue)
                }
            }
        )
        // The same listener serves as text watcher and focus listener, so the mask also reacts to
        // focus changes.
        binding.tetPhone.addTextChangedListener(listener)
        binding.tetPhone.onFocusChangeListener = listener

        // Read here, before onResume registers the back callback that depends on healthCourse.
        arguments?.let {
            needSticks = it.getBoolean("needSticks")
            healthCourse = it.getBoolean("health_course")
            totalHealthCoursePrice = it.getInt("health_price")
            totalHealthCourseLength = it.getInt("health_length")
            selectedCourseId = it.getInt("health_id")
            isTestDrive = it.getBoolean("is_test_drive")
        }

        Insetter
            .builder()
            .applySystemWindowInsetsToMargin(Side.TOP)
            .applyToView(binding.flBackButton)
        binding.tetPhone.requestFocus()

        binding.flBackButton.setOnClickListener {
            if (healthCourse) {
                findNavController().navigate(R.id.login_to_health_course)
            } else {
                findNavController().popBackStack()
            }
        }
        binding.btnLogin.setOnClickListener {
            binding.tetPhone.clearFocus()
            binding.tilPhone.clearFocus()
            // The outcome comes back asynchronously through the actions observed below, not from
            // this call.
            viewModel.sendSmsCode()
        }
        Timber.d("needSticks: $needSticks")

        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed;
        // actions other than OpenSmsVerification are ignored.
        viewModel.actions.observe(viewLifecycleOwner) {
            when (it) {
                is ProfileLoginViewModel.Actions.OpenSmsVerification -> {
                    // The phone values come from the action's login info; need_name false and
                    // fromOrder true mark this flow for the verification screen.
                    findNavController().navigate(
                        R.id.smsVerificationFragment,
                        bundleOf(
                            "need_name" to false,
                            "fromOrder" to true,
                            "needSticks" to needSticks,
                            "phone" to it.loginInfo.phoneNumber,
                            "formattedPhone" to it.loginInfo.formattedPhoneNumber,
                            "health_course" to healthCourse,
                            "health_price" to totalHealthCoursePrice,
                            "health_length" to totalHealthCourseLength,
                            "health_id" to selectedCourseId,
                            "is_test_drive" to isTestDrive
                        )
                    )
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().onBackPressedDispatcher.addCallback(callback)
    }

    override fun onPause() {
        super.onPause()
        // Removing here keeps a paused fragment from handling back presses, and onResume adds the
        // callback again.
        callback.remove()
    }
}
