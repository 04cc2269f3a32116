/*
 * Runs as a completion callback for watering. It hands the watering model and tree to the
 * fragment, then calls showTreeMaxLevelDialog for the same tree.
 */
package com.dorraria.woordee.orchardmodule.ui

import com.dorraria.woordee.orchardmodule.common.utils.setInvisible
import com.dorraria.woordee.orchardmodule.data.Tree
import com.dorraria.woordee.orchardmodule.data.WateringModel
import com.dorraria.woordee.orchardmodule.databinding.FragmentOrchardHomeLayoutBinding

class WateringCompleteAction(private val fragment: OrchardHomeFragment, private val model: WateringModel, private val tree: Tree) : () -> Unit {
    override fun invoke() {
        fragment.wateringType(model, tree)
        fragment.showTreeMaxLevelDialog(tree)

        // This cast throws if the fragment's binding is not the orchard home layout binding;
        // otherwise setInvisible(false) is applied to the kettle icon.
        with(fragment.binding as FragmentOrchardHomeLayoutBinding) {
            iconWaterKettle.setInvisible(false)
        }
    }
}
