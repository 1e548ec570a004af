package app.lifecycle;

/**
 * The store a StoreOwner hands out.
 */
public class ModelStore {
}
