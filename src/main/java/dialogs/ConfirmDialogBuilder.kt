/*
 * Builds its own data-bound layout in the constructor and routes the title, message and button
 * texts into binding variables. Each button setter replaces its view's click listener, so only the
 * last listener set is kept.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.ConfirmDialogBinding
import com.quatetia.nakamanime2.R

/**
 * A yes/no dialog on dialog_confirm: title, message and two buttons. Either button closes the
 * dialog and then runs its listener.
 */
class ConfirmDialogBuilder(context: Context) : Dialog(context) {

    private val binding: ConfirmDialogBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_confirm, null, false)

    init {
        setContentView(binding.root)
    }

    override fun setTitle(title: CharSequence?) {
        // Overrides Dialog.setTitle so the text lands in the layout, not the window title; a null
        // title stays null.
        binding.setTitle(title?.toString())
    }

    fun setMessage(message: String) {
        binding.setMessage(message)
    }

    fun setNegativeButton(text: String, listener: DialogInterface.OnClickListener) {
        binding.setNegativeText(text)
        binding.negativeButton.setOnClickListener {
            // dismiss runs before the listener, so anything the listener opens appears after this
            // dialog has closed.
            dismiss()
            listener.onClick(this, DialogInterface.BUTTON_NEGATIVE)
        }
    }

    fun setPositiveButton(text: String, listener: View.OnClickListener) {
        binding.setPositiveText(text)
        binding.positiveButton.setOnClickListener {
            dismiss()
            listener.onClick(it)
        }
    }
}
