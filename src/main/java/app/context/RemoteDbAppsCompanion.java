package app.context;

public final class RemoteDbAppsCompanion {
    public final gd.a_2 serializer() {
        return RemoteDbAppsSerializer.INSTANCE;
    }
}
