/*
 * Provides a ListPreference summary taken from the entry that matches the current value, and
 * builds Typefaces that pick a sans-serif system family from a weight bucket. b keeps the
 * weight-specific family only when it differs from both default-family typefaces of the same
 * weight and style, and otherwise falls back to plain "sans-serif". a passes no family. Both go
 * through the companion createTypeface, which passes the weight and style pair through g8.q_2.z
 * and uses the result as the Typeface style.
 */
package app.font.preference

import android.graphics.Typeface
import android.text.TextUtils
import androidx.preference.ListPreference
import androidx.preference.Preference

class ListSummaryProvider :
    r4.m_2,
    m7.n_2,
    v3.a_2 {
    /**
     * An unmatched value (index -1) or null entries gives null, which TextUtils.isEmpty treats as
     * empty, so the not-set string shows; otherwise the index lookup runs again to return the
     * entry.
     */
    override fun d(preference: Preference): CharSequence? {
        val listPreference = preference as ListPreference
        val text = listPreference.value
        val value =
            listPreference.findIndexOfValue(text).let {

                if (it < 0) null else listPreference.entries?.get(
                    it
                )
            }
        return if (TextUtils.isEmpty(value)) {
            listPreference.context.getString(m7.e0_2.not_set)
        } else {
            listPreference.findIndexOfValue(listPreference.value).let {
                if (it >= 0) listPreference.entries?.get(it) else null
            }
        }
    }

    override fun b(
        color: r4.j_2,
        weight: r4.h_2,
        style: Int
    ): Typeface {
        // Picks a system family name from the weight bucket (weight / 100).
        val weightxx = when (weight.d / 100) {
            // For example, 350 / 100 = 3 gives "sans-serif-light", 650 gives bucket 6 and plain
            // "sans-serif", and 1100 or more reaches the else branch.
            0, 1 -> "sans-serif-thin"
            2, 3 -> "sans-serif-light"
            4 -> "sans-serif"
            5 -> "sans-serif-medium"
            6, 7 -> "sans-serif"
            8, 9, 10 -> "sans-serif-black"
            else -> "sans-serif"
        }

        // The named family is only used when it differs from what the default family would give.
        val typeface =
            if (weightxx.length != 0) {
                val fontTypeface = createTypeface(weightxx, weight, style)
                if ((fontTypeface != Typeface.create(
                        Typeface.DEFAULT,
                        g8.q_2.z(weight, style)
                    )) && (fontTypeface != createTypeface(null, weight, style))
                ) {
                    fontTypeface


                } else {
                    null
                }
            } else {
                null
            }
        // A rejected named family yields the "sans-serif" typeface with the same weight and style.
        return typeface ?: createTypeface("sans-serif", weight, style)
    }

    override fun a(weight: r4.h_2, style: Int): Typeface {
        return createTypeface(null, weight, style)
    }

    companion object {
        @JvmField
        var instance: ListSummaryProvider? = null

        @JvmStatic
        fun createTypeface(
            weightPx: String?,
            weight: r4.h_2,
            style: Int
        ): Typeface {
            // Same shortcut as the other provider: style 0, weight f and no family return the
            // shared default instance.
            if (style == 0 && weight == r4.h_2.f && (weightPx == null || weightPx.length == 0)) {

                return Typeface.DEFAULT


            }

            val typefaceStyle = g8.q_2.z(weight, style)
            // A null or empty family uses the default family with the computed style; otherwise
            // the family is looked up by name.
            return if ((weightPx == null || weightPx.length == 0)) {
                Typeface.defaultFromStyle(typefaceStyle)
            } else {
                Typeface.create(weightPx, typefaceStyle)
            }
        }
    }
}
