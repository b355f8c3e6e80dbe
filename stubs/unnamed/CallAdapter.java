// Part of the small HTTP replacement (see Retrofit): turns a Call into an API method's return type.
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public interface CallAdapter<T> {
    Object adapt(Call<T> call);

    abstract class Factory {
        /** An adapter for the return type, or null when this factory does not handle it. */
        public abstract CallAdapter<?> get(Type returnType, Retrofit retrofit);

        public static Class<?> getRawType(Type type) {
            return (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        }
    }
}
