package unnamed;

/**
 * The value a Converter transforms.
 */
public interface Input {
}
