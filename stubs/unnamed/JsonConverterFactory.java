// Part of the small HTTP replacement (see Retrofit): any type from JSON, through Gson.
package unnamed;

import java.lang.reflect.Type;

public class JsonConverterFactory extends Converter.Factory {
    public final JsonSerializer serializer;

    public JsonConverterFactory(JsonSerializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public Converter<?> responseBodyConverter(Type type, Retrofit retrofit) {
        return body -> serializer.fromJson(body, type);
    }
}
