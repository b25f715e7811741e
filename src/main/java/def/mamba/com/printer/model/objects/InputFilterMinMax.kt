package def.mamba.com.printer.model.objects

import android.text.InputFilter
import android.text.Spanned

// Accepts an edit only when the resulting text is a number within min..max
class InputFilterMinMax(min: String, max: String) : InputFilter {
    private val range = min.toInt()..max.toInt()

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        return if (result.toIntOrNull() in range) null else ""
    }
}
