/*
 * Writes the default command into the fragment's binding and then calls its setCommunity with no
 * argument; a null binding makes the click do nothing.
 */
package config

import android.view.View
import com.quatetia.nakamanime2.ui.config.ConfigFragment

/** Root (the community card): command back to the given default and the community text shown. */
class RootClickListener(private val fragment: ConfigFragment, private val defaultState: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.binding?.let {
            it.command = defaultState
            it.setCommunity()
        }
    }
}
