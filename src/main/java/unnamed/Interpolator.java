/*
 * Computes an animated integer over time in one of three modes: linear (0), eased
 * accelerate-then-decelerate (1), and decelerating from an initial velocity (2). Callers create
 * one through a factory, call start to stamp the clock, then poll getValue, which stores each
 * result in current. isFinished compares elapsed time with duration and current with endValue.
 * stop freezes elapsed at a given time, after which the timed modes measure time relative to
 * startTime.
 */
package unnamed;

public final class Interpolator
{
  private int mode;
  private int startValue;
  private int endValue;
  private int duration;
  private long startTime;
  /**
   * -1 means running; any non-negative value makes elapsed return this value instead of reading
   * the clock.
   */
  private long stopTime = -1L;
  private int current;
  private float deceleration;
  private float initialVelocity;
  
  private Interpolator(int startValue, int endValue, int duration)
  {
    this.startValue = startValue;
    this.endValue = endValue;
    this.duration = duration;
    this.current = startValue;
  }
  
  private Interpolator(int startValue, float initialVelocity, float deceleration)
  {
    this.startValue = startValue;
    this.initialVelocity = initialVelocity;
    this.deceleration = deceleration;
    // The duration is the time for the velocity to fall to zero, |v|/d; for example v=0.5 and
    // d=0.0004 gives 1250 ms.
    duration = ((int)(Math.abs(initialVelocity) / deceleration));
  }
  
  public static Interpolator createLinear(int startValue, int endValue, int duration)
  {
    Interpolator i = new Interpolator(startValue, endValue, duration);
    i.mode = 0;
    return i;
  }
  
  public static Interpolator createDecelerating(int startValue, int endValue, float initialVelocity, float deceleration)
  {
    // Uses a fixed deceleration of 0.0004 units per ms squared.
    Interpolator i = new Interpolator(startValue, initialVelocity, 0.0004F);
    i.endValue = endValue;
    i.mode = 2;
    return i;
  }
  
  public static Interpolator createEased(int startValue, int endValue, int duration)
  {
    Interpolator i = new Interpolator(startValue, endValue, duration);
    i.mode = 1;
    return i;
  }
  
  public final void start()
  {
    startTime = System.currentTimeMillis();
  }
  
  public final long elapsed()
  {
    // While running, milliseconds since start; once stopped, the stop time itself.
    return stopTime < 0L ? System.currentTimeMillis() - startTime : stopTime;
  }
  
  public final void stop(long time)
  {
    stopTime = time;
    // If the animation had reached its end, current is reset to the start so isFinished no longer
    // reports done just because the value matched.
    if (current == endValue) {
      current = startValue;
    }
  }
  
  public final void setStartTime(long time)
  {
    startTime = time;
  }
  
  public final boolean isFinished()
  {
    // Done when the duration has passed or the last computed value equals endValue; the timed
    // modes start current at startValue, so a move whose start equals its end is finished at once.
    return !((elapsed() <= duration) && (endValue != current));
  }
  
  public final int getValue()
  {
    // Once stopped, a startTime later than the stop time means the animation has not begun, so the
    // start value is held.
    if ((stopTime > -1L) && (startTime > elapsed())) {
      return startValue;
    }
    switch (mode)
    {
    case 1: 
    {
      // accelerates over the first half of the duration and decelerates over the second
      int value;
      if (isFinished()) {
        value = endValue;
      } else {
        float total = duration;
        float time = (int)elapsed();
        // After stop, both the elapsed time and the total are shifted by startTime.
        if (stopTime > -1L) {
          time -= startTime;
          total -= startTime;
        }
        float t = Math.min(time, total);
        int distance = Math.abs(endValue - startValue);
        float mid = total / 2.0F;
        // a makes each half cover half the distance: 0 to 100 over 1000 ms gives mid 500 and a
        // 0.0004, so the value is 12 at t=250, 87 at t=750 and 100 at t=1000.
        float a = distance / (mid * mid);
        if (startValue < endValue)
        {
          if (t > mid) {
            value = startValue + (int)(a * (-mid * mid + mid * 2.0F * t - t * t / 2.0F));
          } else {
            value = startValue + (int)(a * t * t / 2.0F);
          }
        }
        else
        {
          // Moving downward, the same curve is mirrored by measuring the remaining time back from
          // endValue.
          float remaining;
          if ((remaining = total - t) > mid) {
            value = endValue + (int)(a * (-mid * mid + mid * 2.0F * remaining - remaining * remaining / 2.0F));
          } else {
            value = endValue + (int)(a * remaining * remaining / 2.0F);
          }
        }
      }
      current = value;
      break;
    }
    case 2: 
    {
      int time = (int)elapsed();
      // Distance under constant deceleration, |v|t - dt²/2; for example v=0.5 at t=1000 gives 500
      // - 200 = 300, and a negative v flips the direction.
      int value = (int)(Math.abs(initialVelocity) * time - deceleration * ((float)time * time / 2.0F));
      if (initialVelocity < 0.0F) value = -value;
      value += startValue;
      // Clamped so the value never passes endValue in either direction.
      current = (endValue > startValue ? Math.min(value, endValue) : Math.max(value, endValue));
      break;
    }
    default: 
    {
      int value;
      if (isFinished()) {
        value = endValue;
      } else {
        float total = duration;
        float time = (int)elapsed();
        if (stopTime > -1L) {
          time -= startTime;
          total -= startTime;
        }
        int distance = endValue - startValue;
        // Straight proportion of elapsed time, e.g. 0 to 200 over 1000 ms gives 50 at 250 ms, then
        // clamped at endValue.
        int linear = (int)(startValue + time / total * distance);
        value = endValue < startValue ? Math.max(endValue, linear) : Math.min(endValue, linear);
      }
      current = value;
      break;
    }
    }
    
    return current;
  }
}
