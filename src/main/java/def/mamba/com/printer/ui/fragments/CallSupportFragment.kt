/*
 * Shows a bottom sheet whose button opens the phone dialer on a fixed support number. When the
 * sheet was opened from the URL password screen, closing it reopens that screen with the same
 * flags, unless fromSettings is set or the state is being saved.
 */
package def.mamba.com.printer.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

import def.mamba.com.printer.R

class CallSupportFragment : BottomSheetDialogFragment() {

    /**
     * These flags come from the arguments and are handed back to UrlPasswordFragment when the
     * sheet is destroyed; fromSettings is not read from arguments and can only be set on the
     * instance.
     */
    var isBaseURL            = false
    var isFromOnBoarding     = false
    var isFromURLFragment    = false
    var fromSettings         = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key reads as false.
        arguments?.let {
            isBaseURL         = it.getBoolean("isBaseURL")
            isFromOnBoarding  = it.getBoolean("isFromOnBoarding")
            isFromURLFragment = it.getBoolean("isFromURLFragment")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.frag_call_support, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialButton>(R.id.btnCallSupport).setOnClickListener {
            callStore()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if(isFromURLFragment && !fromSettings && !isStateSaved) { // saved state brings this sheet back itself
            val fragment = UrlPasswordFragment()
            val bundle = Bundle()
            bundle.putBoolean("isBaseURL", isBaseURL)
            bundle.putBoolean("isFromOnBoarding", isFromOnBoarding)
            activity?.supportFragmentManager?.let { fragment.show(it, "URL Password") }
            fragment.arguments = bundle
        }
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    private fun callStore() {
        try {
            // ACTION_DIAL only fills in the number; the user still places the call, so no call
            // permission is needed.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:0355501234")
            startActivity(intent)
        } catch (e: Exception) {
            // If no app can handle the intent, the exception message is shown in braces.
            Toast.makeText(activity, "{${e.message}}", Toast.LENGTH_SHORT).show()
        }
    }

}
