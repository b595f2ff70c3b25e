// Stand-in for Lottie's LottieResult fields (value or exception) as the copied LottieTask reads them.
package lottie;

public final class TaskResult {
    public final Object value;
    public final Throwable exception;

    public TaskResult(Object value, Throwable exception) {
        this.value = value;
        this.exception = exception;
    }
}
