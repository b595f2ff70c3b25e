/*
 * Each click builds a fresh ConfirmDialogBuilder, records it as the fragment's loadingDialog and
 * shows it, so the fragment only ever holds the latest dialog.
 */
package config

import android.view.LayoutInflater
import android.view.View
import com.quatetia.nakamanime2.ui.config.ConfigFragment
import dialogs.ConfirmDialogBuilder

/**
 * Save: a confirmation in the fragment's loadingDialog (onDestroy dismisses it); one still showing is closed first.
 * The code names nothing to store, so either button only closes the dialog.
 */
class SaveClickListener(private val fragment: ConfigFragment, private val inflater: LayoutInflater) : View.OnClickListener {
    override fun onClick(view: View) {
        // A previous dialog that is still showing is dismissed before its reference is
        // overwritten, so confirmations do not stack.
        fragment.loadingDialog?.takeIf { it.isShowing }?.dismiss()
        val builder = ConfirmDialogBuilder(inflater.context)
        builder.setTitle("Guardar")
        builder.setMessage("¿Deseas guardar los cambios?")
        builder.setNegativeButton("Cancelar") { _, _ -> }
        builder.setPositiveButton("Aceptar") { }
        fragment.loadingDialog = builder
        builder.show()
    }
}
