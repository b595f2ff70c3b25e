// Stand-in for the AdColony SDK's module message (sender module id, parameters, type): not served here.
package ads.view;

public class AdMessage {
    public final int sender;
    public final AdParams params;
    public final String type;

    public AdMessage(int sender, AdParams params, String type) {
        this.sender = sender;
        this.params = params;
        this.type = type;
    }

    /** Hands the message to the services' listeners. */
    public void send() {
        AdServices.instance.deliver(this);
    }
}
