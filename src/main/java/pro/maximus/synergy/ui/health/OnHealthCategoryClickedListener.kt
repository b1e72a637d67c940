/*
 * Callback for a tapped health category, carrying the diet id to load.
 */
package pro.maximus.synergy.ui.health

interface OnHealthCategoryClickedListener {
    fun onHealthCategoryClicked(dietId: Int)
}
