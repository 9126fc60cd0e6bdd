/*
 * Immutable holder for one KeyMaterial reference, stored as keyset.
 */
package unnamed;

public final class KeyHolder {

    public final KeyMaterial keyset;

    public KeyHolder(KeyMaterial keyset) {
        this.keyset = keyset;
    }
}
