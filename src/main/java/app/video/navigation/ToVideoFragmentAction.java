/*
 * Navigation directions from the video screen to a video screen, carrying the episode's Urls and a
 * name. Arguments live in a map filled by the constructor. getArguments turns them into a Bundle
 * and chooses Parcelable or Serializable storage for the Urls value. Equality, hashing and the
 * text form all read the same map.
 */
package app.video.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.quatetia.nakamanime2.R;
import com.quatetia.nakamanime2.models.episode.Urls;

import java.io.Serializable;
import java.util.HashMap;

public final class ToVideoFragmentAction implements androidx.navigation.NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * urlData must be non-null, while name may be null and is stored as given.
     */
    public ToVideoFragmentAction(Urls urlData, String name) {
        if (urlData == null) {
            throw new IllegalArgumentException("Argument \"urlData\" is marked as non-null but was passed a null value.");
        }
        arguments.put("urlData", urlData);
        arguments.put("name", name);
    }

    @Override
    public int getActionId() {
        return R.id.action_videoFragment_to_videoFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("urlData")) {
            Urls urlData = (Urls) arguments.get("urlData");
            // The checks test the Urls class, not the value, so every call takes the same branch;
            // a null value goes through putParcelable, which stores a null entry.
            if (Parcelable.class.isAssignableFrom(Urls.class) || urlData == null) {
                __result.putParcelable("urlData", (Parcelable) Parcelable.class.cast(urlData));
            } else if (Serializable.class.isAssignableFrom(Urls.class)) {
                __result.putSerializable("urlData", (Serializable) Serializable.class.cast(urlData));
            } else {
                // Reached only if Urls implements neither interface, and then on every call that
                // has urlData.
                throw new UnsupportedOperationException(Urls.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("name")) {
            __result.putString("name", (String) arguments.get("name"));
        }
        return __result;
    }

    public Urls getUrlData() {
        return (Urls) arguments.get("urlData");
    }

    public String getName() {
        return (String) arguments.get("name");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToVideoFragmentAction that = (ToVideoFragmentAction) object;
        if (arguments.containsKey("urlData") != that.arguments.containsKey("urlData")) {
            return false;
        }
        // Urls values are compared with their own equals, so whether two actions match depends on
        // how Urls defines it.
        if (getUrlData() != null ? !getUrlData().equals(that.getUrlData()) : that.getUrlData() != null) {
            return false;
        }
        if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
            return false;
        }
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null field adds 0, so a null name leaves that step at 31 times the previous result
        // before the action id is added.
        result = 31 * result + (getUrlData() != null ? getUrlData().hashCode() : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + R.id.action_videoFragment_to_videoFragment;
        return result;
    }

    @Override
    public String toString() {
        return "ActionVideoFragmentToVideoFragment(actionId=" + R.id.action_videoFragment_to_videoFragment + "){" +
                "urlData=" + getUrlData() +
                ", name=" + getName() +
                "}";
    }
}
