// Part of the small HTTP replacement (see Retrofit): Optional<T> around the converter for T.
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

public class OptionalConverterFactory extends Converter.Factory {
    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

    @Override
    public Converter<?> responseBodyConverter(Type type, Retrofit retrofit) {
        if (CallAdapter.Factory.getRawType(type) != Optional.class) {
            return null;
        }
        Converter<?> delegate = retrofit.responseBodyConverter(((ParameterizedType) type).getActualTypeArguments()[0]);
        return body -> Optional.ofNullable(delegate.convert(body));
    }
}
