package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** A region (province, city or district, or a city of the nearby list): its id and name. */
public class CityItem implements Parcelable, Serializable
{
  public int id;
  public String name = "";

  public CityItem()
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

  public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>()
  {
    public CityItem createFromParcel(Parcel in)
    {
      CityItem c = new CityItem();
      c.id = in.readInt();
      c.name = in.readString();
      return c;
    }

    public CityItem[] newArray(int size)
    {
      return new CityItem[size];
    }
  };
}
