package unnamed;

/** The last row of a feed once every page is in: "no more". */
public class FeedFooterItem extends FeedItem
{
}
