/*
 * Koin factory for ThemeSettingsViewModel, whose only dependency, sharedPreferences, comes from
 * the scope.
 */
package pro.maximus.synergy.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pro.maximus.synergy.ui.theme_settings.ThemeSettingsViewModel

internal object ThemeSettingsViewModelDefinition :
    Function2<Scope, ParametersHolder, ThemeSettingsViewModel> {
    /**
     * parameters is unused because the view model needs only what the scope holds.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): ThemeSettingsViewModel =
        ThemeSettingsViewModel(
            sharedPreferences = scope.get()
        )
}
