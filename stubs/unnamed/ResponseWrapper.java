// Part of the small HTTP replacement (see Retrofit): the status code and the converted body,
// which is null when the status is not 2xx.
package unnamed;

public class ResponseWrapper<T> {
    public final int code;
    public final T body;

    public ResponseWrapper(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
