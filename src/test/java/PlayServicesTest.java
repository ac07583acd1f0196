/*
 * Tests reading `Status` and `Scope` from hand-built parcels, and the legacy client builder of
 * `Api`. `field` writes each field as a header holding the id and body size, with nested fields
 * inside an outer field with id 0x4F45. This lets the tests send fields out of order, add unknown
 * ids and append trailing data. The builder test checks that `buildClientLegacy` forwards its
 * arguments unchanged, and that a builder with no override throws.
 */
import static org.junit.Assert.*;

import android.content.Context;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

import app.auth.api.Api;
import app.auth.api.LegacyApiBase;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {

    /** Writes a header (low 16 bits id, high 16 bits size), then the body, then patches the size. */
    private static void field(Parcel p, int id, Consumer<Parcel> body) {
        // A zero is written first as a placeholder, and the body size is known only after the body
        // is written. The size excludes the 4-byte header: a one-int body starting at 0 ends at 8,
        // so the header becomes 4 << 16 | id.
        int start = p.dataPosition();
        p.writeInt(0);
        body.accept(p);
        int end = p.dataPosition();
        p.setDataPosition(start);
        p.writeInt((end - start - 4) << 16 | id);
        // Moves back to the end so the next field follows this one.
        p.setDataPosition(end);
    }

    private static Parcel status() {
        Parcel p = Parcel.obtain();
        // The ids are written in the order 2, 9, 1, 4, 1000. The test expects them to be matched
        // by id, giving version 3, code 16, message "busy" and detail code 5.
        field(p, 0x4F45, o -> {
            field(o, 2, f -> f.writeString("busy"));
            field(o, 9, f -> f.writeLong(77L));
            field(o, 1, f -> f.writeInt(16));
            field(o, 4, f -> f.writeInt(5));
            field(o, 1000, f -> f.writeInt(3));
        });
        // Rewound so `createFromParcel` reads from the start.
        p.setDataPosition(0);
        return p;
    }

    @Test
    public void statusAndScopeComeBackFromTheirFields() {
        Status s = Status.CREATOR.createFromParcel(status());
        assertEquals(3, s.version);
        assertEquals(16, s.code);
        assertEquals("busy", s.message);
        // No field for the intent is written, so it stays null.
        assertNull(s.intent);
        assertEquals(5, s.detail.code);

        Parcel p = Parcel.obtain();
        field(p, 0x4F45, o -> {
            // Id 7 is skipped by its size. With no version field present, the version stays 0.
            field(o, 7, f -> f.writeString("skipped"));
            field(o, 2, f -> f.writeString("email"));
        });
        p.writeInt(42); // data after the object is left unread
        p.setDataPosition(0);
        Scope scope = Scope.CREATOR.createFromParcel(p);
        assertEquals(0, scope.version);
        assertEquals("email", scope.scopeUri);
        // The reader must stop at the end given by the outer header, leaving the trailing 42
        // unread.
        assertEquals(42, p.readInt());
    }

    @Test
    public void legacyBuildHandsOnItsArgumentsAndDefaultBuildThrows() {
        Object[] got = new Object[6];
        Api.ClientBuilder<Api.Client, Api.ApiOptions.NoOptions> builder =
                new Api.ClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
                    @Override
                    public Api.Client buildClient(Context c, Looper l,
                            com.google.android.gms.common.internal.b_2 s, Api.ApiOptions.NoOptions o,
                            g4.b_2 failed, g4.g_2 callbacks) {
                        // Copies the six arguments into `got` so they can be compared with what
                        // was passed.
                        Object[] args = {c, l, s, o, failed, callbacks};
                        System.arraycopy(args, 0, got, 0, 6);
                        return null;
                    }
                };
        Context context = RuntimeEnvironment.getApplication();
        // Fresh instances whose default `equals` is identity, so `assertArrayEquals` passes only
        // if the very same objects reach `buildClient`.
        Object[] want = {context, Looper.getMainLooper(), new com.google.android.gms.common.internal.b_2(),
                Api.ApiOptions.NO_OPTIONS, new LegacyApiBase.LegacyConnectionFailedListener() {},
                new LegacyApiBase.LegacyConnectionCallbacks() {}};
        builder.buildClientLegacy(context, (Looper) want[1], (com.google.android.gms.common.internal.b_2) want[2],
                Api.ApiOptions.NO_OPTIONS, (LegacyApiBase.LegacyConnectionFailedListener) want[4],
                (LegacyApiBase.LegacyConnectionCallbacks) want[5]);
        assertArrayEquals(want, got);

        // A builder overriding nothing; its legacy build throws even with null arguments.
        Api.ClientBuilder<Api.Client, Object> plain = new Api.ClientBuilder<Api.Client, Object>() {};
        assertThrows(UnsupportedOperationException.class,
                () -> plain.buildClientLegacy(context, Looper.getMainLooper(), null, null, null, null));
    }
}
