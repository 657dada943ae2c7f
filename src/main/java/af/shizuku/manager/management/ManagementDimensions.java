package af.shizuku.manager.management;

public final class ManagementDimensions extends decoration.DividerItemDecoration {

    /**
     * Field initializers run after the superclass constructor, so density is already set. For
     * example, density 2.0 gives 144.0.
     */
    public final float sizePx = this.density * 72.0f;

    public ManagementDimensions(ApplicationManagementActivity context) {
        super(context);
    }

    @Override 
    public final float getStartInset() {
        return this.cornerRadius;
    }

    @Override 
    public final float getEndInset() {
        return this.sizePx;
    }
}
