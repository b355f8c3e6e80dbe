// Part of the small HTTP replacement (see Retrofit): any type from JSON, through Gson.
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?> responseBodyConverter(Type type, Retrofit retrofit) {
        return body -> gson.fromJson(body, type);
    }
}
