// Toolkit stand-in: the screen that edits a text input.
package unnamed;

public class EditorScreen {}
