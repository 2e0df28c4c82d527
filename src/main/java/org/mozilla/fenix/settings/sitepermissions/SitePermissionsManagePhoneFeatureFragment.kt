package org.mozilla.fenix.settings.sitepermissions

import androidx.fragment.app.Fragment

/**
 * The settings screen of the site permissions for one phone feature.
 */
class SitePermissionsManagePhoneFeatureFragment : Fragment()
