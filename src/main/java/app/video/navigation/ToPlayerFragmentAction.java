/*
 * Navigation directions from the video screen to the player, carrying the stream path, a display
 * name and a start time. The constructor fills the arguments map. getArguments copies that map
 * into the Bundle the navigation library hands to the destination. The getters, equals, hashCode
 * and toString all read back from the same map.
 */
package app.video.navigation;

import android.os.Bundle;

import com.quatetia.nakamanime2.R;

import java.util.HashMap;

public final class ToPlayerFragmentAction implements androidx.navigation.NavDirections {
    /**
     * A raw map, so values are held as boxed objects and the getters cast them back; timeToBeSet
     * is stored as a Long.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Only name is checked: path may be null and is stored as given.
     */
    public ToPlayerFragmentAction(String path, String name, long timeToBeSet) {
        arguments.put("path", path);
        if (name == null) {
            throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
        }
        arguments.put("name", name);
        arguments.put("timeToBeSet", timeToBeSet);
    }

    @Override
    public int getActionId() {
        return R.id.action_videoFragment_to_playerFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Each key is copied only if present, and the constructor puts all three, so a freshly
        // built action yields a Bundle with three entries.
        if (arguments.containsKey("path")) {
            __result.putString("path", (String) arguments.get("path"));
        }
        if (arguments.containsKey("name")) {
            __result.putString("name", (String) arguments.get("name"));
        }
        if (arguments.containsKey("timeToBeSet")) {
            // The cast unboxes the Long and would throw NullPointerException if that entry were
            // null.
            __result.putLong("timeToBeSet", (long) arguments.get("timeToBeSet"));
        }
        return __result;
    }

    public String getName() {
        return (String) arguments.get("name");
    }

    public String getPath() {
        return (String) arguments.get("path");
    }

    public long getTimeToBeSet() {
        return (long) arguments.get("timeToBeSet");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToPlayerFragmentAction that = (ToPlayerFragmentAction) object;
        // Two actions match only if each key is present in both or in neither and the values
        // agree, with two nulls counting as equal.
        if (arguments.containsKey("path") != that.arguments.containsKey("path")) {
            return false;
        }
        if (getPath() != null ? !getPath().equals(that.getPath()) : that.getPath() != null) {
            return false;
        }
        if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
            return false;
        }
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
            return false;
        }
        if (arguments.containsKey("timeToBeSet") != that.arguments.containsKey("timeToBeSet")) {
            return false;
        }
        if (getTimeToBeSet() != that.getTimeToBeSet()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getPath() != null ? getPath().hashCode() : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        // Folds the 64-bit time into 32 bits by XOR of its halves; for 5000 the high half is 0, so
        // 5000 is added unchanged.
        result = 31 * result + (int) (getTimeToBeSet() ^ (getTimeToBeSet() >>> 32));
        // The action id is mixed in as well, though it is the same for every instance of this
        // class.
        result = 31 * result + R.id.action_videoFragment_to_playerFragment;
        return result;
    }

    @Override
    public String toString() {
        return "ActionVideoFragmentToPlayerFragment(actionId=" + R.id.action_videoFragment_to_playerFragment + "){" +
                "path=" + getPath() +
                ", name=" + getName() +
                ", timeToBeSet=" + getTimeToBeSet() +
                "}";
    }
}
