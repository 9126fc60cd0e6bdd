package unnamed;

/**
 * Stand-in for the Google Mobile Ads SDK's AdListener under its short name: l() loaded,
 * g(cg0) failed to load, h() impression, f() closed, C0() clicked, q() opened. Every method does
 * nothing unless overridden.
 */
public class sf0 {
    public void l() {
    }

    public void g(cg0 adError) {
    }

    public void h() {
    }

    public void f() {
    }

    public void C0() {
    }

    public void q() {
    }
}
