// Stand-in for ProfileInstaller's inline executor (runs each task on the calling thread): not public there.
package profiles;

import java.util.concurrent.Executor;

public final class ProfileWriteExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
