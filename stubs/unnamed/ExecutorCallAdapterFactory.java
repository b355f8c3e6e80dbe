// Part of the small HTTP replacement (see Retrofit): Call return types, with the callbacks
// handed to the callback executor.
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public class ExecutorCallAdapterFactory extends CallAdapter.Factory {
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter<?> get(Type returnType, Retrofit retrofit) {
        // Only the raw type is checked, so a bare Call passes, unlike Retrofit, which rejects a
        // Call return type that is not parameterized.
        if (getRawType(returnType) != Call.class) {
            return null;
        }
        return (CallAdapter<Object>) call -> new Call<Object>() {
            @Override
            public ResponseWrapper<Object> execute() throws IOException {
                return call.execute();
            }

            @Override
            public void enqueue(Callback<Object> callback) {
                Call<Object> self = this;
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> c, ResponseWrapper<Object> response) {
                        callbackExecutor.execute(() -> callback.onResponse(self, response));
                    }

                    @Override
                    public void onFailure(Call<Object> c, Throwable t) {
                        callbackExecutor.execute(() -> callback.onFailure(self, t));
                    }
                });
            }
        };
    }
}
