package unnamed;

/** An entry of the photo strip: a picked photo (type 1) or the strip's end (type 0). */
public class AlbumPhoto
{
  public int type;
  public String path = "";

  public AlbumPhoto(int type, String path)
  {
    this.type = type;
    this.path = path;
  }
}
