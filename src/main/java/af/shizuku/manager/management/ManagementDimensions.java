package af.shizuku.manager.management;

public final class ManagementDimensions extends i0.a_2 {

    /**
     * Field initializers run after the superclass constructor, so e is already set. For example, e
     * of 2.0 gives 144.0.
     */
    public final float sizePx = this.e * 72.0f;

    public ManagementDimensions(ApplicationManagementActivity context) {
        super(context);
    }

    @Override 
    public final float i() {
        return this.d;
    }

    @Override 
    public final float j() {
        return this.sizePx;
    }
}
