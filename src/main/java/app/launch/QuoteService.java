package app.launch;

import app.model.Post;

import java.util.List;

import n.d;
import n.i0.f_2;

public interface QuoteService {

    /**
     * Holds the value from defaultIndex, which is 0.
     */
    int DEFAULT_INDEX = defaultIndex();

    static int defaultIndex() {
        return 0;
    }

    @f_2("random.json")
    d<List<Post>> loadQuotes();
}
