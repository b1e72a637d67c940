/*
 * Shows a birthday greeting as a bottom sheet that opens fully expanded at full height and cannot
 * be dragged. The greeting text comes from the name that BirthdayViewModel publishes. After
 * layout, confetti falls from just above the top edge. Scratching the card hides the animation,
 * and finishing the scratch reveals the button row. The binding exists only between onCreateView
 * and onDestroyView, and every listener set in onViewCreated reads it through the non-null getter.
 */
package pro.maximus.synergy.ui.birthday

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import dev.skymansandy.scratchcardlayout.listener.ScratchListener
import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import org.koin.androidx.viewmodel.ext.android.viewModel
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.FragmentBirthdayBinding

class BirthdayFragment : BottomSheetDialogFragment() {

    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroyView; the
     * getter's !! throws if anything reads it outside that window.
     */
    private var _binding: FragmentBirthdayBinding? = null
    private val binding
        get() = _binding!!

    private val viewModel: BirthdayViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBirthdayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pushes the toolbar below the top gesture inset and lifts the thanks button above the
        // bottom window inset, so neither sits under the system bars.
        Insetter.builder()
            .applySystemGestureInsetsToMargin(Side.TOP)
            .applyToView(binding.toolbar)

        Insetter.builder()
            .applySystemWindowInsetsToMargin(Side.BOTTOM)
            .applyToView(binding.btnThanks)

        // Tied to viewLifecycleOwner so updates stop before _binding is cleared; a null name falls
        // back to the same placeholder the view model posts for a logged-out user.
        viewModel.userName.observe(viewLifecycleOwner) { name ->
            if (name != null) {
                binding.tvBirthdayText.text = getString(R.string.birthday_description, name)
            } else {
                binding.tvBirthdayText.text = getString(R.string.birthday_description, "Аноним")
            }
        }

        val confetti = binding.birthdayConfetti
        // Deferred with post so confetti.width is measured; before layout it is 0. With a width of
        // 1080 the emitter spans x from -50 to 1130 at y -50, just above the visible area.
        confetti.post {
            confetti.build()
                .addColors(
                    ContextCompat.getColor(confetti.context, R.color.red_pink),
                    ContextCompat.getColor(confetti.context, R.color.greenish_beige),
                    ContextCompat.getColor(confetti.context, R.color.orange_pink)
                )
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 2f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.Square, Shape.Circle)
                .addSizes(Size(12))
                .setPosition(-50f, confetti.width + 50f, -50f, -50f)
                .streamFor(300, 2000L)
        }

        // Starting to scratch hides the animation, and a completed scratch swaps the helper text
        // for the button container; progress updates are ignored.
        binding.birthdayScratchCard.setScratchListener(object : ScratchListener {

            override fun onScratchComplete() {
                binding.helperText.visibility = View.GONE
                binding.birthdayButtonsContainer.visibility = View.VISIBLE
            }

            override fun onScratchProgress(
                scratchCardLayout: ScratchCardLayout,
                atLeastScratchedPercent: Int
            ) = Unit

            override fun onScratchStarted() {
                binding.birthdayAnimation.visibility = View.GONE
            }
        })

        binding.btnCopyPromocode.setOnClickListener {
            copyCode()
        }
        binding.btnThanks.setOnClickListener {
            dismiss()
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    private fun copyCode() {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the fixed literal under the clip label "note_copy"; nothing from the view model
        // goes into the clipboard.
        val clip = ClipData.newPlainText("note_copy", "PROMOCODE")
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireContext(), "Промокод скопирован", Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment instance may live on; any later binding
        // read throws.
        _binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet container only exists once the dialog is shown, so the expansion runs in the
        // show listener; if design_bottom_sheet is not found, the defaults stay.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(pro.maximus.synergy.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                setupFullHeight(it)
                // Turning off dragging, skipping the collapsed state and forcing STATE_EXPANDED
                // keep the sheet fully open; the close and thanks buttons call dismiss.
                behavior.isDraggable = false
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        // Assumes the sheet's parent supplies margin layout params; MATCH_PARENT then makes the
        // sheet fill the parent's height.
        val layoutParams = bottomSheet.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
        bottomSheet.layoutParams = layoutParams
        bottomSheet.requestLayout()
    }

    companion object {
        fun newInstance(): BirthdayFragment {
            return BirthdayFragment()
        }
    }
}
