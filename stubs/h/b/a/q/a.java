// Stand-in for Glide's BaseRequestOptions, under the short names the files use: j placeholder,
// f error drawable, a apply other options. Disk caching (e), signature (o), transforms (b, t) and
// z are accepted and have no effect here.
package h.b.a.q;

public class a {
    protected int placeholder;
    protected int error;
    public boolean z;

    public a j(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    public a f(int resourceId) {
        error = resourceId;
        return this;
    }

    public a a(a options) {
        if (options.placeholder != 0) placeholder = options.placeholder;
        if (options.error != 0) error = options.error;
        return this;
    }

    public a e(h.b.a.m.u.k_2 strategy) {
        return this;
    }

    public a o(h.b.a.r.b signature) {
        return this;
    }

    public a b() {
        return this;
    }

    public a t(h.b.a.m.w.c.l_2 strategy, h.b.a.m.w.c.q transformation) {
        return this;
    }
}
