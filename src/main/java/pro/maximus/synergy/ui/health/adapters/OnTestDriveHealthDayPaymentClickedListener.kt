/*
 * A callback that HealthTestDrivePaymentRVAdapter calls with the test-drive item a user taps.
 */
package pro.maximus.synergy.ui.health.adapters

interface OnTestDriveHealthDayPaymentClickedListener {
    fun onDayPaymentClicked(payment: test_HealthTestDrivePayment)
}
