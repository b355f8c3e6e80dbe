// Stand-in for the VPN SDK's result callback: one answer, success or error, on the main thread.
package unnamed;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(VpnException e);
}
