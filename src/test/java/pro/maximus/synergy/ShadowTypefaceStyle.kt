package pro.maximus.synergy

import android.graphics.Typeface
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLegacyTypeface

/**
 * Robolectric's legacy Typeface keeps a font's weight (700 for sf_pro_text_bold) where Android keeps
 * the style flags, so SmsVerificationFragment's StyleSpan(font.style) would index past the four
 * default typefaces; as on Android, a weight of 600 or more reads as BOLD.
 * Set for every test in robolectric.properties: a Typeface's shadow must be of one class in all tests
 * of a run, since fonts are cached across them.
 */
@Implements(Typeface::class, isInAndroidSdk = false)
class ShadowTypefaceStyle : ShadowLegacyTypeface() {
    @Implementation
    override fun getStyle(): Int = super.getStyle().let { if (it > Typeface.BOLD_ITALIC) (if (it >= 600) Typeface.BOLD else Typeface.NORMAL) else it }
}

