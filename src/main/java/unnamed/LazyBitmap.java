/*
 * A Picture that holds encoded image bytes and decodes them only when a drawing, sizing or
 * transforming call needs pixels. The decoded Picture is held through a WeakReference, so the
 * runtime may reclaim it and a later call decodes again from the kept bytes. Width and height are
 * remembered after their first read so size queries need no further decoding; every other call
 * delegates to the image from loadImage.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class LazyBitmap extends Picture
{
  private byte[] data;
  private int cachedWidth = -1;
  private int cachedHeight = -1;
  private boolean decoded = false;
  private boolean opaque = false;
  private WeakReference cache;
  
  private LazyBitmap(byte[] data)
  {
    // No image is given to the parent; all pixel work goes through loadImage.
    super(null);
    this.data = data;
  }
  
  public static LazyBitmap fromBytes(byte[] bytes) {
    // Rejects null up front so loadImage can read data.length without a check.
    if(bytes == null) throw new NullPointerException();
    return new LazyBitmap(bytes);
  }
  
  // decodes the image on demand and keeps it only weakly referenced
  private Picture loadImage() {
    Picture image;
    // Decodes if nothing is cached yet or the weak reference was cleared; the assignment inside
    // the condition keeps a strong reference for the return.
    if(this.cache == null || (image = (Picture)this.cache.get()) == null) {
      image = Picture.createImage(this.data, 0, this.data.length);
      this.cache = new WeakReference(image);
    }
    return image;
  }
  
  public final Picture subImage(int x, int y, int width, int height, boolean flip) {
      return loadImage().subImage(x, y, width, height, flip);
  }
  
  public final Picture rotate(int degrees) {
      return loadImage().rotate(degrees);
  }
  
  /**
   * No graphics context is offered for drawing onto this picture.
   */
  public final GraphicsContext getGraphics() {
    return null;
  }
  
  public final int getWidth() {
    // -1 means not yet known; the value is read once from a decoded image and then reused even
    // after that image is reclaimed.
    if(this.cachedWidth >= 0) {
      return this.cachedWidth;
    } else {
        this.cachedWidth = loadImage().getWidth();
        return this.cachedWidth;
    }
  }
  
  public final int getHeight() {
     if(this.cachedHeight >= 0) {
         return this.cachedHeight;
     } else {
         this.cachedHeight = this.loadImage().getHeight();
         return this.cachedHeight;
     }
  }
  
  protected final void paint(GraphicsContext g, Object anchor, int x, int y) {
      loadImage().paint(g, anchor, x, y);
  }
  
  final void fillRgb(int[] buffer, int offset, int x, int y, int width, int height) {
      loadImage().fillRgb(buffer, offset, x, y, width, height);
  }
  
  public final Picture scaledWidth(int width) {
      return loadImage().scaledWidth(width);
  }
  
  public final Picture scaledHeight(int height) {
      return loadImage().scaledHeight(height);
  }
  
  public final Picture scaled(int width, int height) {
      return loadImage().scaled(width, height);
  }
  
  public final void scale(int width, int height) {
      loadImage().scale(width, height);
  }
  
  public final boolean isAnimated() {
      return false;
  }
  
  public final boolean isOpaque() {
      // Queried from the decoded image on every call; the field is overwritten each time rather
      // than used as a cache.
      this.opaque = loadImage().isOpaque();
      return this.opaque;
  }
}
