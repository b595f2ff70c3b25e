// Stand-in for the AdColony SDK's ad container: not served here.
package ads.view;

public class AdContainerInfo {
    public int containerId;
    public String adSessionId;
    public int sender;
    public boolean isFullscreen;

    public int getId() {
        return containerId;
    }
}
