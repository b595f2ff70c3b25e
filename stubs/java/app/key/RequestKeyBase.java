// Stand-in for the image library's base class of request keys (app.key.RequestKey): not served here.
package app.key;

public abstract class RequestKeyBase {
}
