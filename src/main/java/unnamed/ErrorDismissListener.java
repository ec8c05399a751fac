/*
 * Adds nothing to MessageDismissListener: dismissing an error returns to the given screen.
 */
package unnamed;

final class ErrorDismissListener extends MessageDismissListener
{
  ErrorDismissListener(AppScreen screen) {
    super(screen);
  }
}
