// Toolkit stand-in, over an lcdui Image.
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Picture
{
  private Image image;

  public Picture(Image image) {
    this.image = image;
  }

  public static Picture createImage(byte[] data, int offset, int length) {
    return new Picture(Image.createImage(data, offset, length));
  }

  public Picture subImage(int x, int y, int width, int height, boolean flip) {
    return new Picture(Image.createImage(image, x, y, width, height, flip ? Sprite.TRANS_MIRROR : Sprite.TRANS_NONE));
  }

  public Picture rotate(int degrees) {
    int transform = degrees == 90 ? Sprite.TRANS_ROT90 : degrees == 180 ? Sprite.TRANS_ROT180 : Sprite.TRANS_ROT270;
    return new Picture(Image.createImage(image, 0, 0, getWidth(), getHeight(), transform));
  }

  public int getWidth() {
    return image.getWidth();
  }

  public int getHeight() {
    return image.getHeight();
  }

  protected void paint(GraphicsContext g, Object anchor, int x, int y) {
    g.graphics.drawImage(image, x, y, 0);
  }

  void fillRgb(int[] buffer, int offset, int x, int y, int width, int height) {
    image.getRGB(buffer, offset, width, x, y, width, height);
  }

  public Picture scaledWidth(int width) {
    return scaled(width, getHeight() * width / getWidth());
  }

  public Picture scaledHeight(int height) {
    return scaled(getWidth() * height / getHeight(), height);
  }

  public Picture scaled(int width, int height) {
    int[] pixels = pixels();
    int[] target = new int[width * height];
    for (int i = 0; i < target.length; i++) {
      target[i] = pixels[i / width * getHeight() / height * getWidth() + i % width * getWidth() / width];
    }
    return new Picture(Image.createRGBImage(target, width, height, true));
  }

  public void scale(int width, int height) {
    image = scaled(width, height).image;
  }

  public boolean isOpaque() {
    int[] pixels = pixels();
    for (int i = 0; i < pixels.length; i++) {
      if (pixels[i] >>> 24 != 0xFF) return false;
    }
    return true;
  }

  private int[] pixels() {
    int[] pixels = new int[getWidth() * getHeight()];
    fillRgb(pixels, 0, 0, 0, getWidth(), getHeight());
    return pixels;
  }
}
