/*
 * Writes both values into the fragment's binding, so the bound views update from them; a null
 * binding makes the click do nothing.
 */
package config

import android.view.View
import com.quatetia.nakamanime2.ui.config.ConfigFragment

/** Clear: back to the state a new view starts with, command at the given default and an empty community. */
class ClearClickListener(private val defaultState: Int, private val fragment: ConfigFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.binding?.let {
            it.command = defaultState
            it.community = ""
        }
    }
}
