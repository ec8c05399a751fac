// Toolkit stand-in.
package unnamed;

interface InputChangeListener
{
  void onInputChanged(int contentType, int textLength);
}
