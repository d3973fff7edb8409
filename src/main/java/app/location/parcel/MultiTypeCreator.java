package app.location.parcel;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import clientdata.ClientInfo;
import clientdata.ClientEvent;
import module.ActivityEvent;
import module.ModuleInfo;
import module.ModuleRequest;
import listener.ListenerHolder;
import listener.ListenerInterface;
import listener.ListenerProxy;
import wrapper.ParcelableWrapper;
import locationmodel.FenceStateRequest;
import locationmodel.LocationAvailabilityRequest;
import locationmodel.LocationSettingsResult;
import locationmodel.LocationSettingsStates;
import locationmodel.TimeInterval;
import client.IntentEnvelope;
import client.TaggedStringList;
import client.ClientRequestInfo;
import client.ClientPackageInfo;

import java.util.ArrayList;
import java.util.List;

import static safeparcel.SafeParcelReader.checkFieldSize;
import static safeparcel.SafeParcelReader.createParcelable;
import static safeparcel.SafeParcelReader.createString;
import static safeparcel.SafeParcelReader.createTypedArray;
import static safeparcel.SafeParcelReader.createTypedList;
import static safeparcel.SafeParcelReader.ensureAtEnd;
import static safeparcel.SafeParcelReader.readBoolean;
import static safeparcel.SafeParcelReader.readIBinder;
import static safeparcel.SafeParcelReader.readInt;
import static safeparcel.SafeParcelReader.readLong;
import static safeparcel.SafeParcelReader.readSize;
import static safeparcel.SafeParcelReader.skipUnknownField;
import static safeparcel.SafeParcelReader.validateObjectHeader;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class MultiTypeCreator implements Parcelable.Creator {

    public final int type;

    /**
     * Constructor to instantiate a new MultiTypeCreator of given type.
     *
     * @param type The Creator type.
     */
    public MultiTypeCreator(int type) {
        this.type = type;
    }


    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (type) {

            case 0 -> {
                int objectEnd = validateObjectHeader(parcel);
                IBinder listener = null;
                IBinder callback = null;
                PendingIntent pendingIntent = null;
                String tag = null;
                int version = 0;
                while (parcel.dataPosition() < objectEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001' -> version = readInt(parcel, header);
                        case '\u0002' -> listener = readIBinder(parcel, header);
                        case '\u0003' -> callback = readIBinder(parcel, header);
                        case '\u0004' ->
                                pendingIntent = (PendingIntent) createParcelable(parcel, header, PendingIntent.CREATOR);
                        case '\u0006' -> tag = createString(parcel, header);
                        default -> skipUnknownField(parcel, header);
                    }
                }
                ensureAtEnd(parcel, objectEnd);
                return new ConnectionParams(version, listener, callback, pendingIntent, tag);
            }

            case 1 -> {
                int objectEnd = validateObjectHeader(parcel);
                LocationRequest locationRequest = null;
                boolean alwaysShow = false;
                ArrayList events = null;
                boolean needBle = false;
                boolean strict = false;
                boolean bypass = false;
                long timeout = Long.MAX_VALUE;
                while (parcel.dataPosition() < objectEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001' ->
                                locationRequest = (LocationRequest) createParcelable(parcel, header, LocationRequest.CREATOR);
                        case '\u0005' ->
                                events = createTypedList(parcel, header, ActivityEvent.CREATOR);
                        case '\b' -> alwaysShow = readBoolean(parcel, header);
                        case '\t' -> needBle = readBoolean(parcel, header);
                        case '\u000b' -> strict = readBoolean(parcel, header);
                        case '\f' -> bypass = readBoolean(parcel, header);
                        case '\r' -> createString(parcel, header);
                        case '\u000e' -> timeout = readLong(parcel, header);
                        default -> skipUnknownField(parcel, header);
                    }
                }
                ensureAtEnd(parcel, objectEnd);
                return new LocationSettingsRequest(
                        locationRequest,
                        events,
                        alwaysShow,
                        needBle,
                        strict,
                        bypass,
                        timeout
                );
            }

            case 2 -> {
                int objectEnd = validateObjectHeader(parcel);
                String tag = null;
                LocationSettingsRequest locationSettingsRequest = null;
                IBinder listener = null;
                IBinder callback = null;
                IBinder fusedCallback = null;
                PendingIntent pendingIntent = null;
                int operation = 1;
                while (parcel.dataPosition() < objectEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001' -> operation = readInt(parcel, header);
                        case '\u0002' ->
                                locationSettingsRequest = (LocationSettingsRequest) createParcelable(parcel, header, LocationSettingsRequest.CREATOR);
                        case '\u0003' -> listener = readIBinder(parcel, header);
                        case '\u0004' ->
                                pendingIntent = (PendingIntent) createParcelable(parcel, header, PendingIntent.CREATOR);
                        case '\u0005' -> callback = readIBinder(parcel, header);
                        case '\u0006' -> fusedCallback = readIBinder(parcel, header);
                        case '\b' -> tag = createString(parcel, header);
                        default -> skipUnknownField(parcel, header);
                    }
                }
                ensureAtEnd(parcel, objectEnd);
                return new LocationRequestUpdate(
                        operation,
                        locationSettingsRequest,
                        listener,
                        callback,
                        pendingIntent,
                        fusedCallback,
                        tag
                );
            }

            case 3 -> {
                int objectEnd = validateObjectHeader(parcel);
                String name = null;
                String packageName = null;
                String tag = null;
                int version = 0;
                ArrayList events = null;
                ModuleSettings parent = null;
                while (parcel.dataPosition() < objectEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001' -> version = readInt(parcel, header);
                        case '\u0003' -> name = createString(parcel, header);
                        case '\u0004' -> packageName = createString(parcel, header);
                        case '\u0006' -> tag = createString(parcel, header);
                        case '\u0007' ->
                                parent = (ModuleSettings) createParcelable(parcel, header, ModuleSettings.CREATOR);
                        case '\b' ->
                                events = createTypedList(parcel, header, ClientEvent.CREATOR);
                        default -> skipUnknownField(parcel, header);
                    }
                }
                ensureAtEnd(parcel, objectEnd);
                return new ModuleSettings(
                        version,
                        name,
                        packageName,
                        tag,
                        events,
                        parent
                );
            }

            case 4 -> {
                int objectEnd = validateObjectHeader(parcel);
                Status status = null;
                while (parcel.dataPosition() < objectEnd) {
                    int header = parcel.readInt();
                    if ((char) header == '\u0001') {
                        status = (Status) createParcelable(parcel, header, Status.CREATOR);
                    } else {
                        skipUnknownField(parcel, header);
                    }
                }
                ensureAtEnd(parcel, objectEnd);
                return new ResultStatus(status);
            }

            case 5 -> {
                ListenerHolder listenerHolder = new ListenerHolder();
                IBinder binder = parcel.readStrongBinder();

                ListenerInterface listenerInterface = null;
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface(ListenerInterface.DESCRIPTOR);
                    if (localInterface instanceof ListenerInterface) {
                        listenerInterface = (ListenerInterface) localInterface;
                    } else {
                        // Remote binder: wrap it in a proxy
                        ListenerProxy listenerProxy = new ListenerProxy();
                        listenerInterface = listenerProxy;
                        listenerProxy.remote = binder;
                    }
                }

                listenerHolder.listener = listenerInterface;
                return listenerHolder;
            }

            case 6 -> {
                ParcelableWrapper parcelableWrapper = new ParcelableWrapper(parcel);
                parcelableWrapper.value = parcel.readInt();
                return parcelableWrapper;
            }

            case 7 -> {
                int objectEnd = validateObjectHeader(parcel);
                long interval = Long.MAX_VALUE;
                int priority = 0;
                boolean enabled = false;
                ModuleSettings moduleSettings = null;
                while (parcel.dataPosition() < objectEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001' -> interval = readLong(parcel, header);
                        case '\u0002' -> priority = readInt(parcel, header);
                        case '\u0003' -> enabled = readBoolean(parcel, header);
                        case '\u0005' ->
                                moduleSettings = (ModuleSettings) createParcelable(parcel, header, ModuleSettings.CREATOR);
                        default -> skipUnknownField(parcel, header);
                    }
                }
                ensureAtEnd(parcel, objectEnd);
                return new FenceStateRequest(
                        interval,
                        priority,
                        enabled,
                        moduleSettings
                );
            }

            case 8 -> {
                int objectEnd = validateObjectHeader(parcel);
                int status = 1000;
                int cellStatus = 1;
                int wifiStatus = 1;
                TimeInterval[] intervals = null;
                long elapsedRealtimeNs = 0;
                while (parcel.dataPosition() < objectEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001' -> cellStatus = readInt(parcel, header);
                        case '\u0002' -> wifiStatus = readInt(parcel, header);
                        case '\u0003' -> elapsedRealtimeNs = readLong(parcel, header);
                        case '\u0004' -> status = readInt(parcel, header);
                        case '\u0005' ->
                                intervals = (TimeInterval[]) createTypedArray(parcel, header, TimeInterval.CREATOR);
                        case '\u0006' -> readBoolean(parcel, header);
                        default -> skipUnknownField(parcel, header);
                    }
                }
                ensureAtEnd(parcel, objectEnd);
                return new LocationAvailability(
                        status,
                        cellStatus,
                        wifiStatus,
                        elapsedRealtimeNs,
                        intervals
                );
            }

            case 9 -> {
                int objectEnd = validateObjectHeader(parcel);
                int priority = 102;
                long expiration = 3600000;
                long minUpdateInterval = 600000;
                long numUpdates = 0;

                int maxUpdates = Integer.MAX_VALUE;
                long timeout = Long.MAX_VALUE;

                float smallestDisplacement = 0.0f;

                boolean updatePaused = false;

                long fastestInterval = Long.MAX_VALUE;
                long maxUpdateAge = -1;
                int updateIntervalCount = 0;
                int granularity = 0;

                boolean bypass = false;

                WorkSource workSource = new WorkSource();

                ModuleSettings moduleSettings = null;
                while (parcel.dataPosition() < objectEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001' -> priority = readInt(parcel, header);
                        case '\u0002' -> expiration = readLong(parcel, header);
                        case '\u0003' -> minUpdateInterval = readLong(parcel, header);
                        case '\u0005' -> timeout = readLong(parcel, header);
                        case '\u0006' -> maxUpdates = readInt(parcel, header);
                        case '\u0007' -> {
                            checkFieldSize(parcel, header, 4);
                            smallestDisplacement = parcel.readFloat();
                        }
                        case '\b' -> numUpdates = readLong(parcel, header);
                        case '\t' -> updatePaused = readBoolean(parcel, header);
                        case '\n' -> fastestInterval = readLong(parcel, header);
                        case '\u000b' -> maxUpdateAge = readLong(parcel, header);
                        case '\f' -> granularity = readInt(parcel, header);
                        case '\r' -> updateIntervalCount = readInt(parcel, header);
                        case '\u000f' -> bypass = readBoolean(parcel, header);
                        case '\u0010' ->
                                workSource = (WorkSource) createParcelable(parcel, header, WorkSource.CREATOR);
                        case '\u0011' ->
                                moduleSettings = (ModuleSettings) createParcelable(parcel, header, ModuleSettings.CREATOR);
                        default -> skipUnknownField(parcel, header);
                    }
                }
                ensureAtEnd(parcel, objectEnd);
                return new LocationRequest(
                        priority,
                        expiration,
                        minUpdateInterval,
                        numUpdates,
                        timeout,
                        fastestInterval,
                        maxUpdates,
                        smallestDisplacement,
                        updatePaused,
                        maxUpdateAge,
                        granularity,
                        updateIntervalCount,
                        bypass,
                        workSource,
                        moduleSettings
                );
            }

            case 10 -> {
                int objectEnd = validateObjectHeader(parcel);
                List locations = LocationResult.DEFAULT_LOCATIONS;
                while (parcel.dataPosition() < objectEnd) {
                    int header = parcel.readInt();
                    if ((char) header == '\u0001') {
                        locations = createTypedList(parcel, header, Location.CREATOR);
                    } else {
                        skipUnknownField(parcel, header);
                    }
                }
                ensureAtEnd(parcel, objectEnd);
                return new LocationResult(locations);
            }

            case 11 -> {
                int objectEnd = validateObjectHeader(parcel);
                boolean alwaysShow = false;
                boolean needBle = false;
                ArrayList requests = null;
                while (parcel.dataPosition() < objectEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001' ->
                                requests = createTypedList(parcel, header, LocationRequest.CREATOR);
                        case '\u0002' -> alwaysShow = readBoolean(parcel, header);
                        case '\u0003' -> needBle = readBoolean(parcel, header);
                        default -> skipUnknownField(parcel, header);
                    }
                }
                ensureAtEnd(parcel, objectEnd);
                return new LocationAvailabilityRequest(
                        requests,
                        alwaysShow,
                        needBle
                );
            }

            case 12 -> {
                int objectEnd = validateObjectHeader(parcel);
                Status status = null;
                LocationSettingsStates locationSettingsStates = null;
                while (parcel.dataPosition() < objectEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001' ->
                                status = (Status) createParcelable(parcel, header, Status.CREATOR);
                        case '\u0002' ->
                                locationSettingsStates = (LocationSettingsStates) createParcelable(parcel, header, LocationSettingsStates.CREATOR);
                        default -> skipUnknownField(parcel, header);
                    }
                }
                ensureAtEnd(parcel, objectEnd);
                return new LocationSettingsResult(status, locationSettingsStates);
            }

            case 13 -> {
                int objectEnd = validateObjectHeader(parcel);
                boolean gpsUsable = false;
                boolean networkLocationUsable = false;
                boolean bleUsable = false;
                boolean gpsPresent = false;
                boolean networkLocationPresent = false;
                boolean blePresent = false;
                while (parcel.dataPosition() < objectEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001' -> gpsUsable = readBoolean(parcel, header);
                        case '\u0002' -> networkLocationUsable = readBoolean(parcel, header);
                        case '\u0003' -> bleUsable = readBoolean(parcel, header);
                        case '\u0004' -> gpsPresent = readBoolean(parcel, header);
                        case '\u0005' -> networkLocationPresent = readBoolean(parcel, header);
                        case '\u0006' -> blePresent = readBoolean(parcel, header);
                        default -> skipUnknownField(parcel, header);
                    }
                }
                ensureAtEnd(parcel, objectEnd);
                return new LocationSettingsStates(
                        gpsUsable,
                        networkLocationUsable,
                        bleUsable,
                        gpsPresent,
                        networkLocationPresent,
                        blePresent
                );
            }

            case 14 -> {
                int objectEnd = validateObjectHeader(parcel);
                long start = -1;
                long end = -1;
                int kind = 1;
                int state = 1;
                while (parcel.dataPosition() < objectEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001' -> kind = readInt(parcel, header);
                        case '\u0002' -> state = readInt(parcel, header);
                        case '\u0003' -> start = readLong(parcel, header);
                        case '\u0004' -> end = readLong(parcel, header);
                        default -> skipUnknownField(parcel, header);
                    }
                }
                ensureAtEnd(parcel, objectEnd);
                return new TimeInterval(kind, state, start, end);
            }

            case 15 -> {
                int objectEnd = validateObjectHeader(parcel);
                int version = 0;
                int code = 0;
                Intent intent = null;
                while (parcel.dataPosition() < objectEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001' -> version = readInt(parcel, header);
                        case '\u0002' -> code = readInt(parcel, header);
                        case '\u0003' -> intent = (Intent) createParcelable(parcel, header, Intent.CREATOR);
                        default -> skipUnknownField(parcel, header);
                    }
                }
                ensureAtEnd(parcel, objectEnd);
                return new IntentEnvelope(version, code, intent);
            }

            case 16 -> {
                int objectEnd = validateObjectHeader(parcel);
                String tag = null;
                ArrayList<String> items = null;
                while (parcel.dataPosition() < objectEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001' -> {
                            int size = readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                items = null;
                            } else {
                                items = parcel.createStringArrayList();
                                parcel.setDataPosition(dataPosition + size);
                            }
                        }
                        case '\u0002' -> tag = createString(parcel, header);
                        default -> skipUnknownField(parcel, header);
                    }
                }
                ensureAtEnd(parcel, objectEnd);
                return new TaggedStringList(tag, items);
            }

            case 17 -> {
                int objectEnd = validateObjectHeader(parcel);
                ModuleInfo moduleInfo = null;
                int version = 0;
                while (parcel.dataPosition() < objectEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001' -> version = readInt(parcel, header);
                        case '\u0002' ->
                                moduleInfo = (ModuleInfo) createParcelable(parcel, header, ModuleInfo.CREATOR);
                        default -> skipUnknownField(parcel, header);
                    }
                }
                ensureAtEnd(parcel, objectEnd);
                return new ClientRequestInfo(version, moduleInfo);
            }

            default -> {
                int objectEnd = validateObjectHeader(parcel);
                ModuleRequest moduleRequest = null;
                int version = 0;
                ClientInfo clientInfo = null;
                while (parcel.dataPosition() < objectEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001' -> version = readInt(parcel, header);
                        case '\u0002' ->
                                clientInfo = (ClientInfo) createParcelable(parcel, header, ClientInfo.CREATOR);
                        case '\u0003' ->
                                moduleRequest = (ModuleRequest) createParcelable(parcel, header, ModuleRequest.CREATOR);
                        default -> skipUnknownField(parcel, header);
                    }
                }
                ensureAtEnd(parcel, objectEnd);
                return new ClientPackageInfo(version, clientInfo, moduleRequest);
            }
        }
    }

    @Override
    public Object[] newArray(int size) {

        switch (type) {

            case 0 -> {
                return new ConnectionParams[size];
            }

            case 1 -> {
                return new LocationSettingsRequest[size];
            }

            case 2 -> {
                return new LocationRequestUpdate[size];
            }

            case 3 -> {
                return new ModuleSettings[size];
            }

            case 4 -> {
                return new ResultStatus[size];
            }

            case 5 -> {
                return new ListenerHolder[size];
            }

            case 6 -> {
                return new ParcelableWrapper[size];
            }

            case 7 -> {
                return new FenceStateRequest[size];
            }

            case 8 -> {
                return new LocationAvailability[size];
            }

            case 9 -> {
                return new LocationRequest[size];
            }

            case 10 -> {
                return new LocationResult[size];
            }

            case 11 -> {
                return new LocationAvailabilityRequest[size];
            }

            case 12 -> {
                return new LocationSettingsResult[size];
            }

            case 13 -> {
                return new LocationSettingsStates[size];
            }

            case 14 -> {
                return new TimeInterval[size];
            }

            case 15 -> {
                return new IntentEnvelope[size];
            }

            case 16 -> {
                return new TaggedStringList[size];
            }

            case 17 -> {
                return new ClientRequestInfo[size];
            }

            default -> {
                return new ClientPackageInfo[size];
            }
        }
    }
}
