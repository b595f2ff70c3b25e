// Stand-in for a marker view of the SDK (remove = take it off its parent): not served here.
package markers;

import android.view.View;
import android.view.ViewGroup;

public class Marker {
    public final View view;

    public Marker(View view) {
        this.view = view;
    }

    public void remove() {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
