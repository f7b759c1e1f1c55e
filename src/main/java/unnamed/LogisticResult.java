package unnamed;

import java.util.ArrayList;

/** An order's logistics: its packages (one tab each) and the selected package's trace. */
public class LogisticResult
{
  public ActionInfo status;
  public String company = "";
  public String number = "";
  public ArrayList<ActionItem> packages = new ArrayList<ActionItem>();
  public ArrayList<Trace> traces = new ArrayList<Trace>();

  public LogisticResult(AgentResult r)
  {
    status = new ActionInfo(r.getObject("StatusInfo"));
    r.fill(this);
  }

  public static class Trace
  {
    public String time = "";
    public String text = "";
  }
}
