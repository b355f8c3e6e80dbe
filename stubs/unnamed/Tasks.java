// Stand-in for the VPN SDK's task: runs the submitted work on an executor, then any continuation.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;

public class Tasks {
    public final CompletableFuture<Object> future;

    public Tasks(CompletableFuture<Object> future) {
        this.future = future;
    }

    public static Tasks submit(Callable<?> work, Executor executor) {
        return new Tasks(CompletableFuture.supplyAsync(() -> {
            try {
                return work.call();
            } catch (Exception e) {
                throw new CompletionException(e);
            }
        }, executor));
    }

    public Tasks continueWith(TaskContinuation continuation, Executor executor, Object cancellationToken) {
        return new Tasks(future.handleAsync(continuation::then, executor));
    }
}
