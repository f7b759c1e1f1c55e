package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One comment: its author, text, pictures, likes, and whether the reader may delete it. */
public class CommentItem implements Serializable
{
  public long commentId;
  public long userId;
  public long replyId;
  public String avatarUrl = "";
  public String nickName = "";
  public String time = "";
  public String content = "";
  public ArrayList<String> images = new ArrayList<String>();
  public int badgeType;
  public int gender;
  public int approveCount;
  public boolean deletable;
}
