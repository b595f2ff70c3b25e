// Stand-in for the AdColony SDK's store of ad sessions by id: not served here.
package ads.view;

import java.util.HashMap;
import java.util.Map;

public class AdSessionStore {
    public final Map<String, AdContainerInfo> sessions = new HashMap<>();
}
