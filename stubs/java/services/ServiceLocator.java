// Stand-in for the SDK's service locator and its diagnostics reporter (androidx.activity.t_2.logWithParams):
// not served here. The reporter writes each report to the log.
package services;

import android.util.Log;

public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    private final Reporter reporter = new Reporter();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public static final class Reporter {
        public void report(boolean error, String message, int code, int detail) {
            Log.println(error ? Log.ERROR : Log.INFO, "ServiceLocator", message + " (" + code + ", " + detail + ")");
        }
    }
}
