/*
 * Tests of TaggedAdapter's callback roles other than onMethodCall: key-event replies, location task
 * listeners, camera and media callbacks and the plain relays, each fed the targets a caller hands
 * in (subclassed here to record what arrives).
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.core.ImageProxy;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import locationmodel.LocationSettingsResult;
import locationmodel.LocationSettingsStates;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs under Robolectric so that Location, Button and ShadowLog work on the JVM without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class TaggedAdapterTest {
    /**
     * Every stub below appends what reaches it here, in call order, and each test compares this
     * list; JUnit makes a new instance per test method, so it starts empty each time.
     */
    private final List<Object> seen = new ArrayList<>();

    /**
     * A task stub whose g reports the given success flag and whose e returns the given result, so
     * each TaggedAdapter.e branch can be driven directly.
     */
    private static j3.k_2 task(boolean successful, Object result) {
        return new j3.k_2() {
            @Override
            public boolean g() {
                return successful;
            }

            @Override
            public Object e() {
                return result;
            }
        };
    }

    /**
     * Records success values as they are, errors as "code: message" and notImplemented as a marker
     * string, so one list check shows which reply path ran.
     */
    private e2.a_2 flutterResult() {
        return new e2.a_2(new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                seen.add(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                seen.add(errorCode + ": " + errorMessage);
            }

            @Override
            public void notImplemented() {
                seen.add("notImplemented");
            }
        });
    }

    /**
     * Builds the value a task result carries, with a null status so that the states are the only
     * input that varies.
     */
    private static g3.d_2 settings(LocationSettingsStates states) {
        return new g3.d_2(new LocationSettingsResult(null, states));
    }

    @Test
    public void keyEventReplyPassesHandledFlag() throws Exception {
        A.h_2 keyCallback = new A.h_2() {
            @Override
            public void c(boolean handled) {
                seen.add(handled);
            }
        };
        // Tag 0 wrapped twice; true, null and an empty object give true, false, false, so a
        // missing object or a missing "handled" key counts as not handled.
        new TaggedAdapter(0, new TaggedAdapter(0, keyCallback))
                .reply(new JSONObject("{\"handled\":true}"));
        new TaggedAdapter(0, new TaggedAdapter(0, keyCallback)).reply(null);
        new TaggedAdapter(0, new TaggedAdapter(0, keyCallback)).reply(new JSONObject("{}"));
        assertEquals(List.of(true, false, false), seen);
    }

    @Test
    public void settingsTaskAnswersWhetherLocationIsUsable() {
        // Only networkLocationUsable set answers true, while null states answer false.
        new TaggedAdapter(0, flutterResult()).e(task(true,
                settings(new LocationSettingsStates(false, true, false, false, false, false))));
        new TaggedAdapter(0, flutterResult()).e(task(true, settings(null)));
        assertEquals(List.of(true, false), seen);
    }

    @Test
    public void failedOrEmptySettingsTaskAnswersLocationServicesDisabled() {
        // The expected text joins the code name and what a() returns, in the same "code: message"
        // form flutterResult records.
        String error = "locationServicesDisabled: " + d2.c_2.locationServicesDisabled.a();
        // A successful task with no result and a failed task both end in the same error reply.
        new TaggedAdapter(0, flutterResult()).e(task(true, null));
        assertEquals(List.of(error), seen);
        // Cleared so that the second assertion sees only the failed-task call.
        seen.clear();
        new TaggedAdapter(0, flutterResult()).e(task(false, null));
        assertEquals(List.of(error), seen);
    }

    @Test
    public void positionListenersHandOnLocationAndError() {
        c2.g_2 positions = new c2.g_2() {
            @Override
            public void a(Location location) {
                seen.add(location);
            }

            @Override
            public void b(d2.c_2 error) {
                seen.add(error);
            }
        };
        Location location = new Location("gps");
        // k hands the location on unchanged; w turns any exception into
        // errorWhileAcquiringPosition, dropping its message.
        new TaggedAdapter(0, positions).k(location);
        new TaggedAdapter(0, positions).w(new RuntimeException("ignored"));
        assertEquals(List.of(location, d2.c_2.errorWhileAcquiringPosition), seen);
    }

    @Test
    public void tag18GivesErrorMessageOrFallsBackToToString() {
        T4.n_2 errors = new T4.n_2() {
            @Override
            public void a(String message) {
                seen.add(message);
            }
        };
        new TaggedAdapter(18, errors).w(new Exception("no fix"));
        // With no message the fallback is toString, which for a message-less exception is just the
        // class name.
        new TaggedAdapter(18, errors).w(new IllegalStateException());
        assertEquals(List.of("no fix", "java.lang.IllegalStateException"), seen);
    }

    @Test
    public void onImageAvailableClosesAcquiredImageAndSwallowsFailures() {
        // The image's close records "closed"; the three calls supply an image, no image and a
        // throwing acquirer, and only the first leaves a trace, so null is skipped and the
        // exception does not escape.
        ImageProxy image = () -> seen.add("closed");
        TaggedAdapter listener = new TaggedAdapter(0, null);
        listener.onImageAvailable(() -> image);
        listener.onImageAvailable(() -> null);
        listener.onImageAvailable(() -> {
            throw new IllegalStateException("reader closed");
        });
        assertEquals(List.of("closed"), seen);
    }

    @Test
    public void applyRotationNormalisesEachOutput() {
        // Insertion order is kept so the recorded strings line up with the entries.
        Map<I.c_2, I.m_2> outputs = new LinkedHashMap<>();
        I.m_2 edge = new I.m_2() {
            @Override
            public void f(int rotationDegrees, int targetRotation) {
                seen.add(rotationDegrees + "/" + targetRotation);
            }
        };
        outputs.put(new I.c_2(270, false), edge);
        outputs.put(new I.c_2(0, true), edge);
        outputs.put(new I.c_2(-400, false), edge);
        // With rotation 90 the entries 270, 0 (flag true) and -400 give 180, 270 and 130, each
        // within 0 to 359, and every output gets -1 as its target rotation.
        new TaggedAdapter(0, outputs).applyRotation(new z.j_2(90));
        assertEquals(List.of("180/-1", "270/-1", "130/-1"), seen);
    }

    @Test
    public void completerIsStoredOrRunWithDescription() {
        O.i_2 completer = new O.i_2();
        q3.b_2 future = new q3.b_2() {
        };
        assertEquals("nonCancellationPropagating[" + future + "]",
                new TaggedAdapter(2, future).s(completer));
        assertTrue(ShadowLog.getLogsForTag("D.f_2").get(0).msg
                .endsWith(future + " -> " + completer));

        I.l_2 settable = new I.l_2();
        // Tags 5 and 6 store the completer in the target's field and return a fixed description.
        assertEquals("SettableFuture hashCode: " + settable.hashCode(),
                new TaggedAdapter(5, settable).s(completer));
        assertSame(completer, settable.p);

        I.n_2 surfaceOutput = new I.n_2();
        assertEquals("SurfaceOutputImpl close future complete",
                new TaggedAdapter(6, surfaceOutput).s(completer));
        assertSame(completer, surfaceOutput.e0);

        List<Runnable> queued = new ArrayList<>();
        // The session gets queued::add, so anything it passes on lands in queued; the first entry
        // carries 3, the session and the completer.
        s.k_2 session = new s.k_2(queued::add);
        assertEquals("updateSessionConfigAsync", new TaggedAdapter(0, session).s(completer));
        k4.b_2 update = (k4.b_2) queued.get(0);
        assertEquals(List.of(3, session, completer), List.of(update.a, update.b, update.c));
    }

    @Test
    public void tags14And16CloseTheirTarget() {
        // Tags 14 and 16 close their target even when handed a failed task.
        new TaggedAdapter(14, new g4.a_2() {
            @Override
            public void close() {
                seen.add("g4");
            }
        }).e(task(false, null));
        new TaggedAdapter(16, new z.X_2() {
            @Override
            public void close() {
                seen.add("X_2");
            }
        }).e(task(false, null));
        assertEquals(List.of("g4", "X_2"), seen);
    }

    @Test
    public void applyReturnsFutureAndApply2FillsSharedHolder() {
        q3.b_2 future = new q3.b_2() {
        };
        z.r_2 holder = new z.r_2(future);
        // The argument is ignored; the future comes from the holder.
        assertSame(future, new TaggedAdapter(0, holder).apply("unused"));
        Object shared = new TaggedAdapter(0, new X4.d_2()).apply_2(holder);
        // L.d_2.e is a static object, so the holder set into it here stays after this test ends.
        assertSame(L.d_2.e, shared);
        assertSame(holder, L.d_2.e.d);
    }

    @Test
    public void timestampIsScaledThenClamped() {
        // The same input gives 75 between 30 and 100 but stops at 49, one below the bound 50, in
        // the first case.
        assertEquals(49L, new TaggedAdapter(0, new W0.v_2(30, 50)).a(2_500_000L));
        assertEquals(75L, new TaggedAdapter(0, new W0.v_2(30, 100)).a(2_500_000L));
    }

    @Test
    public void tag3ConsumesSamplesAndOtherTagsConsumeCaptions() {
        D1.F_2 reader = new D1.F_2(new Object[2]);
        // Tag 3 logs a line starting "f 7 " under W0.b_2, while tag 0 logs one starting "g 8 ".
        new TaggedAdapter(3, reader).b(7L, new u0.q_2());
        new TaggedAdapter(0, reader).b(8L, new u0.q_2());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("W0.b_2");
        assertTrue(logs.get(0).msg.startsWith("f 7 "));
        assertTrue(logs.get(1).msg.startsWith("g 8 "));
    }

    @Test
    public void fBuildsOneItemPerChild() {
        R0.k_2 source = new R0.k_2();
        r0.O_2 node = new r0.O_2(2);
        // The node built with 2 gives two items; the second has child 1 and offset 20, the entry
        // of the int array at that child.
        List<Object> items = new TaggedAdapter(0, source).f(4, node, new int[] {10, 20, 30});
        assertEquals(2, items.size());
        R0.h_2 second = (R0.h_2) items.get(1);
        assertEquals(List.of(4, node, 1, source, 20),
                List.of(second.index, second.node, second.child, second.source, second.offset));
        // A one-entry array throws because child 1 indexes past its end.
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> new TaggedAdapter(0, source).f(4, node, new int[] {10}));
    }

    @Test
    public void dMatchesListedClassesAndSubclasses() {
        Button button = new Button(RuntimeEnvironment.getApplication());
        Class<?>[] listed = {ImageView.class, TextView.class};
        // Button is a TextView subclass, so it matches the listed TextView; an empty array matches
        // nothing.
        assertTrue(new TaggedAdapter(0, listed).d(button));
        assertFalse(new TaggedAdapter(0, new Class<?>[] {}).d(button));
    }

    @Test
    public void successListenersHandValueOn() {
        new TaggedAdapter(15, new T4.h_2() {
            @Override
            public void a(Object value) {
                seen.add("h_2 " + value);
            }
        }).k("first");
        new TaggedAdapter(17, new T4.f_2() {
            @Override
            public void a(Object value) {
                seen.add("f_2 " + value);
            }
        }).k("second");
        // Tag 22 passes the value held by e2.d_2 ("kept") to h instead of the argument, while tags
        // 15 and 17 pass the argument to a.
        new TaggedAdapter(22, new e2.d_2("kept") {
            @Override
            public void h(Object value) {
                seen.add("h " + value);
            }
        }).k("ignored");
        assertEquals(List.of("h_2 first", "f_2 second", "h kept"), seen);
    }
}
