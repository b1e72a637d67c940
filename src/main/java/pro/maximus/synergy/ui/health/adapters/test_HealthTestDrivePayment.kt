/*
 * A mutable payment row whose isSelected flag is set on tap, and whose old price, if above zero,
 * is shown crossed out.
 */
package pro.maximus.synergy.ui.health.adapters

data class test_HealthTestDrivePayment(
    var isSelected: Boolean = false,
    var pricePerDay: Int,
    var title: String,
    var pricePerDayOld: Int,
    var kkal: Int,
    var id: Int
)
