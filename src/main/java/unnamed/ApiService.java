/*
 * Retrofit call description: getIp("json") sends GET / with format=json as its query.
 */
package unnamed;

/**
 * The public IP service: GET /?format=json answers {"ip": "..."}.
 */
public interface ApiService {
    @GET("/")
    Call<IpResponse> getIp(@Query("format") String format);
}
