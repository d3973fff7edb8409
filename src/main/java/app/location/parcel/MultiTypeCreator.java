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
import listener.ListenerConstants;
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
                int size = validateObjectHeader(parcel);
                IBinder iBinder = null;
                IBinder iBinder2 = null;
                PendingIntent pendingIntent = null;
                String str = null;
                int size1 = 0;
                while (parcel.dataPosition() < size) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case '\u0001' -> size1 = readInt(parcel, readInt);
                        case '\u0002' -> iBinder = readIBinder(parcel, readInt);
                        case '\u0003' -> iBinder2 = readIBinder(parcel, readInt);
                        case '\u0004' ->
                                pendingIntent = (PendingIntent) createParcelable(parcel, readInt, PendingIntent.CREATOR);
                        case '\u0006' -> str = createString(parcel, readInt);
                        default -> skipUnknownField(parcel, readInt);
                    }
                }
                ensureAtEnd(parcel, size);
                return new ConnectionParams(size1, iBinder, iBinder2, pendingIntent, str);
            }

            case 1 -> {
                int size2 = validateObjectHeader(parcel);
                LocationRequest locationRequest = null;
                boolean z = false;
                ArrayList full = null;
                boolean z2 = false;
                boolean z3 = false;
                boolean z4 = false;
                long timeout = Long.MAX_VALUE;
                while (parcel.dataPosition() < size2) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case '\u0001' ->
                                locationRequest = (LocationRequest) createParcelable(parcel, readInt, LocationRequest.CREATOR);
                        case '\u0005' ->
                                full = createTypedList(parcel, readInt, ActivityEvent.CREATOR);
                        case '\b' -> z = readBoolean(parcel, readInt);
                        case '\t' -> z2 = readBoolean(parcel, readInt);
                        case '\u000b' -> z3 = readBoolean(parcel, readInt);
                        case '\f' -> z4 = readBoolean(parcel, readInt);
                        case '\r' -> createString(parcel, readInt);
                        case '\u000e' -> timeout = readLong(parcel, readInt);
                        default -> skipUnknownField(parcel, readInt);
                    }
                }
                ensureAtEnd(parcel, size2);
                return new LocationSettingsRequest(
                        locationRequest,
                        full,
                        z,
                        z2,
                        z3,
                        z4,
                        timeout
                );
            }

            case 2 -> {
                int size3 = validateObjectHeader(parcel);
                String str2 = null;
                LocationSettingsRequest locationSettingsRequest = null;
                IBinder iBinder3 = null;
                IBinder iBinder4 = null;
                IBinder iBinder5 = null;
                PendingIntent pendingIntent2 = null;
                int size4 = 1;
                while (parcel.dataPosition() < size3) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case '\u0001' -> size4 = readInt(parcel, readInt);
                        case '\u0002' ->
                                locationSettingsRequest = (LocationSettingsRequest) createParcelable(parcel, readInt, LocationSettingsRequest.CREATOR);
                        case '\u0003' -> iBinder3 = readIBinder(parcel, readInt);
                        case '\u0004' ->
                                pendingIntent2 = (PendingIntent) createParcelable(parcel, readInt, PendingIntent.CREATOR);
                        case '\u0005' -> iBinder4 = readIBinder(parcel, readInt);
                        case '\u0006' -> iBinder5 = readIBinder(parcel, readInt);
                        case '\b' -> str2 = createString(parcel, readInt);
                        default -> skipUnknownField(parcel, readInt);
                    }
                }
                ensureAtEnd(parcel, size3);
                return new LocationRequestUpdate(
                        size4,
                        locationSettingsRequest,
                        iBinder3,
                        iBinder4,
                        pendingIntent2,
                        iBinder5,
                        str2
                );
            }

            case 3 -> {
                int size5 = validateObjectHeader(parcel);
                String str3 = null;
                String str4 = null;
                String str5 = null;
                int size6 = 0;
                ArrayList full2 = null;
                ModuleSettings moduleSettings = null;
                while (parcel.dataPosition() < size5) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case '\u0001' -> size6 = readInt(parcel, readInt);
                        case '\u0003' -> str3 = createString(parcel, readInt);
                        case '\u0004' -> str4 = createString(parcel, readInt);
                        case '\u0006' -> str5 = createString(parcel, readInt);
                        case '\u0007' ->
                                moduleSettings = (ModuleSettings) createParcelable(parcel, readInt, ModuleSettings.CREATOR);
                        case '\b' ->
                                full2 = createTypedList(parcel, readInt, ClientEvent.CREATOR);
                        default -> skipUnknownField(parcel, readInt);
                    }
                }
                ensureAtEnd(parcel, size5);
                return new ModuleSettings(
                        size6,
                        str3,
                        str4,
                        str5,
                        full2,
                        moduleSettings
                );
            }

            case 4 -> {
                int size7 = validateObjectHeader(parcel);
                Status status = null;
                while (parcel.dataPosition() < size7) {
                    int readInt = parcel.readInt();
                    if ((char) readInt == '\u0001') {
                        status = (Status) createParcelable(parcel, readInt, Status.CREATOR);
                    } else {
                        skipUnknownField(parcel, readInt);
                    }
                }
                ensureAtEnd(parcel, size7);
                return new ResultStatus(status);
            }

            case 5 -> {
                ListenerHolder listenerHolder = new ListenerHolder();
                IBinder readStrongBinder = parcel.readStrongBinder();

                int i = ListenerConstants.TRANSACTION_CODE;
                ListenerInterface listenerInterface = null;
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(ListenerInterface.DESCRIPTOR);
                    if (queryLocalInterface instanceof ListenerInterface) {
                        listenerInterface = (ListenerInterface) queryLocalInterface;
                    } else {
                        // Remote binder: wrap it in a proxy
                        ListenerProxy listenerProxy = new ListenerProxy();
                        listenerInterface = listenerProxy;
                        listenerProxy.remote = readStrongBinder;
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
                int size8 = validateObjectHeader(parcel);
                long timeout2 = Long.MAX_VALUE;
                int size9 = 0;
                boolean z5 = false;
                ModuleSettings moduleSettings2 = null;
                while (parcel.dataPosition() < size8) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case '\u0001' -> timeout2 = readLong(parcel, readInt);
                        case '\u0002' -> size9 = readInt(parcel, readInt);
                        case '\u0003' -> z5 = readBoolean(parcel, readInt);
                        case '\u0005' ->
                                moduleSettings2 = (ModuleSettings) createParcelable(parcel, readInt, ModuleSettings.CREATOR);
                        default -> skipUnknownField(parcel, readInt);
                    }
                }
                ensureAtEnd(parcel, size8);
                return new FenceStateRequest(
                        timeout2,
                        size9,
                        z5,
                        moduleSettings2
                );
            }

            case 8 -> {
                int size10 = validateObjectHeader(parcel);
                int size11 = 1000;
                int size12 = 1;
                int size13 = 1;
                TimeInterval[] timeIntervalArr = null;
                long timeout3 = 0;
                while (parcel.dataPosition() < size10) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case '\u0001' -> size12 = readInt(parcel, readInt);
                        case '\u0002' -> size13 = readInt(parcel, readInt);
                        case '\u0003' -> timeout3 = readLong(parcel, readInt);
                        case '\u0004' -> size11 = readInt(parcel, readInt);
                        case '\u0005' ->
                                timeIntervalArr = (TimeInterval[]) createTypedArray(parcel, readInt, TimeInterval.CREATOR);
                        case '\u0006' -> readBoolean(parcel, readInt);
                        default -> skipUnknownField(parcel, readInt);
                    }
                }
                ensureAtEnd(parcel, size10);
                return new LocationAvailability(
                        size11,
                        size12,
                        size13,
                        timeout3,
                        timeIntervalArr
                );
            }

            case 9 -> {
                int size14 = validateObjectHeader(parcel);
                int size15 = 102;
                long expiration = 3600000;
                long minUpdateInterval = 600000;
                long numUpdates = 0;

                int maxUpdates = Integer.MAX_VALUE;
                long timeout4 = Long.MAX_VALUE;

                float smallestDisplacement = 0.0f;

                boolean updatePaused = false;

                long fastestInterval = Long.MAX_VALUE;
                long maxUpdateAge = -1;
                int updateIntervalCount = 0;
                int granularity = 0;

                boolean bypass = false;

                WorkSource workSource = new WorkSource();

                ModuleSettings moduleSettings3 = null;
                while (parcel.dataPosition() < size14) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case '\u0001' -> size15 = readInt(parcel, readInt);
                        case '\u0002' -> expiration = readLong(parcel, readInt);
                        case '\u0003' -> minUpdateInterval = readLong(parcel, readInt);
                        case '\u0005' -> timeout4 = readLong(parcel, readInt);
                        case '\u0006' -> maxUpdates = readInt(parcel, readInt);
                        case '\u0007' -> {
                            checkFieldSize(parcel, readInt, 4);
                            smallestDisplacement = parcel.readFloat();
                        }
                        case '\b' -> numUpdates = readLong(parcel, readInt);
                        case '\t' -> updatePaused = readBoolean(parcel, readInt);
                        case '\n' -> fastestInterval = readLong(parcel, readInt);
                        case '\u000b' -> maxUpdateAge = readLong(parcel, readInt);
                        case '\f' -> granularity = readInt(parcel, readInt);
                        case '\r' -> updateIntervalCount = readInt(parcel, readInt);
                        case '\u000f' -> bypass = readBoolean(parcel, readInt);
                        case '\u0010' ->
                                workSource = (WorkSource) createParcelable(parcel, readInt, WorkSource.CREATOR);
                        case '\u0011' ->
                                moduleSettings3 = (ModuleSettings) createParcelable(parcel, readInt, ModuleSettings.CREATOR);
                        default -> skipUnknownField(parcel, readInt);
                    }
                }
                ensureAtEnd(parcel, size14);
                return new LocationRequest(
                        size15,
                        expiration,
                        minUpdateInterval,
                        numUpdates,
                        timeout4,
                        fastestInterval,
                        maxUpdates,
                        smallestDisplacement,
                        updatePaused,
                        maxUpdateAge,
                        granularity,
                        updateIntervalCount,
                        bypass,
                        workSource,
                        moduleSettings3
                );
            }

            case 10 -> {
                int size16 = validateObjectHeader(parcel);
                List full3 = LocationResult.V;
                while (parcel.dataPosition() < size16) {
                    int readInt = parcel.readInt();
                    if ((char) readInt == '\u0001') {
                        full3 = createTypedList(parcel, readInt, Location.CREATOR);
                    } else {
                        skipUnknownField(parcel, readInt);
                    }
                }
                ensureAtEnd(parcel, size16);
                return new LocationResult(full3);
            }

            case 11 -> {
                int size17 = validateObjectHeader(parcel);
                boolean z6 = false;
                boolean z7 = false;
                ArrayList full4 = null;
                while (parcel.dataPosition() < size17) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case '\u0001' ->
                                full4 = createTypedList(parcel, readInt, LocationRequest.CREATOR);
                        case '\u0002' -> z6 = readBoolean(parcel, readInt);
                        case '\u0003' -> z7 = readBoolean(parcel, readInt);
                        default -> skipUnknownField(parcel, readInt);
                    }
                }
                ensureAtEnd(parcel, size17);
                return new LocationAvailabilityRequest(
                        full4,
                        z6,
                        z7
                );
            }

            case 12 -> {
                int size18 = validateObjectHeader(parcel);
                Status status2 = null;
                LocationSettingsStates locationSettingsStates = null;
                while (parcel.dataPosition() < size18) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case '\u0001' ->
                                status2 = (Status) createParcelable(parcel, readInt, Status.CREATOR);
                        case '\u0002' ->
                                locationSettingsStates = (LocationSettingsStates) createParcelable(parcel, readInt, LocationSettingsStates.CREATOR);
                        default -> skipUnknownField(parcel, readInt);
                    }
                }
                ensureAtEnd(parcel, size18);
                return new LocationSettingsResult(status2, locationSettingsStates);
            }

            case 13 -> {
                int size19 = validateObjectHeader(parcel);
                boolean z8 = false;
                boolean z9 = false;
                boolean z10 = false;
                boolean z11 = false;
                boolean z12 = false;
                boolean z13 = false;
                while (parcel.dataPosition() < size19) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case '\u0001' -> z8 = readBoolean(parcel, readInt);
                        case '\u0002' -> z9 = readBoolean(parcel, readInt);
                        case '\u0003' -> z10 = readBoolean(parcel, readInt);
                        case '\u0004' -> z11 = readBoolean(parcel, readInt);
                        case '\u0005' -> z12 = readBoolean(parcel, readInt);
                        case '\u0006' -> z13 = readBoolean(parcel, readInt);
                        default -> skipUnknownField(parcel, readInt);
                    }
                }
                ensureAtEnd(parcel, size19);
                return new LocationSettingsStates(
                        z8,
                        z9,
                        z10,
                        z11,
                        z12,
                        z13
                );
            }

            case 14 -> {
                int size20 = validateObjectHeader(parcel);
                long start = -1;
                long end = -1;
                int size21 = 1;
                int size22 = 1;
                while (parcel.dataPosition() < size20) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case '\u0001' -> size21 = readInt(parcel, readInt);
                        case '\u0002' -> size22 = readInt(parcel, readInt);
                        case '\u0003' -> start = readLong(parcel, readInt);
                        case '\u0004' -> end = readLong(parcel, readInt);
                        default -> skipUnknownField(parcel, readInt);
                    }
                }
                ensureAtEnd(parcel, size20);
                return new TimeInterval(size21, size22, start, end);
            }

            case 15 -> {
                int size23 = validateObjectHeader(parcel);
                int i2 = 0;
                int code = 0;
                Intent intent = null;
                while (parcel.dataPosition() < size23) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case '\u0001' -> i2 = readInt(parcel, readInt);
                        case '\u0002' -> code = readInt(parcel, readInt);
                        case '\u0003' -> intent = (Intent) createParcelable(parcel, readInt, Intent.CREATOR);
                        default -> skipUnknownField(parcel, readInt);
                    }
                }
                ensureAtEnd(parcel, size23);
                return new IntentEnvelope(i2, code, intent);
            }

            case 16 -> {
                int size24 = validateObjectHeader(parcel);
                String str6 = null;
                ArrayList<String> arrayList = null;
                while (parcel.dataPosition() < size24) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case '\u0001' -> {
                            int i3 = readSize(parcel, readInt);
                            int dataPosition = parcel.dataPosition();
                            if (i3 == 0) {
                                arrayList = null;
                            } else {
                                ArrayList<String> arrayList2 = parcel.createStringArrayList();
                                parcel.setDataPosition(dataPosition + i3);
                                arrayList = arrayList2;
                            }
                        }
                        case '\u0002' -> str6 = createString(parcel, readInt);
                        default -> skipUnknownField(parcel, readInt);
                    }
                }
                ensureAtEnd(parcel, size24);
                return new TaggedStringList(str6, arrayList);
            }

            case 17 -> {
                int size25 = validateObjectHeader(parcel);
                ModuleInfo moduleInfo = null;
                int i4 = 0;
                while (parcel.dataPosition() < size25) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case '\u0001' -> i4 = readInt(parcel, readInt);
                        case '\u0002' ->
                                moduleInfo = (ModuleInfo) createParcelable(parcel, readInt, ModuleInfo.CREATOR);
                        default -> skipUnknownField(parcel, readInt);
                    }
                }
                ensureAtEnd(parcel, size25);
                return new ClientRequestInfo(i4, moduleInfo);
            }

            default -> {
                int size26 = validateObjectHeader(parcel);
                ModuleRequest moduleRequest = null;
                int i5 = 0;
                ClientInfo clientInfo = null;
                while (parcel.dataPosition() < size26) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case '\u0001' -> i5 = readInt(parcel, readInt);
                        case '\u0002' ->
                                clientInfo = (ClientInfo) createParcelable(parcel, readInt, ClientInfo.CREATOR);
                        case '\u0003' ->
                                moduleRequest = (ModuleRequest) createParcelable(parcel, readInt, ModuleRequest.CREATOR);
                        default -> skipUnknownField(parcel, readInt);
                    }
                }
                ensureAtEnd(parcel, size26);
                return new ClientPackageInfo(i5, clientInfo, moduleRequest);
            }
        }
    }

    @Override
    public Object[] newArray(int i) {

        switch (type) {

            case 0 -> {
                return new ConnectionParams[i];
            }

            case 1 -> {
                return new LocationSettingsRequest[i];
            }

            case 2 -> {
                return new LocationRequestUpdate[i];
            }

            case 3 -> {
                return new ModuleSettings[i];
            }

            case 4 -> {
                return new ResultStatus[i];
            }

            case 5 -> {
                return new ListenerHolder[i];
            }

            case 6 -> {
                return new ParcelableWrapper[i];
            }

            case 7 -> {
                return new FenceStateRequest[i];
            }

            case 8 -> {
                return new LocationAvailability[i];
            }

            case 9 -> {
                return new LocationRequest[i];
            }

            case 10 -> {
                return new LocationResult[i];
            }

            case 11 -> {
                return new LocationAvailabilityRequest[i];
            }

            case 12 -> {
                return new LocationSettingsResult[i];
            }

            case 13 -> {
                return new LocationSettingsStates[i];
            }

            case 14 -> {
                return new TimeInterval[i];
            }

            case 15 -> {
                return new IntentEnvelope[i];
            }

            case 16 -> {
                return new TaggedStringList[i];
            }

            case 17 -> {
                return new ClientRequestInfo[i];
            }

            default -> {
                return new ClientPackageInfo[i];
            }
        }
    }
}
