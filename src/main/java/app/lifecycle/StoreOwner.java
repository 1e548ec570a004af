package app.lifecycle;

/**
 * Gives access to the ModelStore owned by the implementing object.
 */
public interface StoreOwner {
    /**
     * Returns owned {@link ModelStore}
     *
     * @return a {@code ModelStore}
     */
    ModelStore getStore();
}
