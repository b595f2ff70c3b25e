// Stand-in for the image library's request source type that app.key.RequestKey holds: not served here.
package request;

public interface RequestSource {
}
