// Stand-in for Firestore's document overlay cache of one user: not served here.
package local;

import java.util.HashMap;
import java.util.Map;

import auth.User;

public class OverlayCache {
    public final User user;
    public final Map<Object, Object> overlays = new HashMap<>();

    public OverlayCache(User user) {
        this.user = user;
    }
}
