/*
 * Standalone Android helpers with no shared state: night-mode and keyboard calls, input-error
 * clearing, link spans, working-hour checks, a date label, bottom-sheet sizing, inflation and dp
 * conversion. The Date checks and the label use the default time zone and locale.
 */
package pro.maximus.synergy.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Context.isNightMode(): Boolean {
    // Masks the night bits of uiMode, so only an explicit night setting returns true.
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

/**
 * Both keyboard helpers do nothing when the InputMethodManager service cannot be obtained.
 */
fun Context.showKeyboard(view: View) {
    ContextCompat.getSystemService(this, InputMethodManager::class.java)?.let { manager ->
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun Context.hideKeyboard(view: View) {
    ContextCompat.getSystemService(this, InputMethodManager::class.java)?.let { manager ->
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * Clears the layout's error on the first edit. A layout without an EditText is skipped, and each
 * call adds another listener.
 */
fun TextInputLayout.clearErrorOnEdit() {
    editText?.let { editText ->
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (this@clearErrorOnEdit.isErrorEnabled) {
                    this@clearErrorOnEdit.isErrorEnabled = false
                }

            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

        })
    }
}

fun Activity.displayMetrics(): DisplayMetrics {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics
}

/**
 * Makes the first occurrence of text clickable, opening url with an ACTION_VIEW intent from the
 * clicked view's context.
 */
fun SpannableString.addLink(url: String, text: String) {
    object : ClickableSpan() {
        override fun onClick(view: View) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            view.context.startActivity(intent)
        }
    }.also { setSpan(it, indexOf(text), indexOf(text) + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
}


/**
 * True when the hour lies in the half-open range from to to, so from 9 to 18 accepts 17:59 and
 * rejects 18:00.
 */
fun Date.working(from: Int, to: Int): Boolean {
    val calendar = Calendar.getInstance()
    calendar.time = this
    val hours = calendar[Calendar.HOUR_OF_DAY]
    return hours in from until to
}

fun Date.working(fromHour: Int, fromMinute: Int, toHour: Int, toMinute: Int): Boolean {
    Timber.d("selected date >>> $this")
    val calendar = Calendar.getInstance()
    calendar.time = this
    val hours = calendar[Calendar.HOUR_OF_DAY]
    val minutes = calendar[Calendar.MINUTE]
    // The start hour needs minutes at or after fromMinute, the end hour needs minutes before
    // toMinute, and hours in between pass. For 9:30–18:00 this accepts 9:30 and 17:59 and rejects
    // 9:29 and 18:00. When both hours are equal, only the fromHour check applies.
    return when (hours) {
        fromHour -> {
            Timber.d("working hours:: hours ($hours)== fromHours($fromHour) ${hours == fromHour}")
            if (minutes >= fromMinute) {
                Timber.d("working hours:: mnutes($minutes) > minutes($fromMinute) ${minutes > fromMinute}")
                true
            } else false
        }
        toHour -> minutes < toMinute
        in fromHour + 1 until toHour -> {
            Timber.d("working hours:: standard ::: ${hours in (fromHour + 1) until toHour}")
            true
        }
        else -> false
    }
}


/**
 * Formats epoch millis as "dd.MM / weekday", with the weekday capitalised, for example "05.03 /
 * Tue". A part whose formatting throws stays empty.
 */
fun convertDietDayDateToString(date: Long): String {
    var simpleDate = ""
    var dayOfWeek = ""
    try {
        simpleDate =
                SimpleDateFormat("dd.MM", Locale.getDefault()).format(date)

        try {
            dayOfWeek = SimpleDateFormat(
                    "EE", Locale.getDefault()
            ).format(date)
        } catch (e: Exception) {
        }
    } catch (e: Exception) {
        simpleDate = ""
    }

    // On an empty day name, substring throws and the name stays empty.
    try {
        dayOfWeek = dayOfWeek.substring(0, 1).uppercase(Locale.getDefault()) + dayOfWeek.substring(1)
    } catch (e: Exception) {
    }

    return "$simpleDate / $dayOfWeek"
}


/**
 * The cast throws unless the view's layoutParams are MarginLayoutParams.
 */
fun setupFullHeight(bottomSheet: View) {
    val params = bottomSheet.layoutParams as ViewGroup.MarginLayoutParams
    params.height = ViewGroup.LayoutParams.MATCH_PARENT
    bottomSheet.layoutParams = params
    bottomSheet.layoutParams = params
    bottomSheet.requestLayout()
}

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
        LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

fun View.dpToPx(dp: Float): Int = context.dpToPx(dp)

/**
 * Uses the current density and truncates: 1.5 dp at density 2.0 gives 3, and 1 dp at 1.5 gives 1.
 */
fun Context.dpToPx(dp: Float): Int =
        TypedValue
                .applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        dp, resources.displayMetrics
                )
                .toInt()
