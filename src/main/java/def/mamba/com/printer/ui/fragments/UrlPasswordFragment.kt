/*
 * A bottom sheet that guards the URL edit route. A password equal to the url_password string
 * resource opens EditFragment with fromURL set. The support button opens CallSupportFragment
 * instead. Either way this sheet dismisses itself after showing the next dialog, and the next
 * dialog gets this sheet's arguments.
 */
package def.mamba.com.printer.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import def.mamba.com.printer.R

import kotlinx.android.synthetic.main.fra_url_password.view.*

class UrlPasswordFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fra_url_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The next dialogs are shown on the activity's fragment manager rather than this sheet's
        // own, so they stay up after this sheet is dismissed.
        val fm = requireActivity().supportFragmentManager
        // Missing arguments become an empty Bundle, so both next dialogs still receive one.
        val args = arguments ?: Bundle()
        view.btnUrlPasswordConfirm.setOnClickListener {
            if (view.edtUrlPassword.text.toString() == getString(R.string.url_password)) {
                EditFragment().apply {
                    fromURL = true
                    // EditFragment gets the same Bundle object that this sheet holds, not a copy.
                    arguments = args
                    show(fm, "URL")
                }
                dismiss()
            } else {
                Toast.makeText(activity, R.string.url_password_wrong, Toast.LENGTH_SHORT).show()
            }
        }
        view.btnUrlCallSupport.setOnClickListener {
            // CallSupportFragment brings this sheet back when it closes
            CallSupportFragment().apply {
                // A copy is made here, so the flag does not land in this sheet's own arguments
                // Bundle.
                arguments = Bundle(args).apply { putBoolean("isFromURLFragment", true) }
                show(fm, "Contact Support")
            }
            dismiss()
        }
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme
}
