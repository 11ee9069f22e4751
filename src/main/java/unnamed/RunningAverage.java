package unnamed;

/**
 * Keeps a running sum and count of {@code float} values.
 */
public class RunningAverage {

  private float sum;
  private int count;

  public RunningAverage() {
  }

  /**
   * Adds a value to the running sum and increments the count.
   */
  public void add(float value) {
    // Halving both values keeps the ratio sum/count, so an average of about 3.0 stays about 3.0.
    sum += value;
    if (++count == Integer.MAX_VALUE) {
      // halve both sum and count to avoid overflowing the counter
      sum /= 2.0f;
      count /= 2;
    }
  }

}
