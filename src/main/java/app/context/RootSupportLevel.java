package app.context;

public enum RootSupportLevel {
    FULL,
    PARTIAL,
    ROOT_REQUIRED;

    public static final RootSupportLevelCompanion Companion = new RootSupportLevelCompanion();
    /**
     * Built on first use from values(), so adding or reordering constants changes what it covers.
     */
    public static final Object serializerLazy = zd.d_2.G(2, new ProviderFactory(1));
}
