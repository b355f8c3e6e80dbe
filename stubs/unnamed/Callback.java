// Part of the small HTTP replacement (see Retrofit): the answer to an enqueued call.
package unnamed;

public interface Callback<T> {
    void onResponse(Call<T> call, ResponseWrapper<T> response);

    void onFailure(Call<T> call, Throwable t);
}
