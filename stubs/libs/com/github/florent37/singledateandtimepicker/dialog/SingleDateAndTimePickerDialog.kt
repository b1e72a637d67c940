// Stand-in for com.github.florent37 SingleDateAndTimePicker (not served by any registry here): a date/time picker dialog with day, hour and minute wheels built from platform NumberPickers.
package com.github.florent37.singledateandtimepicker.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.annotation.ColorInt
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A picker dialog made by [Builder.build]. [display] shows it; the OK button hands the picked
 * date to the builder's [Listener] and closes it. Picks earlier than the minimum (the
 * [Builder.minDateRange] date and, with [Builder.mustBeOnFuture], the moment of display) are
 * moved back to that minimum.
 */
class SingleDateAndTimePickerDialog private constructor(private val builder: Builder) {

    /** Receives the picked date when the user confirms. */
    fun interface Listener {
        fun onDateSelected(date: Date)
    }

    private var dialog: Dialog? = null

    /** True while the dialog is on screen. */
    val isDisplaying: Boolean
        get() = dialog?.isShowing == true

    /** Builds the wheels for the current time and shows the dialog (as a bottom sheet with [Builder.bottomSheet]). */
    fun display() {
        dialog?.dismiss()
        val context = builder.context
        val zone = builder.timeZone ?: TimeZone.getDefault()
        val now = Date()

        // The earliest date that can be picked.
        val minRange = builder.minDate
        val min: Date? =
            if (builder.mustBeOnFuture && (minRange == null || minRange.before(now))) now else minRange

        val initial = Calendar.getInstance(zone).apply {
            time = builder.defaultDate ?: now
            if (min != null && time.before(min)) time = min
        }

        // The first row of the day wheel is the minimum's day, or the initial day without a minimum.
        val firstDay = startOfDay(if (min != null) min else initial.time, zone)
        val dayCount = DAYS_SHOWN
        val dayFormat = SimpleDateFormat("EEE d MMM yyyy", Locale.getDefault()).apply { timeZone = zone }
        val dayLabels = Array(dayCount) { index ->
            dayFormat.format((firstDay.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, index) }.time)
        }

        val density = context.resources.displayMetrics.density
        fun dp(value: Int) = (value * density).toInt()

        val dayPicker = NumberPicker(context).apply {
            minValue = 0
            maxValue = dayCount - 1
            displayedValues = dayLabels
            wrapSelectorWheel = false
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }
        val hourPicker = NumberPicker(context).apply {
            minValue = 0
            maxValue = 23
            setFormatter { String.format(Locale.getDefault(), "%02d", it) }
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }
        val minutePicker = NumberPicker(context).apply {
            minValue = 0
            maxValue = 59
            setFormatter { String.format(Locale.getDefault(), "%02d", it) }
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }

        fun showOnWheels(calendar: Calendar) {
            dayPicker.value = daysBetween(firstDay, calendar, zone).coerceIn(0, dayCount - 1)
            hourPicker.value = calendar.get(Calendar.HOUR_OF_DAY)
            minutePicker.value = calendar.get(Calendar.MINUTE)
        }

