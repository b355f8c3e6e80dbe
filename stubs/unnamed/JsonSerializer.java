// Part of the small HTTP replacement (see Retrofit): JSON through Gson.
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonSerializer {
    public final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
