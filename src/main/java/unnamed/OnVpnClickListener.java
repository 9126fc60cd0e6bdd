/*
 * Receives the tapped entry's code string exactly as the model returns it.
 */
package unnamed;

/**
 * Told which country the user picked in the country grid.
 */
public interface OnVpnClickListener {
    void onVpnClick(String code);
}
