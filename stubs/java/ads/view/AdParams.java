// Stand-in for the AdColony SDK's message parameters object: not served here.
package ads.view;

import java.util.HashMap;
import java.util.Map;

public class AdParams {
    final Map<String, Object> values = new HashMap<>();

    public int getInt(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? "" : value.toString();
    }
}
