// From shizuku/ShizukuStateMapper.java: kinds 0 (a Compose semantics setter through SemanticsPropertiesKt's package-private delegated properties), 1 (maps.MapHolder, unmapped), 11 and 12 (Compose runtime's snapshot write observers under SnapshotKt's private lock/writeObservers, and its noOpObserver), 13 (a text-range change over unmapped text.FocusUtil), 15-20 (the legacy text field's delete commands: they read TextFieldValue.selection, a TextRange value class whose getter getSelection-d9O1mEE Java cannot name, and foundation's internal break finding and line/page offsets) and 25 (a popup element default, unmapped) are library code merged in by R8 that cannot compile.
import boxing.Boxes;
import breaks.BreakFinder;
import delegates.Delegate;
import elements.ElementDefaults;
import elements.PopupElement;
import input.SurroundingDeleteCommand;
import maps.MapHolder;
import reflect.PropertyRef;
import semantics.SemanticsKey;
import semantics.SemanticsKeys;
import semantics.SemanticsPropertyRefs;
import semantics.SemanticsReceiver;
import snapshot.SnapshotGlobals;
import snapshot.SnapshotRecord;
import text.FocusUtil;
import text.TextBreaks;
import textfield.TextFieldValue;
import textrange.RangeChange;
import textrange.TextRanges;
import java.util.Collection;

            case 0:
                SemanticsReceiver receiver = (SemanticsReceiver) state;
                PropertyRef[] properties = SemanticsPropertyRefs.properties;
                SemanticsKey flagKey = SemanticsKeys.flagKey;
                receiver.set(flagKey, Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                return new MapHolder((Map) state);
            case 11:
                // Every observer runs while the lock is held. The size is read once before
                // iterating.
                synchronized (SnapshotGlobals.lock) {
                    Object writeObservers = SnapshotGlobals.writeObservers;
                    int size = ((Collection) writeObservers).size();
                    for (int index = 0; index < size; index++) {
                        ((Function1) ((List) writeObservers).get(index)).invoke(state);
                    }
                }
                return Unit.INSTANCE;
            case 12:
                SnapshotRecord snapshotRecord = (SnapshotRecord) state;
                ShizukuStateMapper noOpObserver = SnapshotGlobals.noOpObserver;
                return Unit.INSTANCE;
            case 13:
                RangeChange rangeChange = (RangeChange) state;
                int focusFlags = FocusUtil.defaultFlags;
                return Unit.INSTANCE;
            case 15: {
                TextFieldValue fieldValue = (TextFieldValue) state;
                String text = fieldValue.content.text;
                long selection = fieldValue.selection;
                int rangeDefault = TextRanges.defaultValue;
                // The cursor is the low 32 bits of the packed selection. For example,
                // 0x0000000500000007 gives 7.
                int cursor = (int) (selection & 4294967295L);
                int offsetByCodePoints;
                // At offset 0 nothing precedes the cursor, so this case yields -1 and then null.
                if (cursor > 0) {
                    BreakFinder breakFinder = TextBreaks.breakFinder();
                    if (breakFinder == null) {
                        if (cursor > 0) {
                            offsetByCodePoints = Character.offsetByCodePoints(text, cursor, -1);
                        } else {
                            offsetByCodePoints = -1;
                        }
                    } else {
                        // If there is no break finder, or it finds no break, this falls back to
                        // one code point back. For example, with a surrogate pair ending at offset
                        // 5 the result is 3, and two chars are deleted.
                        offsetByCodePoints = breakFinder.precedingBreak(cursor - 1, text);
                        if (offsetByCodePoints < 0) {
                            if (cursor > 0) {
                                offsetByCodePoints = Character.offsetByCodePoints(text, cursor, -1);
                            } else {
                                offsetByCodePoints = -1;
                            }
                        }
                    }
                } else {
                    offsetByCodePoints = -1;
                }
                if (offsetByCodePoints == -1) {
                    return null;
                }
                // This deletes (cursor - break) chars before the cursor and none after it.
                return new SurroundingDeleteCommand(((int) (fieldValue.selection & 4294967295L)) - offsetByCodePoints, 0);
            }
            case 16: {
                TextFieldValue fieldValue = (TextFieldValue) state;
                String text = fieldValue.content.text;
                long selection = fieldValue.selection;
                int rangeDefault = TextRanges.defaultValue;
                int followingOffset = TextBreaks.followingBreak((int) (selection & 4294967295L), text);
                // -1 means no break follows the cursor, so no delete command is built.
                if (followingOffset == -1) {
                    return null;
                }
                return new SurroundingDeleteCommand(0, followingOffset - ((int) (fieldValue.selection & 4294967295L)));
            }
            case 17: {
                TextFieldValue fieldValue = (TextFieldValue) state;
                Number offsetByLines = fieldValue.previousLineOffset();
                // A null offset means there is no previous line, so no command is built. The same
                // applies to the next-line and page cases below.
                if (offsetByLines == null) {
                    return null;
                }
                int rangeDefault = TextRanges.defaultValue;
                return new SurroundingDeleteCommand(((int) (fieldValue.selection & 4294967295L)) - offsetByLines.intValue(), 0);
            }
            case 18: {
                TextFieldValue fieldValue = (TextFieldValue) state;
                Number offsetByLines = fieldValue.nextLineOffset();
                if (offsetByLines == null) {
                    return null;
                }
                int rangeDefault = TextRanges.defaultValue;
                return new SurroundingDeleteCommand(0, offsetByLines.intValue() - ((int) (fieldValue.selection & 4294967295L)));
            }
            case 19: {
                TextFieldValue fieldValue = (TextFieldValue) state;
                Number offsetByPages = fieldValue.previousPageOffset();
                if (offsetByPages == null) {
                    return null;
                }
                int rangeDefault = TextRanges.defaultValue;
                return new SurroundingDeleteCommand(((int) (fieldValue.selection & 4294967295L)) - offsetByPages.intValue(), 0);
            }
            case 20: {
                TextFieldValue fieldValue = (TextFieldValue) state;
                Number offsetByPages = fieldValue.nextPageOffset();
                if (offsetByPages == null) {
                    return null;
                }
                int rangeDefault = TextRanges.defaultValue;
                return new SurroundingDeleteCommand(0, offsetByPages.intValue() - ((int) (fieldValue.selection & 4294967295L)));
            }
            case 25:
                PopupElement element = (PopupElement) state;
                Delegate delegate = ElementDefaults.delegate;
                return Boxes.box(element.value);
