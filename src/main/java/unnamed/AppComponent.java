/*
 * newRequestBuilder returns a fresh RequestComponentBuilder on each call; no builder is shared or
 * reused.
 */
package unnamed;

/**
 * The application-wide component. Each request gets its own builder.
 */
public class AppComponent {

    public RequestComponentBuilder newRequestBuilder() {
        return new RequestComponentBuilder();
    }
}
