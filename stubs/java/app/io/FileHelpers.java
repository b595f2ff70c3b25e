// Stand-in for the Kotlin stdlib's kotlin.io file-helper facade part that app.files.CacheFiles extends
// (a synthetic class, not reachable from source).
package app.io;

public class FileHelpers {
}
