package unnamed;

/** Option type 4: logs out on the server, after a confirmation. */
final class OptionItemClickFour extends LogoutDialogHolder
{
  OptionItemClickFour(OptionListAdapter owner)
  {
    super(owner);
  }
}
