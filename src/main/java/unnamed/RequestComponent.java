/*
 * getService returns the very service passed to the constructor; the component adds no behavior of
 * its own.
 */
package unnamed;

/**
 * A built request component. It holds the service made from the builder's modules.
 */
public final class RequestComponent {
    public final AdRequestService service;

    public RequestComponent(AdRequestService service) {
        this.service = service;
    }

    public final AdRequestService getService() {
        return this.service;
    }
}
