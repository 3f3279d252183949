/*
 * Builds strings by concatenation or StringBuilder appends, scales a float linearly, and writes
 * android.util.Log messages. The functions share no state and need no call order. The JvmName
 * annotation lets Java callers reach them as static methods of StringHelper. Helpers that take a
 * builder change the caller's builder and return all of its contents.
 */
@file:JvmName("StringHelper")

package app.text

import android.net.Uri
import android.util.Log
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import kotlin.text.Regex
import org.xmlpull.v1.XmlPullParser

/**
 * Subtracts start, multiplies, then adds offset; for example, value 5, start 1, factor 2 and
 * offset 3 gives 4 times 2 plus 3, which is 11.
 */
fun scaleValue(value: Float, start: Float, factor: Float, offset: Float) = (value - start) * factor + offset

/**
 * Kotlin's nullable toString turns null into "null", so a null s with offset 2 returns 4 plus 2,
 * which is 6.
 */
fun lengthWithOffset(s: String?, offset: Int) = s.toString().length + offset

/**
 * A null argument contributes the text "null", so p null and x 7 gives "null7".
 */
fun concatObject(p: String?, x: Any?): String = p + x

fun concatStrings(prefix: String?, suffix: String?): String = prefix + suffix

fun concatThreeStrings(a: String?, b: String?, c: String?): String = a + b + c

/**
 * The returned text includes anything already in sb before this call.
 */
fun appendIntThenString(sb: java.lang.StringBuilder, index: Int, suffix: String?): String {
    sb.append(index).append(suffix)
    return sb.toString()
}

fun appendTwoStrings(sb: java.lang.StringBuilder, first: String?, second: String?): String {
    sb.append(first).append(second)
    return sb.toString()
}

fun appendParserDescription(
    xpp: XmlPullParser,
    sb: java.lang.StringBuilder,
    message: String?
): String {
    sb.append(xpp.positionDescription).append(message)
    return sb.toString()
}

/**
 * cap only sets the initial capacity and does not limit the length, though a negative cap makes
 * the constructor throw.
 */
fun buildStringBuilderFour(
    cap: Int,
    a: String?,
    b: String?,
    c: String?,
    d: String?
): StringBuilder =
    StringBuilder(cap).append(a).append(b).append(c).append(d)

fun newBuilderWith(label: String?): StringBuilder =
    StringBuilder().append(label)

fun newBuilderWithInt(prefix: String?, number: Int, suffix: String?): StringBuilder =
    StringBuilder().append(prefix).append(number).append(suffix)

fun newBuilderWithTwoInts(
    prefix: String?,
    first: Int,
    middle: String?,
    second: Int,
    suffix: String?
): StringBuilder =
    StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix)

fun buildStringWithInt(cap: Int, a: String?, b: Int): String =
    StringBuilder(cap).append(a).append(b).toString()

fun newBuilderTwoStrings(a: String?, b: String?): StringBuilder =
    StringBuilder().append(a).append(b)

fun newBuilderThreeStrings(a: String?, b: String?, c: String?): StringBuilder =
    StringBuilder().append(a).append(b).append(c)

fun logWarningWithCapacity(cap: Int, a: String?, b: String?, tag: String?) {
    Log.w(tag, StringBuilder(cap).append(a).append(b).toString())
}

fun logWarningWithTag(cap: Int, a: String?, b: String?, c: String?, tag: String?) {
    Log.w(tag, StringBuilder(cap).append(a).append(b).append(c).toString())
}

fun logDebugWithInt(a: String?, value: Int, tag: String?) {
    Log.d(tag, a + value)
}

/**
 * Regex.matches succeeds only when the whole field text matches, not just a substring.
 */
fun textMatches(view: TextInputEditText, literal: String?, check: Regex): Boolean =
    check.matches(view.text.toString())

fun buildStringWithCapacity(cap: Int, a: String?, b: String?, c: String?): String =
    StringBuilder(cap).append(a).append(b).append(c).toString()

fun getTextValue(view: TextInputEditText, colon: String?): String =
    view.text.toString()

fun concatStringInt(a: String?, b: Int): String = a + b

fun concatStringIntString(a: String?, b: Int, c: String?): String = a + b + c

fun concatStringLong(a: String?, b: Long): String = a + b

fun concatStringUri(a: String?, b: Uri?): String = a + b

fun concatStringFragment(a: String?, b: Fragment?, c: String?): String =
    a + b + c
