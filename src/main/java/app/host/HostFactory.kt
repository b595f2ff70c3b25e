/*
 * Chooses the Activity or Fragment implementation of HostDelegate and HostListener from the
 * runtime type of the given host, and creates a new instance on every call.
 */
package app.host

import android.app.Activity
import androidx.fragment.app.Fragment
import core.HostDelegate
import listener.HostListener
import creator.HostCreator
import listeners.ActivityHostListener
import listeners.FragmentHostListener
import delegates.ActivityHostDelegate
import delegates.FragmentHostDelegate

abstract class HostFactory : HostCreator<Any>()  {
    override fun createHostDelegate(host: Any): HostDelegate {
        // Activity is tested before Fragment; any other object throws
        // UnsupportedOperationException, with no fallback.
        return when(host) {
            is Activity -> ActivityHostDelegate()
            is Fragment -> FragmentHostDelegate()
            else -> throw UnsupportedOperationException()
        }
    }

    override fun createHostListener(host: Any): HostListener {
       return when(host) {
           is Activity -> ActivityHostListener()
           is Fragment -> FragmentHostListener()
           else -> throw UnsupportedOperationException()
       }
    }
}
