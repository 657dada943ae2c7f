package app.ui.bridge;

/**
 * One class serving many unrelated roles, selected by kind. What primary and secondary hold
 * depends on the constructor used, and each method casts them for its own role, so calling a
 * method meant for another kind fails with ClassCastException.
 */
public final class MultiAdapter
{
	public int kind;
	public Object primary;
	public Object secondary;
	

	public MultiAdapter(int kind, Object secondary)
	{
		this.kind = kind;
		this.secondary = secondary;
	}

	public MultiAdapter(int kind, Object primary, Object secondary)
	{
		this.kind = kind;
		this.primary = primary;
		this.secondary = secondary;
	}

	public MultiAdapter(int kind, Object secondary, Object primary, boolean swapped)
	{
		this.kind = kind;
		this.secondary = secondary;
		this.primary = primary;
	}

	public MultiAdapter(int kind)
	{
		this.kind = kind;
	}

}
