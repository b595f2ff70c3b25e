/*
 * Holds ad settings in final fields: every instance is enabled and pre-roll, with skip options
 * taken from the constructor.
 */
package tracking;

public final class AdConfig {
    public final boolean skippable;
    public final Float skipOffset;
    public final boolean enabled;
    public final AdPosition position;
    public AdConfig(boolean skippable, Float skipOffset) {
        this.position = AdPosition.PREROLL;
        this.skippable = skippable;
        this.skipOffset = skipOffset;
        this.enabled = true;
    }
}
