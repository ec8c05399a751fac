/*
 * Menu command bound to one TextInput: id 1 stamps the current time on the input, clears its
 * active and pending flags and refreshes it, id 2 clears the input, and other ids do nothing. The
 * event is consumed first, whatever the id.
 */
package unnamed;

final class TimerCommand extends MenuCommand {

    private final TextInput input;

    TimerCommand(TextInput input, String label, int id) {
        super(label, id);
        this.input = input;
    }

    public final void onCommand(Event event) {
        event.consume();
        switch(this.getId()) {
        case 1:
            TextInput.setTimestamp(this.input, System.currentTimeMillis());
            TextInput.setActive(this.input, false);
            TextInput.setPending(this.input, false);
            this.input.refresh();
            return;
        case 2:
            // Falls through to the empty default, so clearing is the only effect.
            this.input.clear();
        default:
        }
    }
}
