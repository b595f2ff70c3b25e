// Stand-in for Firestore's document overlay cache of one user: not served here.
package local;

import java.util.HashMap;
import java.util.Map;

public class OverlayCache {
    public final Map<Object, Object> overlays = new HashMap<>();
}
