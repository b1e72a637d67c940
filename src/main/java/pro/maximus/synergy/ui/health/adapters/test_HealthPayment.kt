/*
 * A mutable payment option whose isSelected flag can be toggled in place by adapter code.
 */
package pro.maximus.synergy.ui.health.adapters

data class test_HealthPayment(
    var isSelected: Boolean = false,
    var pricePerDay: Int,
    var dayTitle: Int,
    var pricePerDayOld: Int
)
