// Toolkit stand-in.
package unnamed;

public class MultiLineInput extends TextInput
{
  public MultiLineInput(int rows, int cols) {}
}
