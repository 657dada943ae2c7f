package selection

/** The app picker's shared selection holder (AppPickerPreference.selectionHolder); no line reads a member of it. */
class SelectionHolder