        // The date on the wheels; hidden wheels keep the initial date's hour or minute.
        fun readWheels(): Calendar {
            val picked = initial.clone() as Calendar
            val day = (firstDay.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, dayPicker.value) }
            picked.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            if (builder.displayHours) picked.set(Calendar.HOUR_OF_DAY, hourPicker.value)
            if (builder.displayMinutes) picked.set(Calendar.MINUTE, minutePicker.value)
            return picked
        }

        showOnWheels(initial)
        // Scrolling below the minimum snaps the wheels back to it.
        val snapBack = NumberPicker.OnValueChangeListener { _, _, _ ->
            if (min != null && readWheels().time.before(min)) {
                showOnWheels(Calendar.getInstance(zone).apply { time = min })
            }
        }
        dayPicker.setOnValueChangedListener(snapBack)
        hourPicker.setOnValueChangedListener(snapBack)
        minutePicker.setOnValueChangedListener(snapBack)

        val mainColor = builder.mainColor
        if (mainColor != null && Build.VERSION.SDK_INT >= 29) {
            dayPicker.textColor = mainColor
            hourPicker.textColor = mainColor
            minutePicker.textColor = mainColor
        }

        val okButton = TextView(context).apply {
            text = context.getString(android.R.string.ok)
            typeface = Typeface.DEFAULT_BOLD
            textSize = 16f
            gravity = Gravity.CENTER
            setPadding(dp(16), dp(12), dp(16), dp(12))
            mainColor?.let { setTextColor(it) }
            isClickable = true
            isFocusable = true
        }
        val header = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.END
            addView(okButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val wheels = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            setPadding(dp(16), 0, dp(16), dp(16))
            addView(dayPicker, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2f))
            if (builder.displayHours) {
                addView(hourPicker, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            if (builder.displayMinutes) {
                addView(minutePicker, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(header, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(wheels, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            background = GradientDrawable().apply {
                setColor(builder.backgroundColor ?: Color.WHITE)
                if (builder.curved) {
                    val r = dp(16).toFloat()
                    cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
                }
            }
        }

        val shown: Dialog = if (builder.bottomSheet) {
            BottomSheetDialog(context).apply {
                setContentView(root)
                // Let the rounded background show instead of the sheet's own.
                // (the sheet container is the parent of the content view).
                setOnShowListener { (root.parent as? View)?.setBackgroundColor(Color.TRANSPARENT) }
            }
        } else {
            AlertDialog.Builder(context).setView(root).create()
        }
        okButton.setOnClickListener {
            var picked = readWheels().time
            if (min != null && picked.before(min)) picked = Date(min.time)
            shown.dismiss()
            builder.listener?.onDateSelected(picked)
        }
        dialog = shown
        shown.show()
    }

    /** Closes the dialog without calling the listener. */
    fun dismiss() {
        dialog?.dismiss()
    }

    /** Collects the options; every call returns this builder. */
    class Builder(internal val context: Context) {
        internal var bottomSheet = false
        internal var curved = false
        internal var mustBeOnFuture = false
        @ColorInt internal var backgroundColor: Int? = null
        @ColorInt internal var mainColor: Int? = null
        internal var timeZone: TimeZone? = null
        internal var minDate: Date? = null
        internal var defaultDate: Date? = null
        internal var displayHours = true
        internal var displayMinutes = true
        internal var listener: Listener? = null

        /** Shows the picker as a material bottom sheet instead of a centred dialog. */
        fun bottomSheet(): Builder = apply { bottomSheet = true }

        /** Rounds the top corners of the picker's background. */
        fun curved(): Builder = apply { curved = true }

        /** Dates before the moment of display cannot be picked. */
        fun mustBeOnFuture(): Builder = apply { mustBeOnFuture = true }

        fun backgroundColor(@ColorInt color: Int): Builder = apply { backgroundColor = color }

        /** Colour of the OK button and (API 29+) of the wheel texts. */
        fun mainColor(@ColorInt color: Int): Builder = apply { mainColor = color }

        /** Zone in which days, hours and minutes are shown and composed. */
        fun setTimeZone(timeZone: TimeZone): Builder = apply { this.timeZone = timeZone }

        /** Earliest date that can be picked. */
        fun minDateRange(minDate: Date): Builder = apply { this.minDate = minDate }

        /** Date shown when the picker opens (moved up to the minimum if earlier). */
        fun defaultDate(date: Date): Builder = apply { defaultDate = date }

        /** Without the minutes wheel the picked date keeps the default date's minute. */
        fun displayMinutes(display: Boolean): Builder = apply { displayMinutes = display }

        /** Without the hours wheel the picked date keeps the default date's hour. */
        fun displayHours(display: Boolean): Builder = apply { displayHours = display }

        fun listener(listener: Listener): Builder = apply { this.listener = listener }

        fun build(): SingleDateAndTimePickerDialog = SingleDateAndTimePickerDialog(this)
    }

    private companion object {
        /** Number of days offered on the day wheel, counted from the first selectable day. */
        const val DAYS_SHOWN = 365

        fun startOfDay(date: Date, zone: TimeZone): Calendar = Calendar.getInstance(zone).apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        /** Whole calendar days from [first] (a day start) to the day of [calendar]. */
        fun daysBetween(first: Calendar, calendar: Calendar, zone: TimeZone): Int {
            val day = startOfDay(calendar.time, zone)
            val cursor = first.clone() as Calendar
            var days = 0
            while (cursor.before(day) && days <= DAYS_SHOWN) {
                cursor.add(Calendar.DAY_OF_MONTH, 1)
                days++
            }
            return days
        }
    }
}
