/*
 * Holds the receiver address list and its status, both read from one server reply.
 */
package unnamed;

import java.util.ArrayList;

/** The user's receiver addresses. */
public class AddressListResult
{
  public ActionInfo status = new ActionInfo();
  public boolean hasData;
  public ArrayList<ReceiverInfo> items = new ArrayList<ReceiverInfo>();

  /**
   * Left with an empty list and a default status when there is no reply to read.
   */
  public AddressListResult()
  {
  }

  public AddressListResult(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }
}
