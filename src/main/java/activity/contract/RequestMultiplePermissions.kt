/*
 * Requests runtime permissions through the permission-request intent action and turns the reply
 * into a map from permission name to granted flag. createIntent packs the names into an extra, and
 * parseResult reads the names and grant codes back from the returned intent. getSynchronousResult
 * checks each permission first, so the launch can be skipped when nothing needs asking.
 */
package activity.contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity

/**
 * An [ActivityResultContract] to request permissions.
 *
 * The result of the request is returned as a Map&lt;String, Boolean&gt; from permissions to
 * whether or not they were granted.
 */
public class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Map<String, Boolean> {
        // A non-OK result code or a missing reply intent yields an empty map rather than marking
        // every permission denied.
        if (resultCode != Activity.RESULT_OK || intent == null) return emptyMap()

        val permissions = intent.getStringArrayExtra(
            "androidx.activity.result.contract.extra.PERMISSIONS"
        )

        val grantResults = intent.getIntArrayExtra(
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
        )

        if (grantResults == null || permissions == null) return emptyMap()

        val granted = List(grantResults.size) { grantResults[it] == PackageManager.PERMISSION_GRANTED }
        // zip stops at the shorter list, so unmatched entries are dropped; names [A, B] with codes
        // [0] give {A=true}, since PERMISSION_GRANTED is 0.
        return permissions.toList().zip(granted).toMap()
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        if (input.isEmpty()) return SynchronousResult(emptyMap())
        val allGranted = input.all {
            androidx.core.content.ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        // Null when any permission is missing, so the whole set goes through the request,
        // including ones already granted.
        return if (allGranted) {
            SynchronousResult(input.associateWith { true })
        } else null
    }
}
