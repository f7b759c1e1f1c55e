package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** A city, district or area (also a level of the region picker, passed as a Parcelable): its id and name. */
public class CityEntry implements Parcelable, Serializable
{
  public int id;
  public String name = "";

  public CityEntry()
  {
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel out, int flags)
  {
    out.writeInt(id);
    out.writeString(name);
  }

  public static final Parcelable.Creator<CityEntry> CREATOR = new Parcelable.Creator<CityEntry>()
  {
    public CityEntry createFromParcel(Parcel in)
    {
      CityEntry c = new CityEntry();
      c.id = in.readInt();
      c.name = in.readString();
      return c;
    }

    public CityEntry[] newArray(int size)
    {
      return new CityEntry[size];
    }
  };
}
