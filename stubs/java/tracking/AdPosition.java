// Stand-in for the IAB Open Measurement SDK's Position enum (media ad positions): not served here.
package tracking;

public enum AdPosition {
    PREROLL, MIDROLL, POSTROLL, STANDALONE
}
