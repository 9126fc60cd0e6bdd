/*
 * Immutable pair of a status and a text label, where the status is either Opened or ActionTaken.
 */
package unnamed;

public class ActionEvent {
    public final ActionStatus state;
    public final String label;

    public ActionEvent(ActionStatus state, String label) {
        this.state = state;
        this.label = label;
    }

    public enum ActionStatus {
        Opened,
        ActionTaken
    }
}
