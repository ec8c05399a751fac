// Toolkit stand-in, over lcdui Graphics.
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class GraphicsContext
{
  Graphics graphics;
}
