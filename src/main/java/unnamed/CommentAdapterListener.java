package unnamed;

/** What a list's host hands its row adapter (the shop, order and comment lists share it). */
public interface CommentAdapterListener
{
}
