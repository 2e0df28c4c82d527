/*
 * Stores chosen voice ids in private SharedPreferences under voice_ plus a language key, along
 * with the package of the engine that offered them.
 */
package mozilla.components.feature.listentopage.settings

import android.content.Context

/**
 * Remembers the voice chosen for each language, for the speech engine that offered it.
 */
class ListenSettings(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The voice id saved for [langKey], or null. */
    fun selectedVoiceId(langKey: String): String? = preferences.getString(VOICE_PREFIX + langKey, null)

    fun setSelectedVoiceId(langKey: String, id: String) {
        preferences.edit().putString(VOICE_PREFIX + langKey, id).apply()
    }

    /** Forgets every saved voice when the engine is no longer [enginePackageName]. */
    fun clearSavedVoicesOnEngineChange(enginePackageName: String) {
        // If the engine matches, there is nothing to clear. The first call finds no engine stored,
        // so it clears the voices and stores the engine.
        if (preferences.getString(ENGINE_KEY, null) == enginePackageName) return
        val editor = preferences.edit()
        // The removals and the new engine name go into one editor, so they are applied together.
        preferences.all.keys.filter { it.startsWith(VOICE_PREFIX) }.forEach { editor.remove(it) }
        editor.putString(ENGINE_KEY, enginePackageName).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "mozac_feature_listentopage"
        const val ENGINE_KEY = "engine"
        const val VOICE_PREFIX = "voice_"
    }
}
