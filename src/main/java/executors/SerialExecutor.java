package executors;

import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Executor;

/** Runs its tasks one at a time, in order, on the delegate. */
public final class SerialExecutor implements Executor {
    private final Executor sequential;

    public SerialExecutor(Executor delegate) {
        sequential = MoreExecutors.newSequentialExecutor(delegate);
    }

    @Override
    public void execute(Runnable task) {
        sequential.execute(task);
    }
}
