/*
 * Resolves RootSharedViewModel with Koin's getSharedViewModel, which scopes it to the fragment's
 * host activity. Every fragment of that activity therefore receives the same instance, and the
 * qualifier and parameters pass through unchanged.
 */
package pro.maximus.synergy.ui.checkout

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pro.maximus.synergy.ui.root.RootSharedViewModel

class RootViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<RootSharedViewModel> {
    /**
     * Call this only while the fragment is attached, because the shared store belongs to its
     * activity.
     */
    override fun invoke(): RootSharedViewModel =
        fragment.getSharedViewModel(
            qualifier = qualifier,
            clazz = RootSharedViewModel::class,
            parameters = parameters
        )

}
