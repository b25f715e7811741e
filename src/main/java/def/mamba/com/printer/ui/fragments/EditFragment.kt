/*
 * Shows a non-cancelable bottom sheet in which the user edits one text setting, stored under the
 * key held in sSetting. Arguments read in onCreate choose between the base-URL and virtual-URL
 * prompts. onViewCreated then fills the field from preferences.rS(sSetting) and wires the focus,
 * keyboard, paste and button listeners. Confirm passes the field text to preferences.sS under the
 * same key, and in URL mode also hands the stored value to repo.checkWaitTimes, before dismissing.
 * When fromURL and isFromOnBoarding are both true, destroying the sheet finishes the host activity
 * and starts OnBoardingActivity again.
 */
package def.mamba.com.printer.ui.fragments

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

import dagger.android.support.AndroidSupportInjection

import def.mamba.com.printer.R
import def.mamba.com.printer.model.objects.SettingsConstants
import def.mamba.com.printer.model.repositories.OrderRepository
import def.mamba.com.printer.ui.activities.OnBoardingActivity
import def.mamba.com.printer.utils.AppPreferences
import def.mamba.com.printer.utils.extensions.gone
import def.mamba.com.printer.utils.extensions.visible

import javax.inject.Inject

class EditFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var preferences: AppPreferences
    @Inject
    lateinit var repo: OrderRepository

    var isBaseURL = false
    var isFromOnBoarding = false
    /**
     * Selects URL mode. The caller must set it before the view is created, because init() reads it
     * in onViewCreated and only then fills in the URL prompts and key.
     */
    var fromURL = false
    /**
     * Outside URL mode init() never assigns these prompts or sSetting, so the caller must set them
     * before onViewCreated.
     */
    var promptTitle = ""
    var promptSubtitle = ""
    var promptDesc = ""
    var sSetting = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getBoolean returns false for a missing key, so absent arguments leave both flags false.
        // With fromURL set, that falls back to the virtual-URL prompt.
        if (arguments != null) {
            isBaseURL = arguments!!.getBoolean("isBaseURL")
            isFromOnBoarding= arguments!!.getBoolean("isFromOnBoarding")
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that preferences and repo are already set when
        // onViewCreated and the click handlers use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With cancel turned off, back presses and outside taps don't close the sheet. Only
        // btnClose, btnCancel and btnConfirm dismiss it.
        isCancelable = false
        return inflater.inflate(R.layout.fra_edit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()

        requireView().findViewById<EditText>(R.id.edtText).setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                // The subtitle label shows only while the field has focus, and the background
                // swaps between the selected and unselected drawables to match.
                if (hasFocus) {
                    requireView().findViewById<TextView>(R.id.txtViewTitle).visible()
                    requireView().findViewById<LinearLayout>(R.id.viewText).background = context?.getDrawable(R.drawable.selected_edit_bg)
                } else {
                    requireView().findViewById<TextView>(R.id.txtViewTitle).gone()
                    requireView().findViewById<LinearLayout>(R.id.viewText).background = context?.getDrawable(R.drawable.unselected_edit_bg)
                }
            }
        })

        requireView().findViewById<EditText>(R.id.edtText).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    requireView().findViewById<EditText>(R.id.edtText).clearFocus()
                    hideKeyboard()
                }
                // Returning false lets the default Done handling run as well, after focus is
                // cleared and the keyboard is hidden.
                return false
            }
        })

        requireView().findViewById<TextView>(R.id.btnPaste).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                pasteText()
            }
        })

        requireView().findViewById<TextView>(R.id.btnClose).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dismiss()
            }
        })

        requireView().findViewById<MaterialButton>(R.id.btnCancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dismiss()
            }
        })

        requireView().findViewById<Button>(R.id.btnConfirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                saveSetting()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any dismissal triggers this relaunch, including Cancel or Close, not only a confirmed
        // save.
        if(fromURL && isFromOnBoarding) {
            activity?.finish()
            startActivity(Intent(activity, OnBoardingActivity::class.java))
        }
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    private fun init() {
        if (fromURL) {
            if(isBaseURL) {
                // Title and subtitle take the same string resource, while the hint is fixed
                // English text.
                promptTitle = context?.getString(R.string.setting_base_url_item).toString()
                promptSubtitle = context?.getString(R.string.setting_base_url_item).toString()
                promptDesc = "Enter the store's base URL"
                sSetting = SettingsConstants.APP_BASE_URL
            } else {
                promptTitle = context?.getString(R.string.setting_virtual_url_item).toString()
                promptSubtitle = context?.getString(R.string.setting_virtual_url_item).toString()
                promptDesc = "Enter the store's virtual store URL"
                sSetting = SettingsConstants.APP_VIRTUAL_URL
            }
        } else {
            // Only outside URL mode is the confirm button relabelled with the common save string.
            requireView().findViewById<Button>(R.id.btnConfirm).text = context?.getString(R.string.app_common_save)
        }
        requireView().findViewById<TextView>(R.id.txtTitle).text = promptTitle
        requireView().findViewById<TextView>(R.id.txtViewTitle).text = promptSubtitle
        requireView().findViewById<LinearLayout>(R.id.viewText).background = context?.getDrawable(R.drawable.unselected_edit_bg)
        requireView().findViewById<EditText>(R.id.edtText).hint = promptDesc
        // The field starts with whatever preferences.rS returns for sSetting. Select-all-on-focus
        // lets the user type over that value at once.
        requireView().findViewById<EditText>(R.id.edtText).setText(preferences.rS(sSetting))
        requireView().findViewById<EditText>(R.id.edtText).imeOptions = EditorInfo.IME_ACTION_DONE
        requireView().findViewById<EditText>(R.id.edtText).setRawInputType(InputType.TYPE_CLASS_TEXT)
        requireView().findViewById<EditText>(R.id.edtText).setSelectAllOnFocus(true)
    }

    private fun pasteText() {
        try {
            // A null activity makes the cast throw, and an empty clipboard fails the !! check.
            // Both are caught and their message is shown as a toast instead of pasted text.
            val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val item = clipboard.primaryClip!!.getItemAt(0)
            requireView().findViewById<EditText>(R.id.edtText).setText(item.text.toString())
            Toast.makeText(activity, "Pasted $promptTitle from Clipboard.", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(activity, e.message.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    private fun hideKeyboard() {
        val inputMethodManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden using the window token of the fragment's root view.
        inputMethodManager.hideSoftInputFromWindow(view!!.windowToken, 0)
    }

    private fun saveSetting() {
        if (fromURL) {
            preferences.sS(sSetting, requireView().findViewById<EditText>(R.id.edtText).text.toString())
            // The value passed to checkWaitTimes is read back through preferences.rS rather than
            // taken from the field, and it is passed along with isBaseURL.
            repo.checkWaitTimes(preferences.rS(sSetting), isBaseURL)
            Toast.makeText(activity, "$promptTitle has been changed.", Toast.LENGTH_SHORT).show()
        } else {
            preferences.sS(sSetting, requireView().findViewById<EditText>(R.id.edtText).text.toString())
            Toast.makeText(activity, "$promptTitle has been saved.", Toast.LENGTH_SHORT).show()
        }
        // Both branches end here. In onboarding URL mode this dismissal leads to onDestroy
        // relaunching OnBoardingActivity.
        dismiss()
    }
}
