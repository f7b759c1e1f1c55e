package unnamed;

/** What a detail page loads: whether it shows the detail, and what the detail request adds. */
public class DetailConfig
{
  public Settings settings = new Settings();
  public String detailParam = "";

  public static class Settings
  {
    public boolean showDetail = true;
  }
}
