// Toolkit stand-in: a text input of rows of cols characters.
package unnamed;

public class MultiLineInput extends TextInput
{
  public MultiLineInput(int rows, int cols) {
    setMaxSize(rows * cols);
  }
}
