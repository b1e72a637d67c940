/*
 * Empty fragment that only inflates the order form layout.
 */
package pro.maximus.synergy.ui.form_order

import androidx.fragment.app.Fragment

import pro.maximus.synergy.R

class FormOrderFragment : Fragment(R.layout.fragment_form_order) {

}
