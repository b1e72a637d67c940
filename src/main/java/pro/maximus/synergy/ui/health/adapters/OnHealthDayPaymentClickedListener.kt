/*
 * A callback type that receives the test_HealthPayment item a user picks.
 */
package pro.maximus.synergy.ui.health.adapters

interface OnHealthDayPaymentClickedListener {
    fun onDayPaymentClicked(payment: test_HealthPayment)
}
