/*
 * Fragment that inflates the geo tutorial layout through the layout id given to the Fragment
 * constructor, then, once the view exists, finds the geo access button and the skip text by id and
 * attaches click listeners to both.
 */
package pro.maximus.synergy.ui.tutorial

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import pro.maximus.synergy.R

class TutorialGeoFragment : Fragment(R.layout.fragment_tutorial_geo) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //TODO: request realisation
        view.findViewById<MaterialButton>(R.id.btn_get_geo_access).setOnClickListener {

        }

        view.findViewById<TextView>(R.id.tv_skip).setOnClickListener {

        }
    }

}
