// Stand-in for the AdColony SDK's module message (sender module id, parameters, type): not served here.
package ads.view;

public class AdMessage {
    public final AdParams params;

    public AdMessage(int sender, AdParams params, String type) {
        this.params = params;
    }

    /** Hands the message to the services' listeners. */
    public void send() {
        AdServices.instance.deliver(this);
    }
}
