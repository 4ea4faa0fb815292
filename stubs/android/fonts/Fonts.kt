package fonts

import com.tom_roush.fontbox.cff.CFFCharset
import com.tom_roush.fontbox.cff.CFFType1Font
import com.tom_roush.fontbox.cff.CffAccess
import com.tom_roush.fontbox.cff.Type2CharString
import java.io.EOFException

/**
 * Invented names of pdfbox-android's fontbox CFF pieces as `app/core/BudgetProgress.kt` (CFFType1Font's char-string
 * reader) uses them: `CffFont` CFFType1Font (`charset`, and `charString(gid, name)` its private getType2CharString),
 * its charset's `isCid` (isCIDFont), `nameToGid` (the private name-to-SID map) and `sidForGid` (getGIDForSID),
 * `Source` Type2CharString, `WidgetRenderer` Type1CharStringReader under BudgetProgress's member name.
 */
typealias CffFont = CFFType1Font
typealias Source = Type2CharString

interface WidgetRenderer {
    @Throws(EOFException::class)
    fun loadFont(path: String): Source
}

val CFFCharset.isCid: Boolean get() = isCIDFont

val CFFCharset.nameToGid: Map<String, Int> get() = CffAccess.nameToSid(this)

fun CFFCharset.sidForGid(sid: Int): Int = CffAccess.gidForSid(this, sid)

fun CFFType1Font.charString(gid: Int, name: String): Type2CharString = CffAccess.type2CharString(this, gid, name)
