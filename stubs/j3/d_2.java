// Stand-in for the ads library's native ad loader: a is the request mapper, b the context, c the loader service.
package j3;

import android.content.Context;

import q3.m3_2;
import q3.q2_2;

public class d_2 {
    public final m3_2 a;
    public final Context b;
    public final q2_2 c;

    public d_2(Context context, q2_2 service, m3_2 mapper) {
        this.a = mapper;
        this.b = context;
        this.c = service;
    }
}
