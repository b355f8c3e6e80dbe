// Part of the small HTTP replacement (see Retrofit): String bodies as they are, Void as null.
package unnamed;

import java.lang.reflect.Type;

public class BuiltInConverters extends Converter.Factory {
    @Override
    public Converter<?> responseBodyConverter(Type type, Retrofit retrofit) {
        if (type == String.class) {
            return body -> body;
        }
        if (type == Void.class) {
            return body -> null;
        }
        return null;
    }
}
