// Build placeholder, not a stand-in for outside code: the app's own app.decode.ValueDecoder
// (src/main/java/app/decode/ValueDecoder.kt) does not compile yet; most of its kinds restore
// Compose text and navigation state through classes that are still missing. tools/live-sources.sh
// puts this file in the build only while that path is listed in tools/not-compiling.txt. It has
// only the kind compiling callers use: 21, a statement amount token read as minor units and its
// cr/dr marker (StatementPatterns.extractDateTokens), with the real file's body.
package app.decode

import app.finance.Amount
import java.util.Locale

class ValueDecoder(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        21 -> { val match = p as MatchResult; val raw = match.groupValues[1]; val isNeg = raw.startsWith("(") || raw.contains('-'); val digits = buildString { raw.forEach { ch -> if (ch.isDigit()) append(ch) } }; if (digits.length > 15) null else digits.toLongOrNull()?.let { cents -> val sign = if (isNeg) -cents else cents; val cur = match.groupValues[2].lowercase(Locale.ROOT).filter { it.isLetter() }.ifEmpty { null } ?: if (isNeg) "dr" else null; Amount(sign, cur) } }
        else -> throw UnsupportedOperationException("ValueDecoder kind $kind is not in the build yet")
    }
}
