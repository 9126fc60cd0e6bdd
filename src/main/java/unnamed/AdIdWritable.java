/*
 * The argument is typed Object, so implementations must cast it themselves.
 */
package unnamed;

/**
 * Writes an ad id into the given request object.
 */
public interface AdIdWritable {
    void write(Object value);
}
