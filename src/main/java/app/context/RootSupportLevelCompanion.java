package app.context;

public final class RootSupportLevelCompanion {
    /**
     * Reading the lazy value builds the serializer on first call and reuses it afterwards.
     */
    public final gd.a_2 serializer() {
        return (gd.a_2) ((vb.c) RootSupportLevel.serializerLazy).getValue();
    }
}
