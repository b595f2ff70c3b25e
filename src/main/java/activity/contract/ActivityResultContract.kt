/*
 * Defines a contract that builds an Intent from a typed input and parses the returned code and
 * Intent into a typed output, with an optional shortcut that answers without launching anything.
 */
package activity.contract

import android.content.Intent
import androidx.activity.ComponentActivity

public abstract class ActivityResultContract<I, O> {
    public abstract fun createIntent(
        context: ComponentActivity,
        input: I
    ): Intent

    public abstract fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): O

    public open fun getSynchronousResult(
        context: ComponentActivity,
        input: I
    ): SynchronousResult<O>? {
        // Null means no shortcut result exists, so the caller has to launch the intent.
        return null
    }


    public class SynchronousResult<T>(
        public val value: T
    )
}
