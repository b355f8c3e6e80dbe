// Part of the small HTTP replacement (see Retrofit): turns a response body into a value.
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

public interface Converter<T> {
    T convert(String body) throws IOException;

    abstract class Factory {
        /** A converter for the type, or null when this factory does not handle it. */
        public abstract Converter<?> responseBodyConverter(Type type, Retrofit retrofit);
    }
}
