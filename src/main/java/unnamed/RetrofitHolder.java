/*
 * Plain static field; TestSupport.reset replaces it with a client aimed at its local server.
 */
package unnamed;

/**
 * The shared HTTP client for the public IP, built on first use.
 */
public class RetrofitHolder {
    public static Retrofit retrofit;
}
