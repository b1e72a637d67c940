/*
 * Resolves CheckoutViewModel through Koin for the given ViewModelStoreOwner, so the instance lives
 * in that owner's store. The qualifier and the lazy parameters are passed through unchanged.
 */
package pro.maximus.synergy.ui.checkout

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CheckoutViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<CheckoutViewModel> {
    override fun invoke(): CheckoutViewModel = owner.getViewModel(
        qualifier = qualifier,
        clazz = CheckoutViewModel::class,
        parameters = parameters
    )
}
