/*
 * Tests MultiTypeCreator's decoding of SafeParcel objects written into a real Parcel by a small
 * test-local writer: nested objects, typed lists and arrays, defaults, skipped and long-size
 * fields, rejected malformed input, listener binders and typed arrays from newArray.
 */
package app.location.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import client.ClientPackageInfo;
import listener.ListenerHolder;
import listener.ListenerInterface;
import listener.ListenerProxy;
import locationmodel.LocationSettingsResult;
import locationmodel.TimeInterval;
import safeparcel.SafeParcelReader.ParseException;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeCreatorTest {
    /**
     * Id that begin() writes for a whole object rather than a field; decoding rejects a top-level
     * header with any other id, as malformedInputIsRejected shows with id 1.
     */
    private static final int OBJECT = 20293;

    // Writer: a long (0xFFFF) header whose size end() patches in, or a short header with the size.
    private static int begin(Parcel p, int id) {
        // A high half of 0xFFFF marks a long header, so the size follows in its own int; for id 5
        // the word is 0xFFFF0005.
        p.writeInt(0xFFFF0000 | id);
        // The size word is written as 0 for now, and the returned position is just past it, so
        // end() finds it at start - 4.
        p.writeInt(0);
        return p.dataPosition();
    }

    private static void end(Parcel p, int start) {
        // The size counts only the bytes after the size word; an object holding one putInt field
        // gets 8 (4 for the header, 4 for the value), and an empty one gets 0.
        int e = p.dataPosition();
        // Jumps back to patch the size, then restores the end position so writing continues after
        // the block; nested blocks must be ended innermost first.
        p.setDataPosition(start - 4);
        p.writeInt(e - start);
        p.setDataPosition(e);
    }

    private static void putInt(Parcel p, int id, int v) {
        // Short header: the size is in the high half and the id in the low half, so putInt(p, 1,
        // 100) writes 0x00040001 and then 100.
        p.writeInt(4 << 16 | id);
        p.writeInt(v);
    }

    private static void putLong(Parcel p, int id, long v) {
        p.writeInt(8 << 16 | id);
        p.writeLong(v);
    }

    private static Object decode(int type, Parcel p) {
        // Rewinds so the same written parcel can be decoded again, as absentFieldsKeepDefaults
        // does with two types.
        p.setDataPosition(0);
        return new MultiTypeCreator(type).createFromParcel(p);
    }

    @Test
    public void settingsRequestDecodesNestedRequestAndEventList() {
        Parcel p = Parcel.obtain();
        int o = begin(p, OBJECT);
        // Field 1 is itself an object, so the request sits in two long blocks: the field's own and
        // the nested object's.
        int f = begin(p, 1);
        int r = begin(p, OBJECT);
        putInt(p, 1, 100);
        // There is no float writer here, so the float field gets a short header with size 4
        // written by hand.
        p.writeInt(4 << 16 | 7);
        p.writeFloat(2.5f);
        end(p, r);
        end(p, f);
        f = begin(p, 5);
        // Field 5 is a list: an element count, then for each element an int 1 and the element's
        // own object block.
        p.writeInt(2);
        for (int i = 0; i < 2; i++) {
            p.writeInt(1);
            int e = begin(p, OBJECT);
            putInt(p, 1, 7 + i);
            int s = begin(p, 2);
            p.writeString("walk" + i);
            end(p, s);
            end(p, e);
        }
        end(p, f);
        // Field 8 = 1 decodes as alwaysShow true; needBle is never written and stays false.
        putInt(p, 8, 1);
        putLong(p, 14, 30000L);
        end(p, o);

        LocationSettingsRequest req = (LocationSettingsRequest) decode(1, p);
        assertEquals(100, req.locationRequest.priority);
        assertEquals(2.5f, req.locationRequest.smallestDisplacement, 0f);
        assertEquals(2, req.events.size());
        assertEquals(8, req.events.get(1).type);
        assertEquals("walk1", req.events.get(1).tag);
        assertTrue(req.alwaysShow);
        assertFalse(req.needBle);
        assertEquals(30000L, req.timeout);
        p.recycle();
    }

    @Test
    public void availabilityDecodesTimeIntervalArray() {
        Parcel p = Parcel.obtain();
        int o = begin(p, OBJECT);
        // Fields are written out of id order (4 before 3), and decoding still places each one by
        // its id.
        putInt(p, 4, 1001);
        putLong(p, 3, 42L);
        int f = begin(p, 5);
        p.writeInt(2);
        for (int i = 0; i < 2; i++) {
            p.writeInt(1);
            int e = begin(p, OBJECT);
            // For i = 1 the interval is start 10 and end 15, which the last assertions check.
            putLong(p, 3, 10L * i);
            putLong(p, 4, 10L * i + 5);
            end(p, e);
        }
        end(p, f);
        putInt(p, 6, 1);
        end(p, o);

        LocationAvailability a = (LocationAvailability) decode(8, p);
        assertEquals(1001, a.status);
        assertEquals(1, a.cellStatus);
        assertEquals(42L, a.elapsedRealtimeNs);
        assertEquals(2, a.intervals.length);
        assertEquals(10L, a.intervals[1].start);
        assertEquals(15L, a.intervals[1].end);
        p.recycle();
    }

    @Test
    public void settingsResultReadsStatusAndStatesSkippingUnknownAndLongSizeFields() {
        Parcel p = Parcel.obtain();
        int o = begin(p, OBJECT);
        // The decoder does not read field 9 here; its long header gives the size that lets it be
        // skipped without knowing its content.
        int f = begin(p, 9);
        p.writeString("unknown");
        end(p, f);
        f = begin(p, 1);
        int s = begin(p, OBJECT);
        putInt(p, 1, 6);
        end(p, s);
        end(p, f);
        f = begin(p, 2);
        s = begin(p, OBJECT);
        // An int field written with a long header of size 4 instead of a short one; it still
        // decodes, giving networkLocationUsable true.
        int b = begin(p, 2);
        p.writeInt(1);
        end(p, b);
        // Field 5 = 1 gives networkLocationPresent; gpsUsable and blePresent are never written and
        // keep false.
        putInt(p, 5, 1);
        end(p, s);
        end(p, f);
        end(p, o);

        LocationSettingsResult result = (LocationSettingsResult) decode(12, p);
        assertEquals(6, result.status.statusCode);
        assertFalse(result.locationSettingsStates.gpsUsable);
        assertTrue(result.locationSettingsStates.networkLocationUsable);
        assertTrue(result.locationSettingsStates.networkLocationPresent);
        assertFalse(result.locationSettingsStates.blePresent);
        p.recycle();
    }

    @Test
    public void absentFieldsKeepDefaults() {
        Parcel p = Parcel.obtain();
        end(p, begin(p, OBJECT));
        assertSame(LocationResult.DEFAULT_LOCATIONS, ((LocationResult) decode(10, p)).locations);
        // decode rewinds to 0, so the same empty parcel now yields a LocationRequest built only
        // from defaults.
        LocationRequest req = (LocationRequest) decode(9, p);
        assertEquals(102, req.priority);
        assertEquals(3600000L, req.expiration);
        assertEquals(Long.MAX_VALUE, req.timeout);
        assertEquals(-1L, req.maxUpdateAge);
        assertNotNull(req.workSource);
        p.recycle();
    }

    @Test
    public void malformedInputIsRejected() {
        Parcel p = Parcel.obtain();
        int o = begin(p, OBJECT);
        putLong(p, 1, 5L);
        end(p, o);
        assertThrows(ParseException.class, () -> decode(14, p)); // field 1 is an int there
        p.setDataPosition(0);
        p.writeInt(0xFFFF0000 | 1); // not an object header
        assertThrows(ParseException.class, () -> decode(7, p));
        p.setDataPosition(0);
        p.writeInt(0xFFFF0000 | OBJECT);
        // Layout from 0: header, size at 4, field header at 8, and its long at 12 to 19. The
        // object ends at 8 + 8 = 16, but the field runs to 20.
        p.writeInt(8); // the object's end falls inside its last field
        assertThrows(ParseException.class, () -> decode(7, p));
        p.recycle();
        Parcel cut = Parcel.obtain(); // cut short: 16 bytes declared, 12 there
        cut.writeInt(0xFFFF0000 | OBJECT);
        cut.writeInt(16);
        // Long header for field 9 that asks for 8 bytes, though only one 4-byte int follows before
        // the parcel ends.
        cut.writeInt(0xFFFF0009);
        cut.writeInt(8);
        cut.writeInt(0);
        assertThrows(ParseException.class, () -> decode(7, cut));
        cut.recycle();
    }

    @Test
    public void listenerBinderGivesLocalInterfaceOrRemoteProxy() {
        Binder local = new Binder();
        ListenerInterface listener = () -> local;
        local.attachInterface(listener, ListenerInterface.DESCRIPTOR);
        Binder remote = new Binder();
        Parcel p = Parcel.obtain();
        p.writeStrongBinder(local);
        p.writeStrongBinder(remote);
        p.setDataPosition(0);
        // One creator reads both binders in turn; the position is not rewound between the two
        // calls.
        MultiTypeCreator creator = new MultiTypeCreator(5);
        // A binder with the listener interface attached decodes to that same listener object, not
        // to a wrapper.
        assertSame(listener, ((ListenerHolder) creator.createFromParcel(p)).listener);
        ListenerHolder holder = (ListenerHolder) creator.createFromParcel(p);
        // A binder with nothing attached is wrapped in a ListenerProxy that keeps the binder
        // itself.
        assertSame(remote, ((ListenerProxy) holder.listener).remote);
        p.recycle();
    }

    @Test
    public void newArrayHasComponentTypeOfDecodedObjects() {
        Class<?>[] types = {LocationSettingsRequest.class, LocationRequest.class, TimeInterval.class,
                ListenerHolder.class, ClientPackageInfo.class};
        // ids[i] pairs with types[i]; newArray(2) must give an array typed for the decoded class,
        // not Object[].
        int[] ids = {1, 9, 14, 5, 18};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(types[i], new MultiTypeCreator(ids[i]).newArray(2).getClass().getComponentType());
        }
    }
}
