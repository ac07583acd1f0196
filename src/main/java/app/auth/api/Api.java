/*
 * Api ties a name to a ClientBuilder from which a client can later be built. The builder holds the
 * only behaviour here, and its default buildClient throws, so a usable builder must override it.
 * The deprecated build path forwards to that same method, and the options type O bounds both the
 * Api and the options argument its builder takes.
 */
package app.auth.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public
final class Api<O extends Api.ApiOptions> {

    public final String apiName;

    /**
     * Kept with a wildcard client type because Api is generic only in O; the constructor's C is
     * what makes the builder and the identity agree on one client type.
     */
    public final ClientBuilder<?, O> apiBuilder;

    public <C extends Client> Api(String name, ClientBuilder<C, O> builder,
                                  ClientIdentity<C> clientIdentity) {
        this.apiName = name;
        this.apiBuilder = builder;
    }

    public static
    interface Client extends BaseClient {

        void a(com.google.android.gms.common.internal.a_2.e_2 callbacks);

        boolean b();

        Set<Scope> c();

        void d(String value);

        boolean e();

        int f();

        boolean g();

        e4.d_2[] h();

        String i();

        String j();

        void k(h4.e_2 accessor, Set<Scope> scopes);

        void l(com.google.android.gms.common.internal.a_2.c_2 callbacks);

        boolean m();
    }

    public interface BaseClient {}

    public abstract static class ClientBuilder<T extends Client, O> extends ApiBase<T, O> {
        public T buildClient(Context context, Looper looper, com.google.android.gms.common.internal.b_2 settings, O options,
                             g4.b_2 connectionFailedListener, g4.g_2 connectionCallbacks) {
            // Reached by every build, legacy ones included, unless a subclass overrides this
            // method.
            throw new UnsupportedOperationException("buildClient must be implemented");
        }

        @Deprecated
        public T buildClientLegacy(Context context, Looper looper, com.google.android.gms.common.internal.b_2 settings, O options, LegacyApiBase.LegacyConnectionFailedListener connectionFailedListener, LegacyApiBase.LegacyConnectionCallbacks connectionCallbacks) {
            // The legacy listener types extend the types buildClient takes, so they pass through
            // without conversion.
            return this.buildClient(context, looper, settings, options, connectionFailedListener, connectionCallbacks);
        }
    }

    public abstract static class ApiBase<T extends BaseClient, O> {
    }

    public interface ApiOptions {

        public interface HasAccountOptions extends ApiOptions {
            Account getAccount();
        }

        public interface HasGoogleSignInAccountOptions extends ApiOptions {

            GoogleSignInAccount getGoogleSignInAccount();
        }

        public final class NoOptions implements ApiOptions {

            public NoOptions() {}

        }

        /**
         * A field in an interface is implicitly public, static and final, so this is one shared
         * instance.
         */
        public NoOptions NO_OPTIONS = new NoOptions();

    }

    public static final class ClientIdentity<C extends Client> extends ClientKey<C> {
    }

    public static class ClientKey<C extends BaseClient> {
    }
}
