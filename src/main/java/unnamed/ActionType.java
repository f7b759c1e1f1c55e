package unnamed;

/** What a parsed page link asks for. */
public enum ActionType
{
  URL, ACTION, ACTIONGROUP
}
