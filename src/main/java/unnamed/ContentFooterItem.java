package unnamed;

/** The last row of a content list once every page is in: "no more". */
public class ContentFooterItem extends ContentItem
{
}
