package unnamed;

/** The first page of a user's homepage, loaded before the page opens. */
public class HomePage extends PersonalCenterResult
{
  public HomePage(AgentResult r)
  {
    super(r);
  }
}
