/*
 * Supplies a preference summary that shows an EditTextPreference's text, or a not-set string when
 * the text is empty, and builds Typefaces from an optional family name, a weight and a style flag.
 * The interface methods b and a both delegate to the companion createTypeface: b fixes the family
 * to "sans-serif" and a passes no family.
 */
package app.font.preference

import android.graphics.Typeface
import android.text.TextUtils
import androidx.preference.EditTextPreference
import androidx.preference.Preference

class EditTextSummaryProvider(@JvmField val variant: Int) :
    r4.m_2,
    m7.n_2,
    zb.f_2 {
    /**
     * Null or empty text falls back to the localized not-set string; any non-EditTextPreference
     * argument fails the cast with ClassCastException.
     */
    override fun d(preference: Preference): CharSequence {
        val editTextPreference = preference as EditTextPreference
        val text = editTextPreference.text
        return if (TextUtils.isEmpty(text)) {
            editTextPreference.context.getString(m7.e0_2.not_set)
        } else {
            text.orEmpty()
        }
    }

    override fun b(
        color: r4.j_2,
        weight: r4.h_2,
        style: Int
    ): Typeface {
        return createTypeface("sans-serif", weight, style)
    }

    override fun a(weight: r4.h_2, style: Int): Typeface {
        return createTypeface(null, weight, style)
    }

    override fun toString(): String {
        return when (variant) {
            1 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: EditTextSummaryProvider? = null

        @JvmStatic
        fun createTypeface(
            weightPx: String?,
            weight: r4.h_2,
            style: Int
        ): Typeface {
            // Only style 0 with weight f and no family name returns Typeface.DEFAULT as is; every
            // other combination builds a new typeface.
            return if (style == 0 && weight == r4.h_2.f && (weightPx == null || weightPx.length == 0))
                Typeface.DEFAULT
            else {
                val family = when (weightPx) {
                    null -> Typeface.DEFAULT
                    else -> Typeface.create(weightPx, 0)
                }
                // weight.d is passed as the numeric weight, and only style 1 turns italic on, so
                // style 2, for example, stays upright.
                Typeface.create(family, weight.d, style == 1)
            }
        }
    }
}
