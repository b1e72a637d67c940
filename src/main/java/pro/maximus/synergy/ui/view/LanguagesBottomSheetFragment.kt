package pro.maximus.synergy.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import pro.maximus.synergy.R
import pro.maximus.synergy.databinding.LayoutSelectorBottomSheetBinding
import pro.maximus.synergy.ui.bottom_select.BottomSelectAdapter

/**
 * Bottom sheet with a one-choice list of the theme modes (R.array.themes_array: system, dark,
 * light). The chosen entry's index goes to the listener, then the sheet closes.
 */
class LanguagesBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        private const val SELECTED = "selected"

        /**
         * selected is the index of the entry shown with a check mark.
         */
        fun newInstance(selected: Int) = LanguagesBottomSheetFragment().apply {
            arguments = bundleOf(SELECTED to selected)
        }
    }

    /**
     * Not kept across recreation: a sheet restored by the system closes without reporting.
     */
    private var listener: ((Int) -> Unit)? = null

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = LayoutSelectorBottomSheetBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items = resources.getStringArray(R.array.themes_array).mapIndexed { index, name -> Pair(index, name) }
        LayoutSelectorBottomSheetBinding.bind(view).listview.apply {
            adapter = BottomSelectAdapter(items, requireArguments().getInt(SELECTED))
            setOnItemClickListener { _, _, position, _ ->
                listener?.invoke(items[position].first)
                dismiss()
            }
        }
    }
}
