// Stand-in for com.redmadrobot input-mask-android (not served by any registry here): a TextWatcher/focus listener that formats an EditText by a mask such as "+38 ([000]) [000]-[00]-[00]".
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * Formats [field] by [format] as the user types and reports the result to [valueListener].
 *
 * Mask syntax: characters outside brackets are literals that are inserted by the mask (a typed
 * character equal to the literal is taken as that literal). Inside brackets each character is a
 * slot: `0` a digit, `9` an optional digit, `A` a letter, `a` an optional letter, `_` a letter or
 * digit, `-` an optional letter or digit. Characters a slot does not accept are dropped, and so
 * is input beyond the mask. While inserting at the end, the literals up to the next slot are
 * added ahead (autocomplete), so gaining focus on an empty field shows "+38 (".
 *
 * The app attaches it itself: `field.addTextChangedListener(listener)` and
 * `field.onFocusChangeListener = listener`.
 */
class MaskedTextChangedListener(
    format: String,
    private val field: EditText,
    private val valueListener: ValueListener?
) : TextWatcher, View.OnFocusChangeListener {

    /** Receives the state after every change the listener handles. */
    interface ValueListener {
        /**
         * [maskFilled]: every mandatory slot holds a character; [extractedValue]: the characters
         * in the slots only (e.g. "0501234567"); [formattedValue]: the text as shown.
         */
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    /** Another watcher that gets every user change; its afterTextChanged sees the formatted text. */
    var listener: TextWatcher? = null

    private val mask = Mask(format)
    private val autocomplete = true

    /** True while this listener rewrites the field, so its own edits are not handled again. */
    private var editing = false
    private var deleting = false
    private var caretAfterEdit = 0

    /** Formats [text] into the field (with autocomplete), puts the caret at its end and reports the result. */
    fun setText(text: String) {
        val result = mask.apply(text, text.length, autocomplete, deleting = false)
        writeToField(result)
        report(result)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (editing) return
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (editing) return
        deleting = count < before
        caretAfterEdit = start + count
        listener?.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(edit: Editable?) {
        if (editing || edit == null) return
        val text = edit.toString()
        val caret = caretAfterEdit.coerceIn(0, text.length)
        val result = mask.apply(text, caret, autocomplete && !deleting && caret == text.length, deleting)
        editing = true
        try {
            if (result.formatted != text) edit.replace(0, edit.length, result.formatted)
            field.setSelection(result.caret.coerceIn(0, field.length()))
        } finally {
            editing = false
        }
        report(result)
        listener?.afterTextChanged(edit)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val text = field.text?.toString() ?: ""
        val result = mask.apply(text, text.length, autocomplete && hasFocus, deleting = false)
        if (hasFocus && result.formatted != text) writeToField(result)
        report(result)
    }

    private fun writeToField(result: Mask.Result) {
        editing = true
        try {
            field.setText(result.formatted)
            field.setSelection(result.caret.coerceIn(0, field.length()))
        } finally {
            editing = false
        }
    }

    private fun report(result: Mask.Result) {
        valueListener?.onTextChanged(result.complete, result.extracted, result.formatted)
    }
}

/** A parsed mask format; [apply] lays input text onto it. */
private class Mask(format: String) {

    class Token(val char: Char, val isSlot: Boolean, val optional: Boolean) {
        fun accepts(c: Char): Boolean = when (char) {
            '0', '9' -> c.isDigit()
            'A', 'a' -> c.isLetter()
            else -> c.isLetterOrDigit()
        }
    }

    class Result(val formatted: String, val extracted: String, val complete: Boolean, val caret: Int)

    private val tokens: List<Token> = parse(format)

    private fun parse(format: String): List<Token> {
        val result = ArrayList<Token>()
        var inSlots = false
        for (c in format) {
            when {
                !inSlots && c == '[' -> inSlots = true
                inSlots && c == ']' -> inSlots = false
                inSlots && c in "09Aa_-" -> result.add(Token(c, isSlot = true, optional = c == '9' || c == 'a' || c == '-'))
                else -> result.add(Token(c, isSlot = false, optional = false))
            }
        }
        return result
    }

    /**
     * Formats [text]; [caret] is the caret position in [text], and the result's caret is the
     * matching position in the formatted text. With [autocomplete], literals after the last input
     * character are appended up to the next slot. When [deleting], a caret that sat just after
     * an inserted literal stays before it.
     */
    fun apply(text: String, caret: Int, autocomplete: Boolean, deleting: Boolean): Result {
        val out = StringBuilder()
        val extracted = StringBuilder()
        var i = 0
        var caretOut = 0
        var t = 0
        while (t < tokens.size) {
            val token = tokens[t]
            if (!token.isSlot) {
                if (i < text.length) {
                    val consumed = text[i] == token.char
                    if (consumed) i++
                    out.append(token.char)
                    if (if (consumed) i <= caret else i < caret || (i == caret && !deleting)) caretOut = out.length
                } else if (autocomplete) {
                    out.append(token.char)
                    if (i <= caret) caretOut = out.length
                } else {
                    break
                }
                t++
            } else {
                while (i < text.length && !token.accepts(text[i])) {
                    i++
                    if (i <= caret) caretOut = out.length
                }
                if (i >= text.length) break
                out.append(text[i])
                extracted.append(text[i])
                i++
                if (i <= caret) caretOut = out.length
                t++
            }
        }
        val complete = (t until tokens.size).none { tokens[it].isSlot && !tokens[it].optional }
        return Result(out.toString(), extracted.toString(), complete, caretOut)
    }
}
