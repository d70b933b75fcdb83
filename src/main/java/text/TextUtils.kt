/*
 * Fills brace placeholders in a template string, turning bracketed pairs into HTML anchors, and
 * checks email syntax.
 */
package text

import android.util.Patterns

object TextUtils {
    // Each {...} placeholder takes the next argument; one holding two [...] groups becomes a link.
    fun fillTemplate(text: String, args: Array<String>): String {
        var output = text
        val pattern = "\\{(.*?)\\}".toRegex()
        val patternLink = "\\[(.*?)\\]".toRegex()
        var index = 0

        pattern.findAll(text).toList().forEach { result ->
            val value = result.value

            val links = patternLink.findAll(value)
            var link = ""
            var linkTitle = ""
            // Only exactly two [..] groups with a non-empty first group form a link: {[a][b]}
            // gives <a href="a">b</a>. Link placeholders consume no argument.
            if (links.toList().size == 2) {
                link = links.toList()[0].groupValues[1]
                linkTitle = links.toList()[1].groupValues[1]
            }
            var (isLink, replacement) = if (link.isNotEmpty()) {
                true to "<a href=\"" + link + "\">" + linkTitle + "</a>"
            } else false to ""

            if (!isLink) {
                if (index < args.size) {
                    println(args[index])
                    // replace swaps every copy of the placeholder. So "{n} {n}" with args A, B
                    // yields "A A", and the second match still uses up B.
                    output = output.replace(result.value, args[index])
                    index++
                    return@forEach
                }
                // Once the arguments run out, the braces are dropped and the inner text is kept.
                replacement = result.groupValues[1]
            }
            output = output.replace(result.value, replacement)
        }

        return output
    }

    fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
