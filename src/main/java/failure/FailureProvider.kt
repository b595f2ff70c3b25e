/*
 * fail returns Nothing, so every implementation must throw.
 */
package failure

/** Something that can give up with an exception carrying what it was working on. */
interface FailureProvider {
    fun fail(): Nothing
}
