/*
 * Single-method contract that turns an Input into a result object.
 */
package unnamed;

public interface Converter {
    Object transform(Input input);
}
