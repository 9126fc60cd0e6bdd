package unnamed;

/**
 * A provider that builds a new instance from other providers.
 */
public interface InstanceFactory extends InstanceProvider {
}
