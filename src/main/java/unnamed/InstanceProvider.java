/*
 * Callers cast the Object that provide returns; nothing here checks its type.
 */
package unnamed;

/**
 * Supplies an instance on each provide call.
 */
public interface InstanceProvider {
    Object provide();
}
