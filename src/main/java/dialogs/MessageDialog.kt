/*
 * Every setter writes straight into a public binding, so callers can also reach layout fields
 * directly.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.binding.DialogMessageBinding
import com.quatetia.nakamanime2.R

/** A message (title, text, picture) with one button, on dialog_message. */
class MessageDialog(context: Context) : Dialog(context) {

    interface ClickListener {
        fun onClick(dialog: MessageDialog)
    }

    val binding: DialogMessageBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_message, null, false)

    /**
     * An Activity context becomes the owner activity; any other context leaves the dialog without
     * one.
     */
    init {
        setContentView(binding.root)
        (context as? Activity)?.let { setOwnerActivity(it) }
    }

    fun title(text: String) = binding.setTitle(text)

    fun message(text: String) = binding.setSubtitle(text)

    fun button(text: String, listener: ClickListener) {
        binding.setPrimaryText(text)
        // The button does not dismiss the dialog; the listener receives it and decides whether to
        // close it.
        binding.primaryButton.setOnClickListener { listener.onClick(this) }
    }

    /**
     * Replaces any earlier dismiss listener, since a Dialog keeps only one.
     */
    fun onDismiss(block: (MessageDialog) -> Unit) = setOnDismissListener { block(this) }
}
