// From app/parcel/TypedParcelCreator.java: the creators R8 merged in from libraries, whose Parcelables no app class names and whose classes are absent from the tree; the library originals cannot be built from outside their packages: kinds 17-19 set package-private fields of RecyclerView's LinearLayoutManager.SavedState / StaggeredGridLayoutManager.SavedState / FullSpanItem, kinds 20 and 22 call Material datepicker's private CalendarConstraints constructor and package-private Month.create, kind 2 androidx.versionedparcelable.ParcelImpl's protected constructor (versionedparcelable is not on the class path), kind 7 NestedScrollView.SavedState and kind 1 a one-flag SavedState like AppCompatSpinner's (package-private constructors), kind 16 LottieAnimationView.SavedState (private), kinds 9-15 and 26-28 and the default (a String and an int: FragmentManager.LaunchedFragmentInfo, package-private) are further library Parcelables under invented names, kind 8 a SavedState with an Integer value, and kinds 0, 3, 23 and 4 are the maker's API library (BinderContainer, its remote-process parcel; the app's server hands its binder and sessions over without them).
import af.shizuku.api.BinderContainer;
import android.os.IBinder;
import android.os.IInterface;
import androidx.versionedparcelable.ParcelImpl;
import calendar.CalendarBounds;
import calendar.CalendarMonth;
import calendar.DateLimit;
import client.RemoteProcessParcel;
import entries.EntryRecord;
import info.InfoEntry;
import info.InfoRecord;
import info.InfoState;
import layout.GridSavedState;
import layout.ListSavedState;
import layout.SpanItem;
import records.RecordBundle;
import records.RecordEntry;
import records.RecordItem;
import records.RecordMessage;
import records.RecordPayload;
import records.RecordSnapshot;
import records.RecordState;
import savedstate.FlagSavedState;
import scroll.ScrollSavedState;
import server.IRemoteProcess;
import server.RemoteProcessProxy;
import server.RemoteProcessStub;
import styles.StyleState;
import values.ValueSavedState;
// createFromParcel:
            case 0: {
                return new BinderContainer(parcel);
            }
            case 1: {
                FlagSavedState flagState = new FlagSavedState(parcel);
                // Read after the constructor has taken its part, so the order must match the order
                // the fields were written.
                flagState.flag = parcel.readByte() != 0;
                return flagState;
            }
            case 2: {
                return new ParcelImpl(parcel);
            }
            case 3: {
                return new rikka.shizuku.BinderContainer(parcel);
            }
            case 4: {
                RemoteProcessParcel remoteParcel = new RemoteProcessParcel();
                IBinder iBinder = parcel.readStrongBinder();
                int stubCode = RemoteProcessStub.code;
                if (iBinder != null) {
                    // Returns the local implementation when the binder lives in this process;
                    // otherwise a proxy wraps the remote binder. A null binder leaves process
                    // null.
                    IInterface iInterface = iBinder.queryLocalInterface("moe.shizuku.server.IRemoteProcess");
                    if (iInterface != null && iInterface instanceof IRemoteProcess) {
                        object = (IRemoteProcess)iInterface;
                    } else {
                        object = new RemoteProcessProxy();
                        ((RemoteProcessProxy)object).remote = iBinder;
                    }
                }
                remoteParcel.process = (IRemoteProcess)object;
                return remoteParcel;
            }
            case 7: {
                ScrollSavedState scrollState = new ScrollSavedState(parcel);
                scrollState.position = parcel.readInt();
                return scrollState;
            }
            case 8: {
                ValueSavedState valueState = new ValueSavedState(parcel);
                // readValue can return null, so the field is an Integer rather than an int.
                valueState.value = (Integer)parcel.readValue(ValueSavedState.class.getClassLoader());
                return valueState;
            }
            case 9: {
                return new RecordEntry(parcel);
            }
            case 10: {
                return new RecordItem(parcel);
            }
            case 11: {
                return new RecordState(parcel);
            }
            case 12: {
                return new RecordPayload(parcel);
            }
            case 13: {
                return new RecordBundle(parcel);
            }
            case 14: {
                return new RecordMessage(parcel);
            }
            case 15: {
                return new RecordSnapshot(parcel);
            }
            case 16: {
                StyleState styleState = new StyleState(parcel);
                styleState.name = parcel.readString();
                styleState.scale = parcel.readFloat();
                styleState.enabled = parcel.readInt() == 1;
                styleState.description = parcel.readString();
                styleState.start = parcel.readInt();
                styleState.end = parcel.readInt();
                return styleState;
            }
            case 17: {
                ListSavedState listState = new ListSavedState();
                listState.position = parcel.readInt();
                listState.offset = parcel.readInt();
                // Booleans travel as ints; only 1 reads as true.
                listState.fromEnd = parcel.readInt() == 1;
                return listState;
            }
            case 18: {
                SpanItem spanItem = new SpanItem();
                spanItem.position = parcel.readInt();
                spanItem.direction = parcel.readInt();
                spanItem.hasGap = parcel.readInt() == 1;
                // A count of 0 or less reads no array and leaves gaps unassigned. Otherwise
                // readIntArray expects the written length to match count and throws if it does
                // not.
                int count = parcel.readInt();
                if (count > 0) {
                    int[] values = new int[count];
                    spanItem.gaps = values;
                    parcel.readIntArray(values);
                }
                return spanItem;
            }
            case 19: {
                GridSavedState gridState = new GridSavedState();
                gridState.position = parcel.readInt();
                gridState.visiblePosition = parcel.readInt();
                int offsetCount = parcel.readInt();
                // The count is stored even when it is 0 or negative and no array follows.
                gridState.offsetCount = offsetCount;
                if (offsetCount > 0) {
                    int[] offsets = new int[offsetCount];
                    gridState.offsets = offsets;
                    parcel.readIntArray(offsets);
                }
                int lookupCount = parcel.readInt();
                gridState.lookupCount = lookupCount;
                if (lookupCount > 0) {
                    int[] lookup = new int[lookupCount];
                    gridState.lookup = lookup;
                    parcel.readIntArray(lookup);
                }
                gridState.reversed = parcel.readInt() == 1;
                gridState.fromEnd = parcel.readInt() == 1;
                gridState.mirrored = parcel.readInt() == 1;
                gridState.items = parcel.readArrayList(SpanItem.class.getClassLoader());
                return gridState;
            }
            case 20: {
                // Read order is start, end, openAt, then the limit and an int. Java evaluates
                // arguments left to right, so the limit and int reads below still come after
                // openAt although they fill earlier constructor slots.
                CalendarMonth start = (CalendarMonth)parcel.readParcelable(CalendarMonth.class.getClassLoader());
                CalendarMonth end = (CalendarMonth)parcel.readParcelable(CalendarMonth.class.getClassLoader());
                CalendarMonth openAt = (CalendarMonth)parcel.readParcelable(CalendarMonth.class.getClassLoader());
                return new CalendarBounds(start, end, (DateLimit)parcel.readParcelable(DateLimit.class.getClassLoader()), openAt, parcel.readInt());
            }
            case 22: {
                // Arguments are read left to right, so the first int read becomes the first
                // argument.
                return CalendarMonth.of(parcel.readInt(), parcel.readInt());
            }
            case 23: {
                return new moe.shizuku.api.BinderContainer(parcel);
            }
            case 26: {
                return new EntryRecord(parcel);
            }
            case 27: {
                return new InfoRecord(parcel);
            }
            case 28: {
                return new InfoState(parcel);
            }
        }
        // Every creatorType outside 0 to 28 reads an InfoEntry; newArray uses the same fallback.
        InfoEntry infoEntry = new InfoEntry();
        infoEntry.label = parcel.readString();
        infoEntry.count = parcel.readInt();
        return infoEntry;
