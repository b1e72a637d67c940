/*
 * A fragment that only inflates the no-connection layout and adds no behaviour of its own.
 */
package pro.maximus.synergy.ui.no_conntection

import androidx.fragment.app.Fragment

import pro.maximus.synergy.R

class NoConnectionFragment : Fragment(R.layout.fragment_no_connection)
