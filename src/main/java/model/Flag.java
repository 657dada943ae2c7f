package model;

/** A card's flag: the companion card's whether-installed (HomeClickListener2 kind 2). */
public final class Flag {
    public final Object value;

    public Flag(Object value) {
        this.value = value;
    }
}
