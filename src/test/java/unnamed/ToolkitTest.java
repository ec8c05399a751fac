package unnamed;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

public final class ToolkitTest extends Phone
{
  static void assertValues(Interpolator interpolator, long partTime, int part, long end) {
    interpolator.setStartTime(0);
    interpolator.stop(0);
    assertEquals(0, interpolator.getValue());
    interpolator.stop(partTime);
    assertEquals(part, interpolator.getValue());
    assertFalse(interpolator.isFinished());
    interpolator.stop(end);
    assertEquals(100, interpolator.getValue());
    assertTrue(interpolator.isFinished());
  }

  @Test
  public void interpolatorModes() {
    assertValues(Interpolator.createLinear(0, 100, 1000), 500, 50, 1000);
    assertValues(Interpolator.createEased(0, 100, 1000), 250, 12, 1000);
    assertValues(Interpolator.createDecelerating(0, 100, 0.5F, 0.0004F), 100, 48, 500);
  }

  static void assertSize(Picture picture, int width, int height) {
    assertEquals(width + "x" + height, picture.getWidth() + "x" + picture.getHeight());
  }

  @Test
  public void lazyBitmapDecodesWhenFirstAsked() throws Exception {
    start();
    LazyBitmap broken = LazyBitmap.fromBytes(new byte[] {1});
    try {
      broken.getWidth();
      fail();
    } catch (IllegalArgumentException ex) {
    }
    BufferedImage image = new BufferedImage(4, 2, BufferedImage.TYPE_INT_ARGB);
    image.setRGB(0, 0, 0xFF00FF00);
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(image, "png", png);
    LazyBitmap bitmap = LazyBitmap.fromBytes(png.toByteArray());
    assertSize(bitmap, 4, 2);
    assertFalse(bitmap.isOpaque());
    assertSize(bitmap.scaled(8, 6), 8, 6);
    assertSize(bitmap.scaledWidth(2), 2, 1);
    assertSize(bitmap.rotate(90), 2, 4);
    int[] pixels = new int[2];
    bitmap.subImage(0, 0, 2, 1, true).fillRgb(pixels, 0, 0, 0, 2, 1);
    assertEquals(0xFF00FF00, pixels[1]);
  }

  @Test
  public void timerCommandAndTextLengthListenerOnATextInput() throws Exception {
    start();
    TextInput input = new TextInput();
    input.setString("abc");
    TextInput.setPending(input, true);
    new TextLengthListener(null, input).onInputChanged(0, 3);
    assertEquals(3, input.caret);
    BaseForm form = new BaseForm("Edit");
    form.addCommandListener(null);
    form.commandAction(new TimerCommand(input, "Commit", 1), form);
    assertTrue(input.timestamp > 0 && !input.pending && input.getText().equals("abc"));
    form.commandAction(new TimerCommand(input, "Clear", 2), form);
    assertEquals("", input.getText());
  }
}
