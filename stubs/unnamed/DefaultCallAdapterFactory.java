// Part of the small HTTP replacement (see Retrofit): CompletableFuture return types, completed
// with the body of a 2xx answer, or exceptionally.
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

public class DefaultCallAdapterFactory extends CallAdapter.Factory {
    public static final DefaultCallAdapterFactory INSTANCE = new DefaultCallAdapterFactory();

    @Override
    public CallAdapter<?> get(Type returnType, Retrofit retrofit) {
        if (getRawType(returnType) != CompletableFuture.class) {
            return null;
        }
        // A non-2xx answer fails with a plain IOException, and cancelling the future leaves the
        // request running; Retrofit uses HttpException and cancels the call.
        return (CallAdapter<Object>) call -> {
            CompletableFuture<Object> future = new CompletableFuture<>();
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> c, ResponseWrapper<Object> response) {
                    if (response.isSuccessful()) {
                        future.complete(response.body);
                    } else {
                        future.completeExceptionally(new IOException("HTTP " + response.code));
                    }
                }

                @Override
                public void onFailure(Call<Object> c, Throwable t) {
                    future.completeExceptionally(t);
                }
            });
            return future;
        };
    }
}
