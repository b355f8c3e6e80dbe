// Stand-in for the VPN SDK's continuation: reports a finished task to a SessionCallback.
package unnamed;

public class TaskContinuation {
    public final SessionCallback callback;
    public final int kind;

    public TaskContinuation(SessionCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    public Object then(Object result, Throwable error) {
        if (error != null) {
            callback.error(new VpnException(error.getCause() != null ? error.getCause() : error));
        } else {
            callback.complete();
        }
        return result;
    }
}
