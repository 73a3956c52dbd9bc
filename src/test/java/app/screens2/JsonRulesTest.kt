/*
 * Unit tests for the app's date and JSON helpers: relative and countdown labels, UTC parsing, date
 * formatting, lenient boolean, string and int readers, number formatting and media URL resolution.
 * stamp builds timestamps relative to the current time in DATE_TIME_FORMAT, so each case lands at
 * a known distance from now.
 */
package app.screens2

import org.json.JSONObject
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The date and JSON rules of JsonUtilsKt.kt. */
@RunWith(RobolectricTestRunner::class)
class JsonRulesTest {
    /**
     * offsetSeconds is negative for the past; stamp(-7500) lies 2 h 5 min back.
     */
    private fun stamp(offsetSeconds: Long) =
        DATE_TIME_FORMAT.format(Date(System.currentTimeMillis() + offsetSeconds * 1000))

    @Test
    fun timeAgoLabelsByElapsedTime() {
        assertEquals("", timeAgo(null))
        assertEquals("ahora", timeAgo(stamp(-30)))
        // A timestamp in the future still reads as 'ahora'.
        assertEquals("ahora", timeAgo(stamp(600)))
        assertEquals("5 min", timeAgo(stamp(-5 * 60 - 10)))
        // 7500 s is 2 h 5 min, and the label keeps only the whole hours, '2 h'; likewise 310 s
        // gives '5 min'.
        assertEquals("2 h", timeAgo(stamp(-7500)))
        assertEquals("6 d", timeAgo(stamp(-6 * 86400 - 10)))
        // A timestamp older than the day counts falls back to day and month.
        assertEquals("10 jun", timeAgo("2020-06-10 12:00:00"))
    }

    @Test
    fun parseDateReadsUtcOrGivesNull() {
        // The string is read as UTC, not in the device's zone; a string in another layout gives
        // null.
        assertEquals(1781049600000L, parseDate("2026-06-10 00:00:00")!!.time)
        assertNull(parseDate("10/06/2026"))
        assertNull(parseDate(null))
    }

    @Test
    fun safeBoolAcceptsTheBackendsForms() {
        val o = JSONObject("""{"a":true,"b":1,"c":"1","d":"true","e":0,"f":"0","g":null,"h":0.5,"i":"yes"}""")
        // Only true, 1, '1' and 'true' count as true; 0, '0', null, 0.5, 'yes' and a missing key
        // all read false.
        listOf("a", "b", "c", "d").forEach { assertTrue(it, o.safeBool(it)) }
        listOf("e", "f", "g", "h", "i", "missing").forEach { assertFalse(it, o.safeBool(it)) }
    }

    @Test
    fun flexibleReadersTakeNumbersTextAndNull() {
        val o = JSONObject("""{"n":12,"s":"12","t":"hola","z":null,"b":1,"c":"1","d":true}""")
        assertEquals("12", o.optFlexibleString("n"))
        assertEquals("", o.optFlexibleString("z"))
        assertEquals("", o.optFlexibleString("missing"))
        // A numeric string is parsed, while text, null or a missing key give 0.
        assertEquals(12, o.optFlexibleInt("s"))
        assertEquals(0, o.optFlexibleInt("t"))
        assertEquals(0, o.optFlexibleInt("z"))
        assertEquals(0, o.optFlexibleInt("missing"))
        listOf("b", "c", "d").forEach { assertTrue(it, o.optFlexibleBoolean(it)) }
        listOf("z", "missing").forEach { assertFalse(it, o.optFlexibleBoolean(it)) }
        // A null object yields an empty string.
        assertEquals("", optStringOrEmpty(null, "t"))
    }

    @Test
    fun formatNumberDropsAWholeDecimal() {
        // A whole value loses its '.0', while 12.5 keeps its decimal.
        assertEquals("12", formatNumber(12.0))
        assertEquals("12.5", formatNumber(12.5))
    }

    @Test
    fun formatDateReadsTimestampsAndBareDates() {
        assertEquals("10 jun 2026", formatDate("2026-06-10 08:30:00"))
        assertEquals("10 jun 2026", formatDate("2026-06-10"))
        assertEquals("pronto", formatDate("pronto"))
        // A device behind UTC still shows the day written.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/Mexico_City"))
        try {
            assertEquals("10 jun 2026", formatDate("2026-06-10 00:00:00"))
            assertEquals("10 jun 2026", formatDate("2026-06-10"))
        } finally {
            // Restoring the zone in finally keeps the changed default from reaching later tests.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun endsInCountsDownToTheEnd() {
        assertEquals("Terminó", endsIn(stamp(-60)))
        // The extra 20 s covers time spent before the call; the label keeps whole minutes, so it
        // reads 30.
        assertEquals("Termina en 30 min", endsIn(stamp(30 * 60 + 20)))
        // 5400 s is 1.5 h, shown as '1 h'; a past stamp gives 'Terminó' and unparseable text gives
        // an empty string.
        assertEquals("Termina en 1 h", endsIn(stamp(5400)))
        assertEquals("Termina en 5 d", endsIn(stamp(5 * 86400 + 60)))
        assertEquals("", endsIn("mañana"))
    }

    @Test
    fun absoluteUrlResolvesAgainstTheMediaHost() {
        // A blank path gives null, a full URL is kept as is, and a relative path with or without a
        // leading slash resolves to the same media host URL.
        assertNull(absoluteUrl(" "))
        assertEquals("https://cdn.example/x.jpg", absoluteUrl("https://cdn.example/x.jpg"))
        assertEquals("https://app.example/uploads/x.jpg", absoluteUrl("uploads/x.jpg"))
        assertEquals("https://app.example/uploads/x.jpg", absoluteUrl("/uploads/x.jpg"))
    }
}
