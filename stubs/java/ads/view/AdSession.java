// Stand-in for the AdColony SDK's current session: not served here.
package ads.view;

public class AdSession {
    private final AdSessionStore store = new AdSessionStore();
    public AdContainerInfo container;

    public AdSessionStore getStore() {
        return store;
    }
}
