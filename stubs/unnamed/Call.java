// Part of the small HTTP replacement (see Retrofit): one request, run once.
package unnamed;

import java.io.IOException;

public interface Call<T> {
    ResponseWrapper<T> execute() throws IOException;

    void enqueue(Callback<T> callback);
}
