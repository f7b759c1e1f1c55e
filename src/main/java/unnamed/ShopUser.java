package unnamed;

import java.io.Serializable;

import cn.zhui.client3679244.MyApplication;

/** The signed-in shop user. */
public class ShopUser implements Serializable
{
  public long userId;
  public String name = "";
  public String avatarUrl = "";

  /** The user logged in now, or an empty one. */
  public static ShopUser current()
  {
    return MyApplication.isLoggedIn && MyApplication.loginUser instanceof ShopUser ? (ShopUser) MyApplication.loginUser : new ShopUser();
  }
}
