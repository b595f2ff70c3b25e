/*
 * Static helpers that turn small integer codes into names or flags and build strings, plus an
 * instance that serves three interfaces. As a ComponentFactory it delegates to TransportRegistrar,
 * as a Transformer it casts its input to MediaEntry, and as a ListenerSet event it fires three
 * decoder callbacks on a PlaybackListener. Neither constructor stores anything, so every instance
 * behaves the same.
 */
package androidx.activity;

import analytics.PlaybackListener;

import com.google.firebase.datatransport.TransportRegistrar;

import components.ComponentContainer;
import components.ComponentFactory;

import enums.EnumOrdinals;

import transport.Transformer;

import java.util.HashMap;

import com.google.android.exoplayer2.util.ListenerSet;

import media.MediaEntry;

public final class s_2 implements ListenerSet.Event, ComponentFactory, Transformer {
    /**
     * All four arguments are ignored, so this builds the same stateless object as the no-argument
     * constructor.
     */
    public s_2(analytics.AnalyticsListener.EventTime eventTime, String s1, long l, long l1) {
    }

    public s_2() {
    }

    @Override
    public Object create(ComponentContainer container) {
        return TransportRegistrar.a(container);
    }

    @Override
    public Object apply(Object obj) {
        // This is only a cast: an input that is not a MediaEntry throws ClassCastException, while
        // null passes through unchanged.
        return (MediaEntry) obj;
    }

    public static int[] intValues() {
        return EnumOrdinals.values(8);
    }

    public static String backoffPolicyName(int i) {
        // Codes 1 and 2 map to names; any other value returns the text "null", not a null
        // reference.
        return i == 1 ? "EXPONENTIAL" : i == 2 ? "LINEAR" : "null";
    }

    public static String operatorName(int i) {
        if (i == 1) {
            return "and";
        }
        if (i == 2) {
            return "or";
        }
        // Any value other than 1 or 2 throws a NullPointerException.
        throw null;
    }

    public static String directionName(int i) {
        return i == 1 ? "INBOUND" : i == 2 ? "OUTBOUND" : "null";
    }

    @Override
    public void invoke(Object obj) {
        // Each listener receives the three calls in this fixed order: video decoder initialised,
        // decoder initialised, then decoder ready.
        PlaybackListener listener = (PlaybackListener) obj;
        listener.onVideoDecoderInitialized();
        listener.onDecoderInitialized();
        listener.onDecoderReady();
    }

    public static void fail(Object obj) {
        throw null;
    }

    /**
     * Only 3 and 4 give true, 1 and 2 give false, and any other value throws; for example, 2 skips
     * the inner branch and returns the initial false.
     */
    public static boolean isFlagSet(int i) {
        if (i != 1) {
            boolean set = false;
            if (i != 2) {
                if (i == 3 || i == 4) {
                    set = true;
                } else {
                    throw null;
                }
            }
            return set;
        }
        return false;
    }

    /**
     * Codes 2 and 4 give true, 1 and 3 give false, and others throw; for example, 4 passes the i
     * != 2 test, is not 3, and keeps the initial true.
     */
    public static boolean isEnabledFlag(int i) {
        if (i != 1) {
            boolean enabled = true;
            if (i != 2) {
                if (i == 3) {
                    enabled = false;
                } else if (i != 4) {
                    throw null;
                }
            }
            return enabled;
        }
        return false;
    }

    public static final boolean isSpecialState(int i) {
        return i == 6 || i == 4;
    }

    public static String friendlyReasonName(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        return "unspecified";
                    }
                    throw null;
                }
                return "onePixel";
            }
            return "definedByJavascript";
        }
        return "beginToRender";
    }

    public static String buildKey(int i, String str, int i2) {
        // i only sets the initial buffer capacity and is not part of the text: buildKey(16, "k",
        // 3) returns "k3", and a negative i throws NegativeArraySizeException.
        return new StringBuilder(i).append(str).append(i2).toString();
    }

    public static String concatWithLong(String str, long j) {
        return new StringBuilder(str).append(j).toString();
    }

    public static String appendWithChar(StringBuilder sb, String str, char ch) {
        // This appends to the caller's builder and returns its whole contents, not just the two
        // parts added here.
        sb.append(str);
        sb.append(ch);
        return sb.toString();
    }

    public static StringBuilder concatFive(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    public static HashMap singletonMap(String str, String str2) {
        HashMap hashMap = new HashMap();
        // The result is a mutable HashMap holding one entry.
        hashMap.put(str, str2);
        return hashMap;
    }
}
