/*
 * Abstracts a speech engine that lists voices per language, takes a chosen voice and renders text
 * to a WAV file.
 */
package mozilla.components.feature.listentopage

import java.io.File

/**
 * The speech engine: offers voices per language and writes speech as WAV audio.
 */
interface Synthesizer {
    /** The package of the engine, so that saved voices can be tied to it. */
    val enginePackageName: String

    suspend fun loadAvailableVoices(langTag: String): List<Voice>

    fun setVoice(voice: Voice)

    /** Writes [text] spoken in the current voice to [file] as WAV; false if that failed. */
    suspend fun synthesizeToFile(text: String, file: File): Boolean
}
