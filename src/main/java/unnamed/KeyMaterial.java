package unnamed;

/**
 * Key material kept by a KeyHolder.
 */
public interface KeyMaterial {
}
