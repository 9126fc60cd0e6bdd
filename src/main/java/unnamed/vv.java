package unnamed;

/**
 * Styles for a NativeTemplateView, built with vv.a().a(). The callers set no style attribute, so
 * a built style keeps the template's own look.
 */
public class vv {
    public static class a {
        public vv a() {
            return new vv();
        }
    }
}
