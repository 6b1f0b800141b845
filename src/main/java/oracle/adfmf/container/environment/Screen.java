package oracle.adfmf.container.environment;

/**
 * Screen dimensions of the device (EL deviceScope.hardware.screen). Two screens are equal when
 * all four dimensions match; the container sends a new instance whenever one of them changes.
 */
public class Screen {
  private int width = 0;
  private int height = 0;
  private int availableWidth = 0;
  private int availableHeight = 0;

  public Screen() {
    super();
  }

  public int getWidth() {
    return width;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  public int getHeight() {
    return height;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  /**
   * @return the width left to the application, e.g. without system bars
   */
  public int getAvailableWidth() {
    return availableWidth;
  }

  public void setAvailableWidth(int availableWidth) {
    this.availableWidth = availableWidth;
  }

  /**
   * @return the height left to the application, e.g. without system bars
   */
  public int getAvailableHeight() {
    return availableHeight;
  }

  public void setAvailableHeight(int availableHeight) {
    this.availableHeight = availableHeight;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Screen)) {
      return false;
    }
    Screen other = (Screen)obj;
    return width == other.width && height == other.height &&
           availableWidth == other.availableWidth && availableHeight == other.availableHeight;
  }

  public int hashCode() {
    int result = width;
    result = 31 * result + height;
    result = 31 * result + availableWidth;
    result = 31 * result + availableHeight;
    return result;
  }

  public String toString() {
    return "Screen[" + width + "x" + height + ", available " + availableWidth + "x" +
           availableHeight + "]";
  }
}
