/*
 * Builder.build always returns a new, empty style; there are no setters, so every built style is
 * alike.
 */
package unnamed;

/**
 * Styles for a NativeTemplateView, built with NativeTemplateStyle.Builder. The callers set no
 * style attribute, so a built style keeps the template's own look.
 */
public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
