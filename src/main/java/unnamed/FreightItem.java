package unnamed;

/** The freight quote of one shop group; itemId is the group's shop id. */
public class FreightItem
{
  public int itemId;
  public FreightQuote quote = new FreightQuote();
}