// newArray:
            case 0: {
                return new BinderContainer[size];
            }
            case 1: {
                return new FlagSavedState[size];
            }
            case 2: {
                return new ParcelImpl[size];
            }
            case 3: {
                return new rikka.shizuku.BinderContainer[size];
            }
            case 4: {
                return new RemoteProcessParcel[size];
            }
            case 7: {
                return new ScrollSavedState[size];
            }
            case 8: {
                return new ValueSavedState[size];
            }
            case 9: {
                return new RecordEntry[size];
            }
            case 10: {
                return new RecordItem[size];
            }
            case 11: {
                return new RecordState[size];
            }
            case 12: {
                return new RecordPayload[size];
            }
            case 13: {
                return new RecordBundle[size];
            }
            case 14: {
                return new RecordMessage[size];
            }
            case 15: {
                return new RecordSnapshot[size];
            }
            case 16: {
                return new StyleState[size];
            }
            case 17: {
                return new ListSavedState[size];
            }
            case 18: {
                return new SpanItem[size];
            }
            case 19: {
                return new GridSavedState[size];
            }
            case 20: {
                return new CalendarBounds[size];
            }
            case 22: {
                return new CalendarMonth[size];
            }
            case 23: {
                return new moe.shizuku.api.BinderContainer[size];
            }
            case 26: {
                return new EntryRecord[size];
            }
            case 27: {
                return new InfoRecord[size];
            }
            case 28: {
                return new InfoState[size];
            }
        }
        return new InfoEntry[size];
