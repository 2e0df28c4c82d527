package mozilla.components.lib.crash.ui

import androidx.fragment.app.Fragment

/**
 * The base of the fragments that list the recorded crashes.
 */
abstract class AbstractCrashListFragment : Fragment()
