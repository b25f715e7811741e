package def.mamba.com.printer.utils.printer

// Aligns text in lines of maxChars, wrapping longer text word by word; every line ends with a newline
class StringAlignUtils(private val maxChars: Int, private val align: Alignment) {

    enum class Alignment { LEFT, CENTER, RIGHT }

    fun format(text: String): String {
        val sb = StringBuilder()
        for (line in wrap(text)) {
            val space = maxChars - line.length
            when (align) {
                Alignment.LEFT -> sb.append(line)
                Alignment.CENTER -> sb.append(" ".repeat(space / 2)).append(line)
                Alignment.RIGHT -> sb.append(" ".repeat(space)).append(line)
            }
            sb.append("\n")
        }
        return sb.toString()
    }

    // A word longer than a line is cut into pieces of maxChars
    private fun wrap(text: String): List<String> {
        val lines = mutableListOf<String>()
        for (paragraph in text.lines()) {
            var line = ""
            for (word in paragraph.split(' ').flatMap { it.chunked(maxChars) }) {
                if (line.isNotEmpty() && line.length + 1 + word.length > maxChars) {
                    lines.add(line)
                    line = word
                } else {
                    line = if (line.isEmpty()) word else "$line $word"
                }
            }
            lines.add(line)
        }
        return lines
    }
}
