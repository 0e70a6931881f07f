// Stand-in for Remote Config's fetch step, under the short name the files use: values fetched
// within the minimum interval are kept, otherwise the backend is asked, and there is none here
// unless a test hands k_2 its values.
package h.d.d.y.q;

import h.d.b.b.k.Continuation;
import h.d.b.b.k.i_2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

public class g_2 implements Continuation<f_2, i_2<f_2>> {
    private final k_2 handler;
    private final long minimumFetchInterval;

    public g_2(k_2 handler, long minimumFetchInterval) {
        this.handler = handler;
        this.minimumFetchInterval = minimumFetchInterval;
    }

    @Override
    public i_2<f_2> then(i_2<f_2> cached) throws Exception {
        f_2 last = cached.getResult();
        if (last != null && last.fetchTime.getTime() + minimumFetchInterval * 1000 > System.currentTimeMillis()) {
            return h.d.b.b.d.k_2.u(last);
        }
        Map<String, String> values = k_2.backendValues;
        if (values == null) throw new IOException("No Remote Config backend here");
        return handler.e.c(new f_2(new JSONObject(values), new Date(), new JSONArray(), new JSONObject()));
    }
}
