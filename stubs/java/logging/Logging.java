// Stand-in for data-transport's Logging.getTag (prefixes the SDK's log tag): not served here.
package logging;

public final class Logging {
    public static String getTag(String tag) {
        String full = "TRuntime." + tag;
        // Always cuts the tag to 23 characters, unlike data-transport, which cuts it only below
        // API 26.
        return full.length() > 23 ? full.substring(0, 23) : full;
    }
}
