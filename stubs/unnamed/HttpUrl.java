// Part of the small HTTP replacement (see Retrofit): a base URL, its path segments and resolution.
package unnamed;

import java.net.URI;
import java.util.Arrays;
import java.util.List;

public class HttpUrl {
    public final URI uri;
    public final List<String> pathSegments;

    public HttpUrl(URI uri) {
        this.uri = uri;
        String path = uri.getRawPath();
        this.pathSegments = Arrays.asList((path.startsWith("/") ? path.substring(1) : path).split("/", -1));
    }

    /** An empty path stands for "/". */
    public static HttpUrl get(String url) {
        URI uri = URI.create(url);
        return new HttpUrl(uri.getRawPath().isEmpty() ? URI.create(url + "/") : uri);
    }

    public URI resolve(String path) {
        return uri.resolve(path.startsWith("/") ? path.substring(1) : path);
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
