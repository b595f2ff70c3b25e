/*
 * Provides a DRM provider that never passes a failure on to its caller and a ListenerSet event
 * that reports a volume change. It also holds static helpers that map small integer codes to Java
 * system property keys, level indices or enum-style names, check an argument, and forward a report
 * through the ServiceLocator. acquireExoMediaDrm tries FrameworkMediaDrm first; if that fails, it
 * logs the error and returns a DummyExoMediaDrm. The constructors store nothing, so instances
 * carry no state.
 */
package androidx.activity;

import analytics.PlaybackListener;

import android.media.UnsupportedSchemeException;
import android.util.Log;

import checks.NullChecks;

import drm.DrmSetupException;

import java.util.UUID;

import com.google.android.exoplayer2.util.ListenerSet;

import services.ServiceLocator;

public final class t_2 implements ListenerSet.Event, com.google.android.exoplayer2.drm.ExoMediaDrm.Provider {
    /**
     * The event time and the float are ignored; nothing is stored.
     */
    public t_2(analytics.AnalyticsListener.EventTime eventTime, float f) {
    }

    public t_2() {
    }

    /**
     * Codes 1 through 28 map to standard system property keys; 0, negative values and values above
     * 28 throw a NullPointerException.
     */
    public static String getSystemPropertyName(int i) {
        switch (i) {
            case 1: return "java.version";
            case 2: return "java.vendor";
            case 3: return "java.vendor.url";
            case 4: return "java.home";
            case 5: return "java.vm.specification.version";
            case 6: return "java.vm.specification.vendor";
            case 7: return "java.vm.specification.name";
            case 8: return "java.vm.version";
            case 9: return "java.vm.vendor";
            case 10: return "java.vm.name";
            case 11: return "java.specification.version";
            case 12: return "java.specification.vendor";
            case 13: return "java.specification.name";
            case 14: return "java.class.version";
            case 15: return "java.class.path";
            case 16: return "java.library.path";
            case 17: return "java.io.tmpdir";
            case 18: return "java.compiler";
            case 19: return "java.ext.dirs";
            case 20: return "os.name";
            case 21: return "os.arch";
            case 22: return "os.version";
            case 23: return "file.separator";
            case 24: return "path.separator";
            case 25: return "line.separator";
            case 26: return "user.name";
            case 27: return "user.home";
            case 28: return "user.dir";
            default: throw null;
        }
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).onVolumeChanged();
    }

    /**
     * Codes 1 to 5 map to 0 to 4, one less than the input, and 6 maps to -1; other values throw.
     * For example, 3 passes the first two tests and sets level to 2.
     */
    public static int toLevelIndex(int i) {
        int level = 0;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i == 6) {
                                return -1;
                            }
                            throw null;
                        }
                        level = 4;
                    } else {
                        level = 3;
                    }
                } else {
                    level = 2;
                }
            } else {
                level = 1;
            }
        }
        return level;
    }

    public static String concatWithInt(String str, int i) {
        // A null str throws NullPointerException in the StringBuilder constructor.
        return new StringBuilder(str).append(i).toString();
    }

    public static void checkArgument(int i, String obj) {
        // Only zero fails, and any non-zero value, negatives included, passes. The exception
        // message comes from NullChecks.buildMessage(obj), and the exception goes through
        // NullChecks.sanitizeStackTrace before it is thrown.
        if (i == 0) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(NullChecks.buildMessage(obj));
            NullChecks.sanitizeStackTrace(NullChecks.class.getName(), illegalArgumentException);
            throw illegalArgumentException;
        }
    }

    public static void logWithParams(boolean z, String str, int i, int i2) {
        // All four arguments are passed unchanged to the reporter held by the ServiceLocator
        // singleton.
        ServiceLocator.getInstance().getReporter().report(z, str, i, i2);
    }

    public static String workRequestActionName(int i) {
        // Codes other than 1 and 2 yield the text "null".
        return i == 1 ? "RUN_AS_NON_EXPEDITED_WORK_REQUEST" : i == 2 ? "DROP_WORK_REQUEST" : "null";
    }

    public static String orderName(int i) {
        // Codes other than 1 to 3 yield the text "null".
        return i == 1 ? "ASCENDING" : i == 2 ? "DESCENDING" : i == 3 ? "CONTAINS" : "null";
    }

    @Override
    public com.google.android.exoplayer2.drm.ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        DrmSetupException failure;
        // Both failure kinds are handled the same way: log the error, then return a DummyExoMediaDrm. Callers
        // always get a non-null result and never see the exception.
        try {
            return com.google.android.exoplayer2.drm.FrameworkMediaDrm.newInstance(uuid);
        } catch (com.google.android.exoplayer2.drm.UnsupportedDrmException e) {
            failure = new DrmSetupException(e);
        } catch (Exception e) {
            // Any other Exception is wrapped the same way; only Errors escape this method.
            failure = new DrmSetupException(e);
        }
        // String.valueOf prints a null uuid as "null" instead of throwing. The 53 extra capacity
        // is exactly the 52-character prefix plus the trailing period.
        String valueOf = String.valueOf(uuid);
        StringBuilder sb = new StringBuilder(valueOf.length() + 53);
        sb.append("Failed to instantiate a FrameworkMediaDrm for uuid: ");
        sb.append(valueOf);
        sb.append(".");
        Log.e("FrameworkMediaDrm", sb.toString());
        return new com.google.android.exoplayer2.drm.DummyExoMediaDrm();
    }
}
