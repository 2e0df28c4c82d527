// Stand-in for the device's text-to-speech engine (a system service reached through
// android.speech.tts.TextToSpeech). It offers a small fixed list of voices per language and writes
// a valid 16-bit mono PCM WAV whose length follows the text: one tone per character, pitched by the
// character, silence for white space, at a pace that differs per voice.
package mozilla.components.feature.listentopage

import java.io.DataOutputStream
import java.io.File
import java.util.Locale
import kotlin.math.PI
import kotlin.math.sin

class TextToSpeechSynthesizer : Synthesizer {
    override val enginePackageName: String = "org.mozilla.tts.standin"

    private var voice: Voice? = null

    override suspend fun loadAvailableVoices(langTag: String): List<Voice> {
        val language = Locale.forLanguageTag(langTag).language
        return VOICES[language].orEmpty().mapIndexed { i, name ->
            Voice(id = "$language-$i", name = name, languageTag = langTag)
        }
    }

    override fun setVoice(voice: Voice) {
        this.voice = voice
    }

    override suspend fun synthesizeToFile(text: String, file: File): Boolean {
        val current = voice ?: return false
        val msPerCharacter = BASE_MS_PER_CHARACTER + 10 * current.id.substringAfterLast('-').toInt()
        val samplesPerCharacter = SAMPLE_RATE * msPerCharacter / 1000
        val dataBytes = text.length * samplesPerCharacter * 2
        DataOutputStream(file.outputStream().buffered()).use { out ->
            fun int32(v: Int) = out.writeInt(Integer.reverseBytes(v))
            fun int16(v: Int) = out.writeShort(java.lang.Short.reverseBytes(v.toShort()).toInt())
            out.writeBytes("RIFF")
            int32(36 + dataBytes)
            out.writeBytes("WAVEfmt ")
            int32(16)
            int16(1) // PCM
            int16(1) // mono
            int32(SAMPLE_RATE)
            int32(SAMPLE_RATE * 2)
            int16(2)
            int16(16)
            out.writeBytes("data")
            int32(dataBytes)
            text.forEach { c ->
                val hz = 180 + (c.lowercaseChar().code % 32) * 12
                repeat(samplesPerCharacter) { n ->
                    val sample = if (c.isWhitespace()) 0.0 else 3000 * sin(2 * PI * hz * n / SAMPLE_RATE)
                    int16(sample.toInt())
                }
            }
        }
        return true
    }

    private companion object {
        const val SAMPLE_RATE = 8000
        const val BASE_MS_PER_CHARACTER = 50
        /**
         * A fixed set of voices for four languages, while the platform engine reports the voices
         * installed on the device.
         */
        val VOICES = mapOf(
            "en" to listOf("Ada", "Ben", "Cleo"),
            "de" to listOf("Dora", "Emil"),
            "fr" to listOf("Fleur", "Gaston"),
            "es" to listOf("Inés", "Jorge"),
        )
    }
}
