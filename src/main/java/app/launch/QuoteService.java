/*
 * Retrofit API that declares one GET of random.json, returning a list of posts.
 */
package app.launch;

import app.model.Post;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface QuoteService {

    int DEFAULT_INDEX = defaultIndex();

    static int defaultIndex() {
        return 0;
    }

    @GET("random.json")
    Call<List<Post>> loadQuotes();
}
