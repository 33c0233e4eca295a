/*
 * Any click opens the add-trait dialog of the given traits fragment.
 */
package io.vokal.d20.core.fragment

import android.view.View

class AddTraitClickListener(val fragment: TraitsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showAddTraitDialog()
    }
}
