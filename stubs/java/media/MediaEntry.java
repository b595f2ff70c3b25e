// Stand-in for the SDK's media entry type that androidx.activity.s_2 casts to: not served here.
package media;

public class MediaEntry {
}
