/*
 * Builds a lambda opening the private search metadata shared preferences.
 */
package org.mozilla.fenix.translations

import android.content.Context

private val searchMetadataPreferences = { context: Context -> { context.getSharedPreferences("mozac_feature_search_metadata", Context.MODE_PRIVATE) } }
