// Toolkit stand-in: the listener of a text input's changes.
package unnamed;

interface InputChangeListener
{
  void onInputChanged(int contentType, int textLength);
}
