/*
 * Groups whole sentences into chunks and records where each chunk starts. measure turns those
 * chunks into ArticleMeasurements.
 */
package mozilla.components.feature.listentopage

/**
 * Cuts an article's text into chunks of whole sentences, each at most [maxCharacters] long unless
 * one sentence is longer, so that each chunk is synthesized and played on its own.
 */
internal class TextChunker(private val maxCharacters: Int = DEFAULT_MAX_CHARACTERS) {

    /** A chunk's text and the character where it starts in the article. */
    data class Chunk(val text: String, val start: Int)

    /**
     * Example with maxCharacters 20 and "Hi there. Bye now. Ok.": the sentences end at 9, 18 and
     * 22. The first two fit within 20 characters from 0, but the third would reach 22, so the
     * chunks are "Hi there. Bye now." at 0 and "Ok." at 19.
     */
    fun chunk(text: String): List<Chunk> {
        val chunks = mutableListOf<Chunk>()
        var chunkStart = -1
        var chunkEnd = 0
        SENTENCE_END.findAll(text).forEach { sentence ->
            val range = sentence.range
            // Only a running chunk is closed here, so a single sentence longer than maxCharacters
            // still becomes one chunk.
            if (chunkStart >= 0 && range.last + 1 - chunkStart > maxCharacters) {
                chunks.add(Chunk(text.substring(chunkStart, chunkEnd), chunkStart))
                chunkStart = -1
            }
            if (chunkStart < 0) chunkStart = range.first
            chunkEnd = range.last + 1
        }
        if (chunkStart >= 0) chunks.add(Chunk(text.substring(chunkStart, chunkEnd), chunkStart))
        return chunks
    }

    /** Where [chunks] lie in a text of [totalCharacters]. */
    fun measure(chunks: List<Chunk>, totalCharacters: Int) = ArticleMeasurements(
        totalCharacters = totalCharacters,
        chunkBoundaries = chunks.map { it.start },
        chunkCharacters = chunks.map { it.text.length },
    )

    private companion object {
        const val DEFAULT_MAX_CHARACTERS = 400

        /** A sentence: non-blank text up to its closing punctuation or the end of the text. */
        val SENTENCE_END = Regex("""\S[^.!?]*(?:[.!?]+|$)""")
    }
}
