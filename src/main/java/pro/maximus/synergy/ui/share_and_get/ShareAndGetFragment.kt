/*
 * Shows the current user's referral path, built from the user id passed in the fragment arguments.
 * The copy button puts that path on the clipboard with an https prefix and restyles itself to show
 * it was copied. The share button sends the same link through the system share chooser, and the
 * back button pops the navigation stack. Both actions read the link back from the on-screen text,
 * so they always match what the user sees.
 */
package pro.maximus.synergy.ui.share_and_get

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentShareAndGetBinding
import splitties.resources.drawable
import splitties.resources.styledColorSL

class ShareAndGetFragment : Fragment(R.layout.fragment_share_and_get) {

    /**
     * Binds to the fragment's root view, so it can only be used once the view exists.
     */
    private val binding by viewBinding<ShareAndGetFragment, FragmentShareAndGetBinding> { FragmentShareAndGetBinding.bind(requireView()) }

    companion object {
        const val USER_ID = "user_id"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the system gesture inset to the root's top margin, which keeps content clear of the
        // top gesture area.
        Insetter.builder()
            .applySystemGestureInsetsToMargin(Side.TOP)
            .applyToView(binding.llRoot)
        // requireArguments throws if the fragment has no arguments, and getInt gives 0 if the key
        // is missing.
        val userId = requireArguments().getInt(USER_ID)
        val sharedPath = createSharePath(userId)
        binding.tvRefContainer.text = sharedPath
        binding.btnCopy.setOnClickListener {
            // The button stays in its "copied" look for as long as the view lives.
            binding.btnCopy.text = getString(R.string.share_and_get_copied)
            binding.btnCopy.icon = requireContext().drawable(R.drawable.ic_check_circle)
            binding.btnCopy.strokeColor =
                requireContext().styledColorSL(R.attr.recommend_additional_background)
            binding.btnCopy.iconTint = requireContext().styledColorSL(R.attr.textColor)

            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText(
                "referral link",
                "https://${binding.tvRefContainer.text}"
            )
            clipboard.setPrimaryClip(clipData)
        }
        binding.btnShare.setOnClickListener {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, "https://${binding.tvRefContainer.text}")
                type = "text/plain"
            }
            // A null title leaves the chooser with its default heading.
            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        }
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun createSharePath(userId: Int): String {
        return "shop.example/ref/id$userId"
    }
}
