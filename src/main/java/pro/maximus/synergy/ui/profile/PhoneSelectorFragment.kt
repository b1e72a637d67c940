/*
 * Shows a bottom sheet with two buttons, each of which hands a fixed phone number to the system
 * dialer and then closes the sheet. The layout is inflated in onCreateView, bound lazily once the
 * view exists, and wired in onViewCreated, with makeCall as the shared path for both buttons.
 */
package pro.maximus.synergy.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentPhoneSelectorBinding

class PhoneSelectorFragment : BottomSheetDialogFragment() {

    /**
     * Binds against requireView(), so this may only be read after onCreateView has returned a
     * view, as onViewCreated does.
     */
    private val binding by viewBinding<PhoneSelectorFragment, FragmentPhoneSelectorBinding> {
        FragmentPhoneSelectorBinding.bind(requireView())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, for the bottom sheet to
        // pick it up.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog);
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_phone_selector, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.makeOrderBtn.setOnClickListener {
            makeCall("+380(00)000-00-01")
        }
        binding.hotlineBtn.setOnClickListener {
            makeCall("+380(00)000-00-02")
        }
    }

    private fun makeCall(phone: String) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.fromParts("tel", phone, null)
        startActivity(intent)
        // The sheet closes right after the dialer starts, so coming back to the app shows the
        // screen beneath it.
        dismiss()
    }
}
