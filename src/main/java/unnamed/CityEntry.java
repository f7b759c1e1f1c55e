package unnamed;

import java.io.Serializable;

/** A city, district or area: its id and name. */
public class CityEntry implements Serializable
{
  public int id;
  public String name = "";
}
