// Stand-in for the AdColony SDK's service singleton (current session, parameter writes, message delivery):
// not served here.
package ads.view;

import java.util.ArrayList;
import java.util.List;

public class AdServices {
    public static final AdServices instance = new AdServices();
    private final AdSession session = new AdSession();
    public final List<TypefaceListener> listeners = new ArrayList<>();

    public AdSession getCurrentSession() {
        return session;
    }

    public void putInt(int value, AdParams params, String key) {
        params.values.put(key, value);
    }

    public void putString(AdParams params, String key, String value) {
        params.values.put(key, value);
    }

    void deliver(AdMessage message) {
        for (TypefaceListener listener : new ArrayList<>(listeners)) listener.applyFontFamily(message);
    }
}
